/*
 * Shows the movie section for one content type as four tabs: suggestions, categories, seen and
 * favourites. The type and category ids are read from the arguments in onCreateView before the
 * tabs are built, so every child tab receives them. The tab list and adapter are built only once
 * and are reattached to each new view pager. Choosing the seen or favourite tab while logged out
 * opens a login prompt. onResume looks up the title from the app's type menu, highlights the
 * matching menu entry and reports the screen to analytics and CastManager.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.TabFragmentAdapter;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;
import vn.com.welmenia.sctvonline.model.user.TypeMenu;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.CastManager;

public class MovieFragment extends BaseFragment {
    /**
     * This field outlives the fragment's view, so an empty list means the tabs have never been
     * built. A non-empty list means the existing pages should be reused.
     */
    private ArrayList<MovieTabViewItem> tabItems = new ArrayList<MovieTabViewItem>();
    private TabFragmentAdapter tabAdapter;
    @Bind(R.id.view_pager)
    ViewPager mViewpager;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;


    /**
     * Both ids start empty and are replaced by argument values only when arguments exist. onResume
     * compares typeId against the menu and parses both ids as integers.
     */
    private String typeId = "";
    private String cateId = "";
    private Tracker tracker;

    public static MovieFragment newInstance() {
        MovieFragment fragment = new MovieFragment();
        return fragment;
    }

    /**
     * Builds the four tabs in a fixed order: suggestions at index 0, categories at 1, seen at 2
     * and favourites at 3. The skip action in the login dialog relies on index 0 being a tab with
     * no login requirement.
     */
    private void setupTabs() {
        if (tabItems.size() == 0) {
            // The suggestion tab takes typeId through its factory method. The other tabs get their
            // ids through an arguments bundle.
            MoviesSuggestionFragment movieNewTabFragment = MoviesSuggestionFragment.newInstance(typeId);
            MovieTabViewItem dto1 = new MovieTabViewItem(getString(R.string.title_tab_movie_new), movieNewTabFragment);

            MovieCateTabFragment movieCateTabFragment = MovieCateTabFragment.newInstance();
            Bundle bundle1 = new Bundle();
            bundle1.putString("typeId", typeId);
            bundle1.putString("cateId", cateId);
            movieCateTabFragment.setArguments(bundle1);
            MovieTabViewItem dto3 = new MovieTabViewItem(getString(R.string.title_tab_movie_cate), movieCateTabFragment);

            MovieSeenTabFragment movieSeenTabFragment = MovieSeenTabFragment.newInstance();
            Bundle bundle2 = new Bundle();
            bundle2.putString("typeId", typeId);
            movieSeenTabFragment.setArguments(bundle2);
            MovieTabViewItem dto4 = new MovieTabViewItem(getString(R.string.title_tab_movie_seen), movieSeenTabFragment);


            MovieFavoriteTabFragment movieFavoriteTabFragment = MovieFavoriteTabFragment.newInstance();
            Bundle bundle3 = new Bundle();
            bundle3.putString("typeId", typeId);
            movieFavoriteTabFragment.setArguments(bundle3);
            MovieTabViewItem dto6 = new MovieTabViewItem(getString(R.string.title_tab_movie_favourite), movieFavoriteTabFragment);

            tabItems.add(dto1);
            tabItems.add(dto3);
            tabItems.add(dto4);
            tabItems.add(dto6);

            // The adapter is created only together with the tab list, which keeps the two in step
            // when the else branch reuses them. Using the child fragment manager ties the pages to
            // this fragment's lifecycle.
            tabAdapter = new TabFragmentAdapter(getChildFragmentManager(), tabItems);
            setupViewPager();
        } else {
            setupViewPager();
        }
    }

    private void setupViewPager() {
        // This runs once per created view, so the new pager gets the adapter and exactly one page
        // listener each time.
        mViewpager.setAdapter(tabAdapter);
        // With four tabs, a limit of 3 keeps every other page alive. Switching tabs therefore
        // never destroys a page.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Seen and favourite tabs need a logged-in user
                if (tabItems.get(position).getFragment() instanceof MovieSeenTabFragment || tabItems.get(position).getFragment() instanceof MovieFavoriteTabFragment) {
                    // A logged-in user gets no dialog, and the page change stands.
                    if (!AppController.isLoggedIn()) {
                        ((MainActivity) getActivity()).createConfirmDialog(getActivity(), getString(R.string.dialog_title_info), getString(R.string.login_needed_error), getString(R.string.action_login), getString(R.string.action_skip), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ((MainActivity) getActivity()).openLoginScreen();
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Skipping returns the user to the first tab, the suggestions tab.
                                // A posted runnable then repeats setupWithViewPager.
                                mViewpager.setCurrentItem(0, true);
                                mTabLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTabLayout.setupWithViewPager(mViewpager);
                                    }
                                });
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The binding is deferred to a later pass of the main thread's message queue. The null
        // check covers the case where unbind cleared the fields before the runnable runs.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout != null && mViewpager != null) {
                    mTabLayout.setupWithViewPager(mViewpager);
                }
            }
        });

    }

    /**
     * Returns the adapter's page at that position. The adapter exists only after setupTabs has run
     * once.
     */
    public Fragment getTabFragment(int pos){
        return tabAdapter.getItem(pos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is taken from the application here and used on every onResume.
        tracker = ((AppController) getActivity().getApplication()).getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movie, container, false);
        ButterKnife.bind(this,rootView);
        Bundle args = getArguments();
        if(args!=null){
            typeId = getArguments().getString("typeId");
            cateId = getArguments().getString("cateId");
        }
        setupTabs();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title defaults to the app name. If several menu entries share typeId, the last match
        // wins.
        String TITLE = getActivity().getString(R.string.app_name);
        ArrayList<TypeMenu> menus = AppController.appConfig.getTYPE_MENU();
        for(int i = 0; i < menus.size(); i++){
            if(typeId.equals(menus.get(i).getTYPE_ID())){
                TITLE = menus.get(i).getTYPE_NAME();
            }
        }
        ((MainActivity)getActivity()).setToolbarTitle(TITLE);
        // The menu selection is posted to a main-thread Handler. Ids that do not parse as
        // integers, such as the default empty string, throw inside the try. The exception is only
        // logged, and no menu entry is selected.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ((MainActivity) getActivity()).selectDynamicMenu(Integer.parseInt(typeId),Integer.parseInt(cateId));
                }catch (Exception e){
                    Log.e("Dynamic Menu Click","Error");
                }
            }
        });
        // The screen name joins a fixed prefix with the title. For example, a type titled "Action"
        // is reported as "MovieFragment-Action".
        tracker.setScreenName("MovieFragment-" + TITLE);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        CastManager.getInstance().setTitle(TITLE);
    }
}
