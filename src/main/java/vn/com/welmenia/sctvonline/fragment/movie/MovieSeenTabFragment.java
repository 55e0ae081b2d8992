/*
 * Shows, in a paged grid, the movies of one type that the logged-in member has already watched,
 * and opens the player panel when an item is tapped. onCreateView reads typeId and binds the
 * views, then, only for a logged-in user, posts init to run 200 ms later. init sets up the adapter
 * and the click, scroll, retry and pull-to-refresh handlers, then calls reloadData. Fresh loads
 * (reloadData and pull-to-refresh) go through movieSeenAPI with start_position 0 and replace the
 * list, while onScroll pages through movieSeenMoreAPI starting at the adapter's count and appends.
 * Each fresh load resets preLast to 0, which lets reaching the end of the list start a page load
 * again.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.restapi.movie.MovieSeenAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

/**
 * Registers itself as the grid's scroll listener in init, so every scroll report reaches onScroll,
 * which decides whether the next page is needed.
 */
public class MovieSeenTabFragment extends MyBaseFragment implements AbsListView.OnScrollListener {

    public static final String FRAGMENT_TAG = "MovieSeenTabFragment";

    @BindView(R.id.grid_view)
    GridView mGridView;

    @BindView(R.id.loading_bar)
    ProgressBar mLoadingBar;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;

    /**
     * Created in init, so it stays null until the delayed init has run; the scroll and refresh
     * code assume it exists.
     */
    private MovieNewTabGVAdapter mAdapter;

    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;

    @BindView(R.id.retry_button)
    Button mRetryButton;

    private Unbinder unbinder;

    /**
     * Fresh loads and page loads each use their own API instance, so each can set its own response
     * listeners before its request.
     */
    private MovieSeenAPI movieSeenAPI = new MovieSeenAPI();
    private MovieSeenAPI movieSeenMoreAPI = new MovieSeenAPI();

    private String typeId;
    /**
     * Holds the lastItem value (first visible + visible count) at which a page load was last
     * started; 0 means no page load since the last fresh load.
     */
    private int preLast = 0;
    /**
     * Replaced by each fresh load and handed to the adapter; the item-click handler looks up the
     * tapped movie in this list by position.
     */
    private ArrayList<Movie> data = new ArrayList<>();

    /**
     * Taken from the last successful fresh load and passed on to the player panel when an item is
     * tapped.
     */
    private String cateLogId = "";

    /**
     * init is posted through this handler as a field-held runnable, so onDestroyView can cancel it
     * by reference if the view goes away first.
     */
    private Handler handler = new Handler();
    private Runnable runnable = this::init;

    public MovieSeenTabFragment() {
        // Required empty public constructor
    }

