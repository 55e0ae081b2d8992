/*
 * Shows a grid of movies related to one video and opens the playback fragment when an item is
 * tapped. onCreateView inflates and binds the views, then setupViews wires the adapter, item
 * clicks, the retry button and pull-to-refresh, and starts the first load. loadMovies and the
 * refresh handler share one MovieRequest and set its listeners before they execute it. Both
 * replace the shared movies list and cateLogId that the click handler reads.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.api.movie.MovieRequest;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;

public class MovieRelateTabFragment extends BaseFragment {

    @Bind(R.id.grid_view) GridView mGridView;
    @Bind(R.id.progressBar) ProgressBar mProgressBar;
    @Bind(R.id.fragment_main_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.error_layout) LinearLayout mErrorLayout;
    @Bind(R.id.retry_button) Button mRetryButton;

    private MovieNewTabGVAdapter adapter;
    /**
     * One request object is reused for every load, so whichever caller set the listeners last
     * decides how the next response is handled.
     */
    private MovieRequest movieRequest = new MovieRequest();
    /**
     * Each successful response replaces this list and hands it to the adapter at the same moment,
     * which keeps item positions in the grid matching indexes here.
     */
    private ArrayList<Movie> movies = new ArrayList<>();
    /**
     * Stays empty until the first successful response, and it is passed unchanged to openFragment.
     */
    private String cateLogId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When there are no arguments, setupViews never runs, so the grid gets no adapter, no
        // listeners and no load.
        Bundle bundle = getArguments();
        View view = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        ButterKnife.bind(this, view);
        if (bundle != null) {
            // vodCate falls back to "0" when the key is absent, while vodId and typeId may arrive
            // as null.
            setupViews(bundle.getString("vodId"), bundle.getString("typeId"), bundle.getString("vodCate", "0"));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is what the null checks in loadMovies'
        // callbacks detect.
        ButterKnife.unbind(this);
    }

    private void setupViews(final String vodId, final String typeId, final String vodCate) {
        // The adapter starts with the list as it is now, and later results reach it only through
        // setData.
        adapter = new MovieNewTabGVAdapter(getActivity(), movies, typeId);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MoviePlayFragment xemPhimFragment = MoviePlayFragment.newInstance();
                Bundle bundle = new Bundle();
                // position indexes into movies, which the success handlers replace together with
                // adapter.setData, so the grid and this list show the same items.
                bundle.putString("vodId", (movies.get(position)).getVOD_ID());
                bundle.putString("vodSingle", movies.get(position).getVOD_SINGLE());
                bundle.putString("typeId", typeId);
                bundle.putString("vodCate", vodCate);
                xemPhimFragment.setArguments(bundle);
                // Falls back to tab 2 when typeId is null or not a number. For example, "5" gives
                // 5 and "abc" gives 2, because parseInt throws NumberFormatException in both of
                // the failing cases.
                int tabPosition = 2;
                try {
                    tabPosition = Integer.parseInt(typeId);
                } catch (NumberFormatException ignore) {}
                ((MainActivity) getActivity()).openFragment(xemPhimFragment, "MoviePlayFragment", true, movies.get(position).getVOD_ID(), tabPosition, cateLogId);
            }
        });

        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMovies(vodId, vodCate);
            }
        });

        // The first load starts before the refresh listener is attached.
        loadMovies(vodId, vodCate);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike loadMovies, a refresh neither shows the progress bar nor hides the error
                // layout before it sends the request.
                try {
                    final HashMap<String, String> mm = new HashMap<>();
                    mm.put("vod_id", vodId);
                    mm.put("vod_cate", vodCate);
                    // Setting listeners here replaces the ones loadMovies installed on the shared
                    // request.
                    movieRequest.setSuccessListener(new MovieRequest.MovieSuccessListener() {
                        @Override
                        public void onSuccess(Object object) {
                            try {
                                movies = ((MovieResult) object).getData();
                                cateLogId = ((MovieResult) object).getCATE_LOG_ID();
                                adapter.setData(movies);
                                mSwipeRefreshLayout.setRefreshing(false);
                                mProgressBar.setVisibility(View.GONE);
                                mErrorLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                // Any failure while applying the result, such as a response that
                                // is not a MovieResult, is rethrown as an unchecked exception with
                                // no message.
                                throw new RuntimeException();
                            }
                        }
                    });
                    movieRequest.setErrorListener(new MovieRequest.MovieErrorListener() {
                        @Override
                        public void onError(String error) {
                            // Appending "" turns a null error into the text "null", so Log.e
                            // always receives a message.
                            Log.e("MovieRelateTabFragment", error + "");
                            // A failed refresh stops the spinner and hides the progress bar. The current list stays, and
                            // the error layout is not shown.
                            mSwipeRefreshLayout.setRefreshing(false);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
                    movieRequest.execute(mm);
                } catch (Exception ignore) {
                    Log.e("MovieRelateTabFragment", "Unknown Error");
                }
            }
        });
    }

    /**
     * Shows the progress bar and hides the error layout, then sends vod_id and vod_cate. A success
     * fills the grid, and a failure shows the error layout, whose retry button calls this method
     * again.
     */
    private void loadMovies(final String vodId, final String vodCate) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> mm = new HashMap<>();
            mm.put("vod_id", vodId);
            mm.put("vod_cate", vodCate);
            movieRequest.setSuccessListener(new MovieRequest.MovieSuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        movies = ((MovieResult) object).getData();
                        cateLogId = ((MovieResult) object).getCATE_LOG_ID();
                        // The list and cateLogId are stored before this check, so a response that
                        // arrives after the view is destroyed still updates them but touches no
                        // views.
                        if (mProgressBar == null) return;
                        adapter.setData(movies);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                }
            });
            movieRequest.setErrorListener(new MovieRequest.MovieErrorListener() {
                @Override
                public void onError(String error) {
                    Log.e("MovieRelateTabFragment", error + "");
                    if (mProgressBar == null) return;
                    mProgressBar.setVisibility(View.GONE);
                    // This is the only path that shows the error layout, and it is what makes the
                    // retry button reachable.
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            });
            movieRequest.execute(mm);
        } catch (Exception ignore) {
            Log.e("MovieRelateTabFragment", "Unknown Error");
        }
    }
}
