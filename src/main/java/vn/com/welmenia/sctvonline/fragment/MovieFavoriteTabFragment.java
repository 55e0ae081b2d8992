/*
 * Shows the signed-in member's favorite movies of one type in a grid. onCreateView binds the
 * layout and, only for a logged-in user, posts setupGridView to run 2000 ms later; setupGridView
 * creates the adapter and handlers and calls loadFavorites, which fetches the whole list by member
 * id and type id in one request, with no paging. Load, retry and pull-to-refresh share one
 * requester, each setting its listeners before executing, and each success replaces the list and
 * the category log id that item clicks pass on. onDestroyView cancels a setup still pending before
 * the views are unbound.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.api.movie.FavoriteDataRequest;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MovieFavoriteTabFragment extends BaseFragment {
    @Bind(R.id.grid_view)
    GridView mGridView;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.no_data_text_view)
    TextView mNoDataTextView;
    @Bind(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.error_layout)
    LinearLayout mErrorLayout;
    @Bind(R.id.retry_button)
    Button mRetryButton;

    private MovieNewTabGVAdapter adapter;
    private FavoriteDataRequest requester = new FavoriteDataRequest();
    /**
     * Type of favorites to show; "2" unless the arguments give another, sent as type_id and passed
     * to the adapter and to opened movies.
     */
    String typeId = "2";
    //store arraylist of movies

    private ArrayList<Movie> movies = new ArrayList<>();
    /**
     * Category log id from the last successful response, empty until then; item clicks pass it to
     * addFragment.
     */
    private String cateLogId = "";

    /**
     * Callers may set typeId through setArguments; without it the type stays "2".
     */
    public static MovieFavoriteTabFragment newInstance() {
        MovieFavoriteTabFragment fragment = new MovieFavoriteTabFragment();
        return fragment;
    }

    private Handler handler = new Handler();
    /**
     * Posted with a delay from onCreateView and removed in onDestroyView, so a setup still waiting
     * when the view is destroyed never runs.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            setupGridView();
        }
    };

    /**
     * Needs bound views; everything is in one try so an exception during setup is logged rather
     * than thrown.
     */
    private void setupGridView() {
        try {

            adapter = new MovieNewTabGVAdapter(getActivity(), movies, typeId);
            mGridView.setAdapter(adapter);

            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MoviePlayFragment moviePlayFragment = MoviePlayFragment.newInstance();

                    Bundle bundle = new Bundle();
                    bundle.putString("vodId", movies.get(position).getVOD_ID());
                    bundle.putString("vodSingle", movies.get(position).getVOD_SINGLE());
                    bundle.putString("typeId", typeId);
                    moviePlayFragment.setArguments(bundle);

                    // A typeId that is not a whole number leaves type at 2, e.g. "5" gives 5 and
                    // "x" gives 2; the bundle carries no category, and cateLogId goes in the
                    // addFragment call instead.
                    int type = 2;
                    try {
                        type = Integer.parseInt(typeId);
                    } catch (NumberFormatException nfe) {
                    }
                    ((MainActivity) getActivity()).addFragment(moviePlayFragment, "MoviePlayFragment", true, movies.get(position).getVOD_ID(), type, cateLogId);
                }
            });

            //Retry button click
            mRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFavorites();
                }
            });
            // Starts the first load once the retry and click handlers are in place.
            loadFavorites();
            // handle swipe refresh events
            mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.screenHeight * 0.2));
            // A swipe of 20% of the screen height fires, e.g. 384 px on a 1920 px screen; refresh
            // fetches the whole list again like loadFavorites but reports through the spinner.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("member_id", "" + AppController.userInfo.getMEMBER_ID());
                        map.put("type_id", typeId);
                        requester.setSuccessListener(new FavoriteDataRequest.SuccessListener() {
                            @Override
                            public void onSuccess(Object obj) {
                                try {
                                    movies = ((MovieResult) obj).getData();
                                    cateLogId = ((MovieResult) obj).getCATE_LOG_ID();
                                    adapter.setData(movies);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mErrorLayout.setVisibility(View.GONE);

                                    if (adapter.getCount() == 0) {
                                        mNoDataTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        mNoDataTextView.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    Log.e("MovieFavoTabFragment", "onComplete error");
                                }
                            }
                        });
                        requester.setErrorListener(new FavoriteDataRequest.ErrorListener() {
                            @Override
                            public void onError(String error) {
                                // A failed refresh only stops the spinner; the list shown before
                                // stays.
                                try {
                                    mSwipeRefreshLayout.setRefreshing(false);
                                } catch (Exception e) {
                                    Log.e("MovieFavoTabFragment", "Unknown Error");
                                }
                            }
                        });
                        requester.execute(map);
                    } catch (Exception e) {
                        Log.e("MovieFavoTabFragment", "Unknown Error");
                    }
                }
            });
        } catch (Exception e) {
            Log.e("MovieFavoTabFragment", "delay error");
        }
    }

    /**
     * Fetches the member's full favorites list for typeId and replaces the grid with it; the
     * adapter must already exist, so this belongs after setupGridView, as the retry button and the
     * delayed setup call it.
     */
    public void loadFavorites() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            map.put("member_id", "" + AppController.userInfo.getMEMBER_ID());
            map.put("type_id", typeId);
            requester.setSuccessListener(new FavoriteDataRequest.SuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    try {
                        movies = ((MovieResult) obj).getData();
                        cateLogId = ((MovieResult) obj).getCATE_LOG_ID();
                        adapter.setData(movies);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);

                        // An empty list shows the no-data text instead of an empty grid.
                        if (adapter.getCount() == 0) {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        } else {
                            mNoDataTextView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("MovieFavoTabFragment", "Unknown Error");
                    }
                }
            });
            requester.setErrorListener(new FavoriteDataRequest.ErrorListener() {
                @Override
                public void onError(String error) {
                    Log.e("MovieFavoTabFragment", "" + error);
                    try {
                        // A failed load empties the grid as well as showing the error layout, so
                        // earlier favorites are not left under the retry button.
                        movies = new ArrayList<Movie>();
                        adapter.setData(movies);

                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e("MovieFavoTabFragment", "Unknown Error");
                    }
                }
            });
            requester.execute(map);
        } catch (Exception e) {
            Log.e("MovieFavoTabFragment", "Unknown Error");
        }
    }


    /**
     * typeId is read before inflating; a user who is not logged in gets the layout with only the
     * progress bar hidden, and no adapter or request is made.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bd = getArguments();
        if (bd != null) {
            typeId = bd.getString("typeId", "2");
        }

        View root = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        ButterKnife.bind(this, root);

        if (AppController.isLoggedIn()) {
            // Setup, and with it the first request, runs 2000 ms after the view is created.
            handler.postDelayed(loadRunnable, 2000);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removing the pending setup first means a view torn down within the 2000 ms never has
            // setupGridView touch fields that unbind is about to null.
            handler.removeCallbacks(loadRunnable);
        }
        ButterKnife.unbind(this);
    }
}
