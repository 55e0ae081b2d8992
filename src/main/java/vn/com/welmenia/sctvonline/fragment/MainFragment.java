/*
 * Shows the home page as a vertical list fed by MainPageAPI, with a progress bar while loading, an
 * error panel with a retry button, and pull-to-refresh. onCreateView inflates the layout, binds
 * the views with ButterKnife and then calls init, which installs an empty adapter and starts the
 * first getData request. getData and the refresh handler both register their callbacks on the one
 * shared mainPageAPI before calling getHomepageData, so whichever listeners were set last receive
 * the next response. Each successful response builds a new adapter instead of updating the current
 * one, and onResume updates the host activity's toolbar and menu and reports the screen to
 * analytics and the socket.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MainFragmentRecycleAdapter;
import vn.com.welmenia.sctvonline.model.main_page.MainPageResult;
import vn.com.welmenia.sctvonline.restapi.main_page.MainPageAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class MainFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MainFragment";
    private MainFragmentRecycleAdapter mAdapter;
    /**
     * One API instance serves the first load, the retry button and pull-to-refresh; each caller
     * replaces the listeners left by the previous one.
     */
    private MainPageAPI mainPageAPI = new MainPageAPI();
    /**
     * Obtained from the application in onCreate and used in onResume to report a screen view.
     */
    private Tracker mTracker;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.retry_button)
    Button mRetryButton;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    private Unbinder unbinder;

    /**
     * Shows the progress bar and hides the error panel, then registers result listeners and fires
     * the request. The listeners must be set before getHomepageData so the response reaches these
     * handlers and not the ones left by a refresh.
     */
    private void getData() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            mainPageAPI.setCompleteResponseListener(response -> {
                try {
                    // The response is cast to MainPageResult; its data list and catalog id feed a
                    // fresh adapter that replaces the one currently attached.
                    mAdapter = new MainFragmentRecycleAdapter(getActivity(), ((MainPageResult) response).getData(), ((MainPageResult) response).getCATE_LOG_ID());
                    mRecyclerView.setAdapter(mAdapter);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "Unable to show home data", e);
                }
            });
            mainPageAPI.setErrorResponseListener(error -> {
                try {
                    Log.e(FRAGMENT_TAG, error + "");
                    // On failure the progress bar is hidden and the error panel shown, which
                    // exposes the retry button wired back to getData.
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, error + "");
                }
            });
            mainPageAPI.getHomepageData();
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    private void init() {
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Keeps up to 20 off-screen rows built, so scrolling back to them does not rebind them.
        mRecyclerView.setItemViewCacheSize(20);
        // An empty adapter is attached before any data arrives so the list has an adapter from the
        // start.
        mAdapter = new MainFragmentRecycleAdapter(getActivity(), new ArrayList<>(), "");
        mRecyclerView.setAdapter(mAdapter);
        mRetryButton.setOnClickListener(view -> getData());
        getData();
        // The pull distance is 40 percent of the screen height from AppController, e.g. a
        // 1920-pixel-tall screen needs a 768-pixel pull before a refresh starts.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (0.4 * AppController.scrHeight));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                // The refresh path re-registers listeners on the shared API so that a result also
                // stops the refresh spinner.
                mainPageAPI.setCompleteResponseListener(response -> {
                    try {
                        mAdapter = new MainFragmentRecycleAdapter(getActivity(), ((MainPageResult) response).getData(), ((MainPageResult) response).getCATE_LOG_ID());
                        mRecyclerView.setAdapter(mAdapter);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "Unable to show refreshed home data", e);
                    }
                });
                // A failed refresh stops the spinner and hides the progress bar but leaves the
                // error panel as it was, so rows already shown stay visible.
                mainPageAPI.setErrorResponseListener(error -> {
                    try {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mProgressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, error + "");
                    }
                });
                mainPageAPI.getHomepageData();
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "Unknown Error");
            }
        });
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity's application is cast to AppController to reach its default analytics
        // tracker.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to happen before init, because init reads the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field back to null, as MainFragment_ViewBinding shows.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleImageView();
        ((MainActivity) getActivity()).showHambugerbar();
        ((MainActivity) getActivity()).updateMenu(FRAGMENT_TAG);
        // Each resume reports the screen name and a screen view to analytics, then tells the
        // socket that the user is on the home screen.
        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        SocketSingleton.getInstance().trackingPosition(getString(R.string.home));
    }
}
