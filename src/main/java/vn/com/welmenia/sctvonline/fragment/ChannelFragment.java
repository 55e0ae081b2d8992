/*
 * Hosts three channel tabs (channel list, all channels, favourites) in a ViewPager linked to a
 * TabLayout. onCreateView binds the views and calls init. init builds the tab list and pager
 * adapter once per fragment instance, then wires the pager and tabs again each time the view is
 * created. Selecting the favourites tab with no logged-in user opens a dialog that offers login or
 * skip, and skip returns to the first tab. onResume sets the title, selects the dynamic menu
 * entry, reports a screen view to the tracker obtained in onCreate, and sends the position through
 * SocketSingleton.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.ChannelFragmentPagerAdapter;
import vn.com.welmenia.sctvonline.model.channel.ChannelTabViewItem;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class ChannelFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChannelFragment";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;
    private Unbinder unbinder;
    /**
     * Built once with the child fragment manager and reused when the view is recreated.
     */
    private ChannelFragmentPagerAdapter tabAdapter;
    private Tracker mTracker;
    /**
     * The order of items sets the tab positions (0 channel, 1 all, 2 favourites), and
     * onPageSelected indexes this list by page position.
     */
    private ArrayList<ChannelTabViewItem> mArrayListFragment = new ArrayList<>();

    public ChannelFragment() {
        // Required empty public constructor
    }

    private void initTabAndViewpager() {
        mViewpager.setAdapter(tabAdapter);
        // With three pages and a limit of 2, all of them stay alive; from page 0, pages 1 and 2
        // are both retained.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The favourites tab is detected by the fragment's type, not by its position.
                if (mArrayListFragment.get(position).getFragment() instanceof ChannelFavoriteTabFragment) {
                    if (!AppController.isUserLogined()) {
                        ((MainActivity) getActivity()).getInstanceAlertDialog(
                                getActivity(),
                                getString(R.string.dialog_title_info),
                                getString(R.string.login_needed_error),
                                getString(R.string.action_login),
                                getString(R.string.action_skip),
                                new DialogInterface.OnClickListener() {
                                    // Login hands off to MainActivity while the pager stays on the
                                    // favourites tab.
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ((MainActivity) getActivity()).startLogin();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Skip moves back to the first tab with animation, then
                                        // re-links the tabs on a later pass of the layout.
                                        mViewpager.setCurrentItem(0, true);
                                        mTabLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mTabLayout.setupWithViewPager(mViewpager);
                                            }
                                        });
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posting defers linking until the tab layout's queue runs. The null checks cover the case
        // where onDestroyView has already nulled the bound fields.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout != null && mViewpager != null)
                    mTabLayout.setupWithViewPager(mViewpager);
            }
        });
    }

    public static ChannelFragment newInstance() {
        return new ChannelFragment();
    }


    /**
     * Callable only after init has created tabAdapter.
     */
    public Fragment getFragment(int position) {
        return tabAdapter.getItem(position);
    }

    public void init() {
        // The check makes tab fragments and the adapter get created once. A recreated view reuses
        // them and only rewires the pager.
        if (mArrayListFragment.size() == 0) {
            ChannelTabViewItem channelTabViewItem0 = new ChannelTabViewItem(getString(R.string.title_tab_channel), ChannelTabFragment.newInstance());
            ChannelTabViewItem channelTabViewItem1 = new ChannelTabViewItem(getString(R.string.title_tab_all_channel), ChannelAllFragment.newInstance());
            ChannelTabViewItem channelTabViewItem2 = new ChannelTabViewItem(getString(R.string.title_tab_favorite_channel), ChannelFavoriteTabFragment.newInstance());

            mArrayListFragment.add(channelTabViewItem0);
            mArrayListFragment.add(channelTabViewItem1);
            mArrayListFragment.add(channelTabViewItem2);

            tabAdapter = new ChannelFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        }

        initTabAndViewpager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the activity's Application to be AppController.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitle(getActivity().getString(R.string.title_channel_fm));
        // Posted so the menu update runs after the current message. Any exception, such as a
        // detached activity by then, is logged.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ((MainActivity) getActivity()).dynamicMenuClick(1, 0);
                } catch (Exception ex){
                    Log.e("Dynamic Menu Click","Error");
                }
            }
        });

        // The screen name is set before sending, so the hit is recorded under FRAGMENT_TAG.
        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Reports the localized channel title string as the current position.
        SocketSingleton.getInstance().trackingPosition(getString(R.string.title_channel_fm));

    }
}
