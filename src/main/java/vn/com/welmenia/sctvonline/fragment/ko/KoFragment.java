/*
 * Hosts the karaoke section as two swipeable tabs, search at position 0 and favourites at position
 * 1, in a ViewPager paired with a TabLayout. The tab list is built once per fragment instance, and
 * each time the view is recreated a new pager adapter is made over that same list on the child
 * fragment manager. Switching to the favourites tab while nobody is logged in brings up a dialog
 * that either starts login or sends the user back to search. Each resume logs a screen view and
 * reports the position to the socket singleton.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import vn.com.welmenia.sctvonline.adapter.MovieFragmentPagerAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class KoFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = KoFragment.class.getCanonicalName();
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The tab fragments live in this list, so they survive view recreation while this fragment
     * instance lives.
     */
    ArrayList<MovieTabViewItem> mArrayListFragment = new ArrayList<>();
    private MovieFragmentPagerAdapter tabAdapter;
    Unbinder unbinder;
    private Tracker mTracker;

    public static KoFragment newInstance() {
        return new KoFragment();
    }

    /**
     * Delegates to the adapter, so it only works once init has created tabAdapter.
     */
    public Fragment getFragment(int num) {
        return tabAdapter.getItem(num);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // An empty list means first setup; otherwise the existing tab fragments are reused under a
        // new adapter.
        if (mArrayListFragment.size() == 0) {
            KoSearchFragment koSearchFragment = KoSearchFragment.newInstance();
            MovieTabViewItem movieTabViewItem = new MovieTabViewItem(getString(R.string.title_search), koSearchFragment);
            mArrayListFragment.add(movieTabViewItem);

            KoFavoriteFragment koFavoriteFragment = KoFavoriteFragment.newInstance();
            MovieTabViewItem tab3 = new MovieTabViewItem(getString(R.string.title_favorite), koFavoriteFragment);
            mArrayListFragment.add(tab3);

            this.tabAdapter = new MovieFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        } else {
            this.tabAdapter = new MovieFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        }

        initTabAndViewpager();


    }


    /**
     * Runs after onCreateView has bound tabLayout and viewPager.
     */
    private void initTabAndViewpager() {
        viewPager.setAdapter(this.tabAdapter);
        // A limit of 2 covers both tabs, so neither page is torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The login prompt fires only for the favourites page, and only when no user is
                // logged in.
                if (mArrayListFragment.get(position).getFragment() instanceof KoFavoriteFragment) {
                    if (!AppController.isUserLogined()) {
                        ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.login_needed_error), KoFragment.this.getString(R.string.action_login), KoFragment.this.getString(R.string.action_skip), (dialog, which) -> {
                            ((MainActivity) getActivity()).startLogin();
                        }, (dialog, which) -> {
                            // Skipping login sends the user back to the search tab, and the tabs
                            // are then paired with the pager again.
                            viewPager.setCurrentItem(0, true);
                            tabLayout.post(() -> {
                                // These fields are null once the view is unbound, so a posted task
                                // that runs after onDestroyView does nothing.
                                if (tabLayout != null && viewPager != null) {
                                    tabLayout.setupWithViewPager(viewPager);
                                }
                            });
                        }).show();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posting defers pairing the tabs with the pager until the tab layout's queued work runs.
        tabLayout.post(() -> {
            if (tabLayout != null && viewPager != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be an AppController for this cast to succeed.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ko, container,
                false);
        unbinder = ButterKnife.bind(this, view);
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
        String text = getActivity().getString(R.string.app_name);
        // The screen name joins the fragment tag and the app name with a dash, as in "<tag>-<app
        // name>".
        mTracker.setScreenName(FRAGMENT_TAG + "-" + text);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The socket singleton gets only the app name, without the fragment tag.
        SocketSingleton.getInstance().trackingPosition(text);
    }
}