    /**
     * Needs the bound views, which is why it only runs from the post made in onCreateView after
     * ButterKnife.bind; any exception is caught and logged.
     */
    private void init() {
        try {
            mAdapter = new MovieNewTabGVAdapter(getActivity(), data, typeId);
            mGridView.setAdapter(mAdapter);

            MovieSeenTabFragment fragment = this;

            // Builds the player arguments from the tapped movie and this tab's typeId, then hands
            // the fragment to MainActivity's draggable panel.
            mGridView.setOnItemClickListener((parent, view, position, id) -> {
                MoviePlayFragment playFragment = MoviePlayFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("vodId", data.get(position).getVOD_ID());
                bundle.putString("vodSingle", data.get(position).getVOD_SINGLE());
                bundle.putString("typeId", typeId);
                playFragment.setArguments(bundle);
                // This local shadows the typeId field, so the field is read through
                // fragment.typeId; "2" gives 2, while a non-numeric string falls back to
                // Constants.MOVIE_TYPE.
                int typeId = Constants.MOVIE_TYPE;
                try {
                    typeId = Integer.parseInt(fragment.typeId);
                } catch (NumberFormatException ignored) {
                }
                ((MainActivity) getActivity()).initializeDraggablePanel(playFragment, "MoviePlayFragment", true, data.get(position).getVOD_ID(), typeId, cateLogId, "");
            });

            mGridView.setOnScrollListener(this);

            mRetryButton.setOnClickListener(v -> reloadData());

            // Runs only after the scroll listener and adapter are set, so onScroll never sees a
            // null adapter.
            reloadData();

            // Pull distance is 20% of the screen height, e.g. 1920 px tall gives (int) 384.0 = 384
            // px.
            mSwipeRefreshLayout.setDistanceToTriggerSync(((int) (AppController.scrHeight * 0.2)));
            // Repeats the first-page request and replaces the list. Unlike reloadData, a failed
            // refresh only stops the spinner and leaves the current items and error layout as they
            // are.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                try {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                    param.put("type_id", typeId);
                    param.put("start_position", "0");

                    movieSeenAPI.setCompleteResponseListener((MovieSeenAPI.OnCompleteResponseListener) result -> {
                        try {
                            // Resetting preLast lets the next time the end of the new list is
                            // reached start a page load.
                            preLast = 0;
                            cateLogId = ((MovieResult) result).getCATE_LOG_ID();
                            data = ((MovieResult) result).getData();

                            mAdapter.swapData(data);
                            mSwipeRefreshLayout.setRefreshing(false);
                            mErrorLayout.setVisibility(View.GONE);
                            // An empty result leaves the grid empty and shows the no-data text
                            // instead.
                            if (mAdapter.getCount() == 0) {
                                mNoDataTextView.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataTextView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.e(FRAGMENT_TAG, "Unknown Error");
                        }
                    });

                    movieSeenAPI.setErrorResponseListener(strError -> {
                        try {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                            Log.e(FRAGMENT_TAG, "Unknown Error");
                        }
                    });

                    movieSeenAPI.getMovieSeenList(param);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                }
            });
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "delay error");
        }
    }

    public static MovieSeenTabFragment newInstance() {
        return new MovieSeenTabFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        // Falls back to "2" both when there are no arguments and when they have no "typeId" entry.
        typeId = "2";
        if (bundle != null) {
            typeId = bundle.getString("typeId", "2");
        }

        View view = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        unbinder = ButterKnife.bind(this, view);

        // init reads AppController.bUser, so it is only scheduled for a logged-in user; otherwise
        // the progress bar is hidden and the grid gets no adapter.
        if (AppController.isUserLogined()) {
            handler.postDelayed(runnable, 200);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels a pending init so it cannot run against views that unbind is about to null.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

        // Nulls the bound view fields; any callback that arrives afterwards hits a null view and
        // ends in its catch block.
        unbinder.unbind();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // i is the first visible position, i1 the visible count and i2 the total, so lastItem ==
        // i2 means the last item is on screen. E.g. 12 + 8 == 20 loads from start_position 20.
        final int lastItem = i + i1;
        if (lastItem == i2) {
            // Scroll reports keep coming while the end stays visible; storing lastItem lets only
            // the first one request. An empty grid gives 0 + 0 == 0, which equals the initial
            // preLast, so nothing is requested.
            if (preLast != lastItem) { //to avoid multiple calls for last item
                preLast = lastItem;

                mLoadingBar.setVisibility(View.VISIBLE);

                HashMap<String, String> param = new HashMap<>();
                param.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                param.put("type_id", typeId);
                // The adapter's current count is the offset of the next page.
                param.put("start_position", "" + mAdapter.getCount());

                movieSeenMoreAPI.setCompleteResponseListener((MovieSeenAPI.OnCompleteResponseListener) result -> {
                    try {
                        ArrayList<Movie> res = ((MovieResult) result).getData();

                        // If a page adds nothing, the count and preLast stay the same, so no
                        // further page is requested until a fresh load resets preLast.
                        mAdapter.updateData(res);
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "error load more data");
                    }
                });

                movieSeenMoreAPI.setErrorResponseListener(strError -> {
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                    try {
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "error load more data");
                    }
                });

                movieSeenMoreAPI.getMovieSeenList(param);
            }
        }
    }

    /**
     * Full first-page load used by init and the retry button: shows the main progress bar, then on
     * success replaces the list as pull-to-refresh does.
     */
    public void reloadData() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);

            HashMap<String, String> param = new HashMap<>();
            param.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            param.put("type_id", typeId);
            param.put("start_position", "0");

            movieSeenAPI.setCompleteResponseListener((MovieSeenAPI.OnCompleteResponseListener) result -> {
                try {
                    preLast = 0;
                    cateLogId = ((MovieResult) result).getCATE_LOG_ID();
                    data = ((MovieResult) result).getData();

                    mAdapter.swapData(data);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                    if (mAdapter.getCount() == 0) {
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        mNoDataTextView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                }
            });

            movieSeenAPI.setErrorResponseListener(strError -> {
                Log.e(FRAGMENT_TAG, "" + strError);
                try {
                    // On failure the list is cleared, so the error layout with its retry button is
                    // shown in place of old items.
                    data = new ArrayList<>();

                    mAdapter.swapData(data);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                }
            });

            movieSeenAPI.getMovieSeenList(param);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }
}
