/*
 * Shows the signed-in member's favourite movies of one type in a grid, and opens a tapped movie in
 * the main activity's draggable player panel. onCreateView reads typeId (default "2"), binds the
 * views and, for a logged-in user, schedules init on a Handler. init attaches the adapter to the
 * data list, wires the tap, retry and pull-to-refresh handlers, and calls reloadData. reloadData
 * and the refresh listener both query MovieFavouriteAPI with member_id and type_id, and on success
 * replace data and cateLogId and swap them into the adapter. onDestroyView cancels a pending init
 * before unbinding the views.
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
import vn.com.welmenia.sctvonline.restapi.movie.MovieFavouriteAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MovieFavoriteTabFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MovieFavoTabFragment";

    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.retry_button)
    Button mRetryButton;

    private Unbinder unbinder;
    private MovieNewTabGVAdapter mAdapter;
    private MovieFavouriteAPI movieFavouriteAPI = new MovieFavouriteAPI();
    /**
     * Package-visible and defaulted to "2"; it is sent as type_id, handed to the adapter, and
     * passed to the player both in the bundle and as a number.
     */
    String typeId = "2";
    /**
     * Starts empty so the adapter built in init has a list before the first response; every
     * success or failure callback reassigns it.
     */
    private ArrayList<Movie> data = new ArrayList<>();
    /**
     * Holds CATE_LOG_ID from the last successful response and is passed to the player panel; it
     * stays empty until such a response arrives.
     */
    private String cateLogId = "";
    private Handler handler = new Handler();
    /**
     * Held in a field so that postDelayed and removeCallbacks get the same Runnable instance;
     * removeCallbacks only matches that exact object.
     */
    private Runnable runnable = this::init;

    public MovieFavoriteTabFragment() {
        super();
    }

    public static MovieFavoriteTabFragment newInstance() {
        return new MovieFavoriteTabFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The two-argument getString returns "2" when the key is missing or maps to null, so
            // typeId keeps its default in those cases.
            typeId = bundle.getString("typeId", "2");
        }

        View view = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        unbinder = ButterKnife.bind(MovieFavoriteTabFragment.this, view);

        // Favourites are only available to logged-in users; init runs after a short delay
        if (AppController.isUserLogined()) {
            // If the view is destroyed within these 200 ms, onDestroyView removes this post and
            // init never runs.
            handler.postDelayed(runnable, 200);
        } else {
            // A logged-out user gets no adapter, no retry handler and no refresh handler; only the
            // progress bar is hidden.
            mProgressBar.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (handler != null) {
            // Removing the pending runnable before unbinding keeps init from running against
            // fields that the unbinder has set to null.
            handler.removeCallbacks(runnable);
        }

        unbinder.unbind();
    }

    private void init() {
        try {
            // The adapter starts on the current data list, which is empty unless an earlier
            // response on this fragment already filled it.
            mAdapter = new MovieNewTabGVAdapter(getActivity(), data, typeId);
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener((parent, view, position, id) -> {
                MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                Bundle bundle = new Bundle();
                // position indexes data, the same list last passed to swapData, so a tap
                // matches the entry shown in the grid.
                bundle.putString("vodId", data.get(position).getVOD_ID());
                bundle.putString("vodSingle", data.get(position).getVOD_SINGLE());
                bundle.putString("typeId", typeId);
                fragment.setArguments(bundle);

                // Falls back to Constants.MOVIE_TYPE when typeId is not a number; with the default
                // "2", the panel receives 2.
                int contentTypeId = Constants.MOVIE_TYPE;
                try {
                    contentTypeId = Integer.parseInt(typeId);
                } catch (NumberFormatException ignored) {
                }
                ((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment",
                        true, data.get(position).getVOD_ID(), contentTypeId, cateLogId, "");
            });

            mRetryButton.setOnClickListener(view -> {
                reloadData();
            });

            reloadData();

            // A pull of 20% of scrHeight triggers a refresh, e.g. 384 when scrHeight is 1920.
            mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.2));
            // Refresh repeats reloadData's query but leaves the progress bar hidden, using the
            // swipe spinner instead; both paths re-install their listeners on the shared
            // movieFavouriteAPI before sending.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    // Needs AppController.bUser to be set; if reading it throws, the outer catch
                    // only logs and the spinner keeps turning.
                    map.put("member_id", "" + AppController.bUser.getMEMBER_ID());
                    map.put("type_id", typeId);
                    movieFavouriteAPI.setCompleteResponseListener(response -> {
                        try {
                            data = ((MovieResult) response).getData();
                            cateLogId = ((MovieResult) response).getCATE_LOG_ID();
                            mAdapter.swapData(data);
                            mSwipeRefreshLayout.setRefreshing(false);
                            mErrorLayout.setVisibility(View.GONE);
                            // The no-data text is decided from the adapter's count after the swap,
                            // so an empty favourites list shows that text rather than the error
                            // layout.
                            if (mAdapter.getCount() == 0) {
                                mNoDataTextView.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataTextView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.e("MovieFavoTabFragment", "onComplete error");
                        }
                    });
                    // A failed refresh keeps the current list and only stops the spinner, unlike
                    // reloadData, which clears the grid and shows the error layout.
                    movieFavouriteAPI.setErrorResponseListener(error -> {
                        try {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                            Log.e("MovieFavoTabFragment", "Unknown Error");
                        }
                    });
                    movieFavouriteAPI.getMovieFavouriteList(map);
                } catch (Exception e) {
                    Log.e("MovieFavoTabFragment", "Unknown Error");
                }
            });
        } catch (Exception e) {
            Log.e("MovieFavoTabFragment", "delay error");
        }
    }

    /**
     * Depends on mAdapter from init: if this runs before init, the swapData call in either
     * callback throws, and the exception is caught and logged.
     */
    public void reloadData() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);

            HashMap<String, String> map = new HashMap<>();
            map.put("member_id", "" + AppController.bUser.getMEMBER_ID());
            map.put("type_id", typeId);
            movieFavouriteAPI.setCompleteResponseListener(response -> {
                try {
                    data = ((MovieResult) response).getData();
                    cateLogId = ((MovieResult) response).getCATE_LOG_ID();
                    mAdapter.swapData(data);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                    if (mAdapter.getCount() == 0) {
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        mNoDataTextView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("MovieFavoTabFragment", "Unknown Error");
                }
            });
            movieFavouriteAPI.setErrorResponseListener(error -> {
                Log.e("MovieFavoTabFragment", "" + error);
                try {
                    // A failed load empties both data and the grid so that no stale entry can be
                    // tapped, then shows the error layout, whose retry button calls reloadData.
                    data = new ArrayList<>();
                    mAdapter.swapData(data);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e("MovieFavoTabFragment", "Unknown Error");
                }
            });
            movieFavouriteAPI.getMovieFavouriteList(map);
        } catch (Exception e) {
            Log.e("MovieFavoTabFragment", "Unknown Error");
        }
    }
}
