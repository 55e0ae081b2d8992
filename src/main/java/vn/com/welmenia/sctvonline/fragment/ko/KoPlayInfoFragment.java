/*
 * Shows the details of one Ko item as two swipeable tabs: an about tab built from the item, and a
 * queue tab. A caller uses one of the two newInstance factories. Each stores either the parcelable
 * item or its id in the argument bundle, together with an EnInitType marker, and onCreate reads
 * these back into initType, mKo or koId. onActivityCreated then either builds the tabs at once or
 * first fetches the item through KoGetDetailAPI and builds them when the response reports success.
 * onResume reports a screen view to the analytics tracker and the app name to the socket
 * singleton.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import vn.com.welmenia.sctvonline.fragment.movie.MovieFavoriteTabFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MovieSeenTabFragment;
import vn.com.welmenia.sctvonline.model.ko.Ko;
import vn.com.welmenia.sctvonline.model.ko.KoDetailResult;
import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;
import vn.com.welmenia.sctvonline.restapi.ko.KoGetDetailAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class KoPlayInfoFragment extends MyBaseFragment {

    /**
     * The fully qualified class name. It is the log tag and the analytics screen-name prefix, and
     * KoQueueTabFragment passes it as the tag when it opens this fragment in the draggable panel.
     */
    public static final String FRAGMENT_TAG = KoPlayInfoFragment.class.getName();

    /**
     * This param used for check if we need initialize tab from Model object or Id of Model
     */
    enum EnInitType {
        FROM_OBJ, // If this type App retrieve from Model object, so we will need initializeDraggablePanel tab immediately
        FROM_ID // If this type App retrieve from Id of Model, so we will need request information from server
    }

    /**
     * Bundle keys written by the newInstance factories; onCreate reads the item, id and init-type
     * keys back.
     */
    public static final String KO_PARAM = "KO_PARAM";
    public static final String KO_ID_PARAM = "KO_ID_PARAM";
    public static final String KO_TYPE_PARAM = "KO_TYPE_PARAM";
    public static final String INIT_TYPE_PARAM = "INIT_TYPE_PARAM";

    /**
     * Stays FROM_OBJ when the fragment has no arguments or the bundle cast in onCreate fails, so
     * onActivityCreated then calls init directly.
     */
    private EnInitType initType = EnInitType.FROM_OBJ;
    /**
     * Also the fallback that onCreate passes to getString, so a missing id still yields "0".
     */
    private String koId = "0";

    private Ko mKo;
    private Tracker mTracker;
    private MovieFragmentPagerAdapter tabAdapter;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * A field of the fragment instance, so the tab list outlives a destroyed view; init reuses it
     * instead of creating new tab fragments when the view is rebuilt.
     */
    ArrayList<MovieTabViewItem> mArrayListFragment = new ArrayList<>();
    Unbinder unbinder;

    public KoPlayInfoFragment() {
        // Required empty public constructor
    }

    private void initFromId() {
    }

    /**
     * Init tab immediately
     */
    private void init() {
        // On the first call the list is empty, so two entries are built: the about tab at index 0
        // and the queue tab at index 1. On a later call, for example after the view is recreated,
        // the same two entries get a fresh adapter on the child fragment manager, so the tab
        // fragments stay nested under this fragment.
        if (mArrayListFragment.size() == 0) {
            KoInfoTabFragment koInfoTabFragment = KoInfoTabFragment.newInstance(mKo);
            MovieTabViewItem movieTabViewItem1 = new MovieTabViewItem(getString(R.string.title_about), koInfoTabFragment);
            KoQueueTabFragment koQueueTabFragment = KoQueueTabFragment.newInstance();
            MovieTabViewItem movieTabViewItem2 = new MovieTabViewItem(getString(R.string.title_tab_queue), koQueueTabFragment);
            mArrayListFragment.add(movieTabViewItem1);
            mArrayListFragment.add(movieTabViewItem2);
            tabAdapter = new MovieFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        } else {
            tabAdapter = new MovieFragmentPagerAdapter(getChildFragmentManager(), mArrayListFragment);
        }
        initTabAndViewpager();
    }

    /**
     * Init view pager and tab layout
     */
    private void initTabAndViewpager() {
        mViewPager.setAdapter(tabAdapter);
        // A limit of 2 covers both tabs, so neither page is destroyed when the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Acts only when the selected tab holds a MovieSeenTabFragment or
            // MovieFavoriteTabFragment and no user is logged in. The casts assume the host
            // activity is MainActivity, whose dialog offers either to start login or to skip.
            @Override
            public void onPageSelected(final int position) {
                // Request user login when position selected is seen or favorite tab
                if ((mArrayListFragment.get(position).getFragment() instanceof MovieSeenTabFragment
                        || mArrayListFragment.get(position).getFragment() instanceof MovieFavoriteTabFragment)
                        && !AppController.isUserLogined()) {
                    ((MainActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                            getString(R.string.dialog_title_info),
                            getString(R.string.login_needed_error),
                            getString(R.string.action_login),
                            getString(R.string.action_skip),
                            (dialogInterface, i) -> {
                                ((MainActivity) getActivity()).startLogin();
                            }, (dialogInterface, i) -> {
                                // Skipping moves back to the first tab. Re-linking the tab layout
                                // is posted so that it runs after that page change has been
                                // applied.
                                mViewPager.setCurrentItem(0, true);
                                mTabLayout.post(() -> mTabLayout.setupWithViewPager(mViewPager));
                            }).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Link the tabs to the pager once the layout has been posted
        mTabLayout.post(() -> {
            // The posted task runs later, and by then onDestroyView may have unbound the views and
            // left these fields null.
            if (mTabLayout != null && mViewPager != null)
                mTabLayout.setupWithViewPager(mViewPager);
        });
    }

    /**
     * Init fragment from Id of Model object
     */
    public static KoPlayInfoFragment newInstance(String koId, String typeId) {
        // FROM_ID path: only the id and type are stored, and onActivityCreated fetches the item
        // from the server before the tabs appear.
        KoPlayInfoFragment fragment = new KoPlayInfoFragment();
        Bundle args = new Bundle();
        args.putString(KO_ID_PARAM, koId);
        args.putString(KO_TYPE_PARAM, typeId);
        args.putSerializable(INIT_TYPE_PARAM, EnInitType.FROM_ID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Init fragment from Model object
     */
    public static KoPlayInfoFragment newInstance(Ko ko) {
        // FROM_OBJ path: the item travels as a Parcelable, so the tabs can be built without a
        // network call.
        KoPlayInfoFragment fragment = new KoPlayInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KO_PARAM, ko);
        args.putSerializable(INIT_TYPE_PARAM, EnInitType.FROM_OBJ);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments can throw, for example on a failed cast. The exception is only
        // printed, and whatever fields are already set keep their values.
        try {
            if (getArguments() != null) {
                initType = (EnInitType) getArguments().getSerializable(INIT_TYPE_PARAM);
                if (initType == EnInitType.FROM_OBJ)
                    mKo = getArguments().getParcelable(KO_PARAM);
                else
                    koId = getArguments().getString(KO_ID_PARAM, "0");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Obtain the shared Tracker instance.
        AppController application = (AppController) getActivity().getApplication();
        // Requires the fragment to be attached and the application object to be an AppController;
        // otherwise the cast or getActivity fails here.
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ko_play_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null; the server callback checks mViewPager
        // for exactly that.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views exist when init uses them on the
        // FROM_OBJ path.
        if (initType == EnInitType.FROM_OBJ)
            init();
        else {
            // Request the karaoke detail from server, then init tabs
            KoGetDetailAPI koGetDetailAPI = new KoGetDetailAPI();
            koGetDetailAPI.setCompleteResponseListener(o -> {
                KoDetailResult koDetailResult = (KoDetailResult) o;
                // Only a result string of "1" counts as success; any other value leaves mKo
                // unchanged and no tabs are built.
                if (koDetailResult.getResult().equals("1")) {
                    mKo = koDetailResult.getData().getKaraoke();
                    // A null pager means the view was destroyed before the response arrived. The
                    // item is still stored in mKo, but no tabs are built.
                    if (mViewPager != null)
                        init();
                }
            });
            // Errors are only logged, so on failure the pager stays empty.
            koGetDetailAPI.setErrorResponseListener(error -> Log.e(FRAGMENT_TAG, "koGetDetailAPI - OnErrorResponse: " + error));
            koGetDetailAPI.getKoDetail(koId);
        }
    }

    /**
     * Index 0 is the about tab and index 1 the queue tab. tabAdapter is null until init has run,
     * so calling this earlier throws a NullPointerException.
     */
    public Fragment getFragment(int index) {
        return tabAdapter.getItem(index);
    }

    @Override
    public void onResume() {
        super.onResume();

        String deviceName = getActivity().getString(R.string.app_name);
        // The screen name is the class name, a dash, and the app name string.
        mTracker.setScreenName(FRAGMENT_TAG + "-" + deviceName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        SocketSingleton.getInstance().trackingPosition(deviceName);
    }
}
