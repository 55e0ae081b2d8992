/*
 * Builds a three-tab movie screen (category, seen and favorite) on a ViewPager linked to a
 * TabLayout, and reports the screen on each resume. onCreateView binds the views, reads typeId and
 * cateId from the arguments, then calls init, which builds the tab list and adapter once and
 * attaches them to the pager. Each tab gets its own Bundle holding typeId. Selecting the seen or
 * favorite tab while logged out opens a dialog that offers login or sends the user back to tab 0.
 * onResume picks a title from the user's TypeMenu list by typeId, then sets it, logs it to the
 * analytics tracker and sends it to the socket singleton.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieFragmentPagerAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;
import vn.com.welmenia.sctvonline.model.user.TypeMenu;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class MovieFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "MovieFragment";
    private Unbinder unbinder;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Created once, on the first init call, and reused when the view is rebuilt.
     */
    private MovieFragmentPagerAdapter tabAdapter;
    /**
     * Tab order is category, seen, favorite; the page listener reads this list by position.
     */
    ArrayList<MovieTabViewItem> mArrayListFragment = new ArrayList<>();
    private Tracker mTracker;

    /**
     * Stays "" unless the arguments carry a value; onResume matches it against TypeMenu ids and
     * parses it as an int.
     */
    private String typeId = "";
    private String cateId = "";

    public MovieFragment() {
    }

    private void init() {
        // Only the first view creation builds the tabs; later calls on the same instance reuse the
        // list and adapter and just reattach the pager.
        if (mArrayListFragment.size() == 0) {
            MovieCateTabFragment2 movieCateTabFragment = MovieCateTabFragment2.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("typeId", typeId);
            movieCateTabFragment.setArguments(bundle);
            MovieTabViewItem tabCategory = new MovieTabViewItem(getString(R.string.title_tab_movie_cate), movieCateTabFragment);

            MovieSeenTabFragment movieSeenTabFragment = MovieSeenTabFragment.newInstance();
            Bundle bundle2 = new Bundle();
            bundle2.putString("typeId", typeId);
            movieSeenTabFragment.setArguments(bundle2);
            MovieTabViewItem tabSeen = new MovieTabViewItem(getString(R.string.title_tab_movie_seen), movieSeenTabFragment);

            MovieFavoriteTabFragment movieFavoriteTabFragment = MovieFavoriteTabFragment.newInstance();
            Bundle bundle3 = new Bundle();
            bundle3.putString("typeId", typeId);
            movieFavoriteTabFragment.setArguments(bundle3);
            MovieTabViewItem tabFavorite = new MovieTabViewItem(getString(R.string.title_tab_movie_favourite), movieFavoriteTabFragment);

            // Category must be at position 0, because the skip action in the login dialog returns
            // to item 0.
            mArrayListFragment.add(tabCategory);
            mArrayListFragment.add(tabSeen);
            mArrayListFragment.add(tabFavorite);

            tabAdapter = new MovieFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        }

        initTabAndViewpager();
    }

    private void initTabAndViewpager() {
        mViewpager.setAdapter(tabAdapter);
        // With three pages, a limit of 3 keeps every tab alive, so switching tabs does not rebuild
        // them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the seen and favorite tabs need a login; the category tab never opens the
                // dialog.
                if ((mArrayListFragment.get(position).getFragment() instanceof MovieSeenTabFragment
                        || mArrayListFragment.get(position).getFragment() instanceof MovieFavoriteTabFragment)
                        && !AppController.isUserLogined()) {

                    ((MainActivity) getActivity()).getInstanceAlertDialog(
                            getActivity(),
                            getString(R.string.dialog_title_info),
                            getString(R.string.login_needed_error),
                            getString(R.string.action_login),
                            getString(R.string.action_skip),
                            (dialog, which) -> ((MainActivity) getActivity()).startLogin(),
                            (dialog, which) -> {
                                // Skip jumps back to the category tab, then relinks the tab strip
                                // to the pager on the next UI pass.
                                mViewpager.setCurrentItem(0, true);
                                mTabLayout.post(() -> {
                                    mTabLayout.setupWithViewPager(mViewpager);
                                });
                            }).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Linking is posted to run after the current layout pass; the null checks cover views
        // cleared by unbind before the post runs.
        mTabLayout.post(() -> {
            if (mTabLayout != null && mViewpager != null) {
                mTabLayout.setupWithViewPager(mViewpager);
            }
        });
    }

    public static MovieFragment newInstance() {
        return new MovieFragment();
    }

    /**
     * Delegates to the adapter, which is only set once init has run.
     */
    public Fragment getFragment(int position) {
        return tabAdapter.getItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application object is an AppController; the tracker is reused in every
        // onResume.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments must be read before init so each tab's Bundle gets the real typeId rather than
        // "".
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString("typeId");
            cateId = bundle.getString("cateId");
        }

        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a later onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        String string = getActivity().getString(R.string.app_name);
        // The loop does not break, so the last entry whose TYPE_ID equals typeId wins; with no
        // match the title stays the app name.
        ArrayList<TypeMenu> movieChilds = AppController.bUser.getTYPE_MENU();
        for (int i = 0; i < movieChilds.size(); i++) {
            if (typeId.equals(movieChilds.get(i).getTYPE_ID())) {
                string = movieChilds.get(i).getTYPE_NAME();
            }
        }
        ((MainActivity) getActivity()).setTitle(string);

        // Deferred to after onResume returns. If typeId or cateId is "" or not numeric, parseInt
        // throws and the menu click is skipped with only a log line.
        new Handler().post(() -> {
            try {
                ((MainActivity) getActivity()).dynamicMenuClick(Integer.parseInt(typeId), Integer.parseInt(cateId));
            } catch (Exception e) {
                Log.e("Dynamic Menu Click", "Error");
            }
        });

        // For example, title "Phim" gives screen name "MovieFragment-Phim".
        mTracker.setScreenName("MovieFragment-" + string);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        SocketSingleton.getInstance().trackingPosition(string);
    }
}
