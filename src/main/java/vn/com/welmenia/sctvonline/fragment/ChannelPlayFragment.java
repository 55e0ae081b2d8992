/*
 * Shows a two-page tab pager for a single channel, with a related-channels page and a schedule
 * page, each given the channel id from this fragment's arguments. onCreateView only inflates the
 * layout and binds the views. onActivityCreated then reads "channelId" and calls init, so the
 * views exist and the id is known when the pages are built.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.ChannelFragmentPagerAdapter;
import vn.com.welmenia.sctvonline.model.channel.ChannelTabViewItem;

public class ChannelPlayFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChannelPlayFragment";
    private Unbinder unbinder;
    /**
     * Null when there are no arguments or the key is absent; both pages then receive a null id.
     */
    private String channelId;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    private ArrayList<ChannelTabViewItem> mArrayListFragment = new ArrayList<>();
    private ChannelFragmentPagerAdapter tabAdapter;

    public ChannelPlayFragment() {
        // Required empty public constructor
    }

    /**
     * The page list is filled only while empty, but a new adapter over it is created on every call
     * with the child fragment manager. Any exception is logged and leaves the pager without an
     * adapter.
     */
    private void init() {
        try {
            if (mArrayListFragment.size() == 0) {
                ChannelTabViewItem scheduleTabViewItem;
                ChannelScheduleTabFragment channelScheduleTabFragment = ChannelScheduleTabFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                channelScheduleTabFragment.setArguments(bundle);
                scheduleTabViewItem = new ChannelTabViewItem(
                        getString(R.string.title_tab_channel_schedule),
                        channelScheduleTabFragment);

                ChannelTabViewItem relateTabViewItem;
                ChannelRelateTabFragment relateTabFragment = ChannelRelateTabFragment.newInstance();
                Bundle relateBundle = new Bundle();
                relateBundle.putString("channelId", channelId);
                relateTabFragment.setArguments(relateBundle);
                relateTabViewItem = new ChannelTabViewItem(
                        getString(R.string.title_tab_channel_relate),
                        relateTabFragment);

                // Adding order sets the tab order, so the related page is position 0 and the
                // schedule page is position 1.
                mArrayListFragment.add(relateTabViewItem);
                mArrayListFragment.add(scheduleTabViewItem);
            }

            tabAdapter = new ChannelFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
            mViewpager.setAdapter(tabAdapter);
            // Linking is posted to run after the current UI work, and it is skipped if unbind has
            // already cleared the tab layout.
            mTabLayout.post(() -> {
                if (mTabLayout != null) {
                    mTabLayout.setupWithViewPager(mViewpager);
                }
            });
        } catch (Exception ex) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    public static ChannelPlayFragment newInstance() {
        return new ChannelPlayFragment();
    }

    public Fragment getFragment(int position) {
        // Returns null before init has created the adapter.
        return tabAdapter == null ? null : tabAdapter.getItem(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id must be read before init, because init copies it into each page's bundle.
            channelId = bundle.getString("channelId");
        }

        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so later posted tasks see null views.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
