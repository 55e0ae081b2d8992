/*
 * Hosts the tabs for one movie in a ViewPager with a TabLayout strip: an info tab always, plus a
 * parts tab when vodSingle is "2". onCreateView inflates and binds the two views.
 * onActivityCreated runs after it, reads vodId, vodSingle, typeId and vodCate from the arguments,
 * and calls init to build the tab list, adapter and strip. The tab list is a field kept across
 * view recreation, while the adapter is replaced on each call; getCount and getFragment read from
 * that adapter.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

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
import vn.com.welmenia.sctvonline.adapter.MovieFragmentPagerAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;

public class MoviePlayFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MoviePlayFragment";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;

    /**
     * Filled once by init and kept for the fragment's life, so recreated views reuse the same tab
     * fragments.
     */
    private ArrayList<MovieTabViewItem> mArrayListFragment = new ArrayList<>();

    /**
     * Null until init runs, which getFragment allows for.
     */
    private MovieFragmentPagerAdapter tabAdapter;
    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init(String vodId, String vodSingle, String typeId, String vodCate) {
        // Tabs are built once per instance. When the view is recreated the kept list is reused and
        // only the adapter and the tab strip visibility are rebuilt.
        try {
            //Create tabs
            if (mArrayListFragment.size() == 0) {
                MovieInfoTabFragment movieInfo = MovieInfoTabFragment.newInstance();
                Bundle movieInfoBundle = new Bundle();
                movieInfoBundle.putString("vodId", vodId);
                movieInfoBundle.putString("vodSingle", vodSingle);
                movieInfoBundle.putString("typeId", typeId);
                movieInfoBundle.putString("vodCate", vodCate);
                movieInfo.setArguments(movieInfoBundle);
                MovieTabViewItem movieInfoViewItem = new MovieTabViewItem(getString(R.string.title_tab_movie_info), movieInfo);
                mArrayListFragment.add(movieInfoViewItem);

                // Only "2" adds the parts tab and shows the tab strip. A null vodSingle is
                // treated as a single movie.
                if ("2".equals(vodSingle)) {
                    mTabLayout.setVisibility(View.VISIBLE);

                    MovieSeriesTabFragment moviePart = MovieSeriesTabFragment.newInstance();
                    Bundle moviePartBundle = new Bundle();
                    // The parts tab gets only vodId and typeId; vodSingle and vodCate go to the
                    // info tab alone.
                    moviePartBundle.putString("vodId", vodId);
                    moviePartBundle.putString("typeId", typeId);
                    moviePart.setArguments(moviePartBundle);
                    MovieTabViewItem moviePartViewItem = new MovieTabViewItem(getString(R.string.title_tab_movie_part), moviePart);
                    mArrayListFragment.add(moviePartViewItem);
                } else {
                    mTabLayout.setVisibility(View.GONE);
                }

            }
            // Recomputed on every call from the list size, so it overrides the choice made in the
            // branch above: one tab (a single movie) hides the strip, and two tabs show it.
            mTabLayout.setVisibility(mArrayListFragment.size() > 1 ? View.VISIBLE : View.GONE);

            //Initial adapter
            tabAdapter = new MovieFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);

            //Setup tab view
            mViewpager.setAdapter(tabAdapter);
            // A limit of 2 covers both possible tabs, so neither page is torn down when switching.
            mViewpager.setOffscreenPageLimit(2);

            // Linking the strip is deferred to its message queue; the null check skips the linking
            // if the view was unbound before the runnable ran.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mTabLayout != null)
                        mTabLayout.setupWithViewPager(mViewpager);
                }
            });

        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error", e);
        }
    }

    public static MoviePlayFragment newInstance() {
        return new MoviePlayFragment();
    }


    /**
     * Reads the adapter built by init, so it needs init to have run.
     */
    public int getCount() {
        return tabAdapter.getCount();
    }

    /**
     * Returns null before init has built the adapter; otherwise asks the adapter for the page at
     * pos.
     */
    public Fragment getFragment(int pos) {
        return tabAdapter == null ? null : tabAdapter.getItem(pos);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Runs after onCreateView, so the bound strip and pager exist here. vodCate defaults
            // to "0" when absent; the other values may be null and pass straight into the tab
            // arguments.
            init(bundle.getString("vodId"), bundle.getString("vodSingle"), bundle.getString("typeId"), bundle.getString("vodCate", "0"));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_play, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the tab list survives, so the next view gets the same tabs.
        unbinder.unbind();
    }
}
