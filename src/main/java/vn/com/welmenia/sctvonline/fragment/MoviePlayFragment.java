/*
 * Shows one video in tabs. There is always an info tab, and a parts tab is added when the video is
 * a series. onActivityCreated reads the video ids from the arguments after onCreateView has bound
 * the views, which setupTabs needs because it touches the tab layout. The tab list outlives view
 * recreation, while a new adapter is attached on each call. The accessor methods expose the
 * adapter's pages to callers.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.TabFragmentAdapter;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;

public class MoviePlayFragment extends BaseFragment {

    private ArrayList<MovieTabViewItem> tabItems = new ArrayList<MovieTabViewItem>();
    private TabFragmentAdapter tabAdapter;
    @Bind(R.id.view_pager)
    ViewPager mViewpager;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;

    public static MoviePlayFragment newInstance() {
        MoviePlayFragment fragment = new MoviePlayFragment();
        return fragment;
    }


    /**
     * The tab list is built only while tabItems is empty; the TabLayout visibility is set on every
     * call. The adapter
     * is rebuilt and re-attached on every call.
     */
    private void setupTabs(String vodID ,String vodSingle, String typeId, String vodCate) {
        // Any exception is logged and swallowed. For example, a null vodSingle throws at the
        // equals call, and no adapter is set.
        try {
            if (tabItems.size() == 0) {
                MovieInfoTabFragment movieInfoTabFragment = MovieInfoTabFragment.newInstance();
                Bundle pbundle = new Bundle();
                pbundle.putString("vodId", vodID);
                pbundle.putString("vodSingle", vodSingle);
                pbundle.putString("typeId", typeId);
                pbundle.putString("vodCate", vodCate);
                movieInfoTabFragment.setArguments(pbundle);
                MovieTabViewItem dto1 = new MovieTabViewItem(getString(R.string.title_tab_movie_info), movieInfoTabFragment);
                tabItems.add(dto1);
                // Series get an extra tab listing their parts
                if(vodSingle.equals("2")) {
                    mTabLayout.setVisibility(View.VISIBLE);

                    MovieSeriesTabFragment movieSeriesTabFragment = MovieSeriesTabFragment.newInstance();
                    Bundle pbundle1 = new Bundle();
                    pbundle1.putString("vodId", vodID);
                    pbundle1.putString("typeId", typeId);
                    movieSeriesTabFragment.setArguments(pbundle1);
                    MovieTabViewItem dto2 = new MovieTabViewItem(getString(R.string.title_tab_movie_part), movieSeriesTabFragment);
                    tabItems.add(dto2);
                }else{
                    mTabLayout.setVisibility(View.GONE);
                }
            }
            // Visibility is recomputed from the tab count. One tab hides the bar and two tabs show
            // it, which also covers calls where the list was already built.
            mTabLayout.setVisibility(tabItems.size() > 1 ? View.VISIBLE : View.GONE);
            tabAdapter = new TabFragmentAdapter(getChildFragmentManager(), tabItems);
            mViewpager.setAdapter(tabAdapter);
            // A limit of 2 is at least the number of other tabs, so no page is destroyed when
            // switching tabs.
            mViewpager.setOffscreenPageLimit(2);
            // Deferred to the main thread's message queue. The null check covers an unbind that
            // happens before the runnable runs.
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(mTabLayout!=null){
                        mTabLayout.setupWithViewPager(mViewpager);
                    }
                }
            });
        }catch (Exception e){
            Log.e("MoviePlayFragment","Unknown Error");
        }

    }

    public Fragment getTabFragment(int position){
        // The adapter is null before setupTabs has run, for example when there were no arguments.
        // It also stays null when setupTabs threw before creating the adapter.
        if(tabAdapter==null)
            return null;
        return tabAdapter.getItem(position);
    }

    public int getTabCount(){
        // Unlike getTabFragment, this has no null check. Callers must only use it after setupTabs
        // has set the adapter.
        return tabAdapter.getCount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null){
            String vodID = args.getString("vodId");
            String vodSingle = args.getString("vodSingle");
            String typeId = args.getString("typeId");
            // vodCate falls back to "0" when it is absent. The other values pass through as they
            // are and may be null.
            String vodCate = args.getString("vodCate","0");
            setupTabs(vodID,vodSingle, typeId, vodCate);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movie_play, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
