/*
 * Shows the logged-in member's seen movies in a paged grid and opens the playback fragment on tap.
 * onCreateView reads typeId and, for a logged-in user only, posts setupContent to run two seconds
 * later. setupContent wires the adapter, clicks, scrolling, retry and refresh, and loads the first
 * page. loadFirstPage and refresh start at position 0 and replace the list, while onScroll
 * requests the page that starts at the adapter's count and appends it. lastPosition and pageFailed
 * stop onScroll from requesting the same end position twice.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import vn.com.welmenia.sctvonline.api.movie.SeenMovieRequest;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MovieSeenTabFragment extends BaseFragment implements AbsListView.OnScrollListener {

    @Bind(R.id.grid_view) GridView mGridView;
    @Bind(R.id.loading_bar) ProgressBar mLoadingBar;
    @Bind(R.id.progressBar) ProgressBar mProgressBar;
    @Bind(R.id.no_data_text_view) TextView mNoDataTextView;
    @Bind(R.id.fragment_main_swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.error_layout) LinearLayout mErrorLayout;
    @Bind(R.id.retry_button) Button mRetryButton;

    private MovieNewTabGVAdapter adapter;
    private SeenMovieRequest movieRequest = new SeenMovieRequest();
    /**
     * Holds the end position at which the last page request was made. It is reset to 0 after a
     * first page or a refresh, and after a failed page once the user scrolls by hand.
     */
    private int lastPosition = 0;
    /**
     * Set when a page fails; the user's next scroll lets the same end position load again.
     */
    private boolean pageFailed = false;
    private ArrayList<Movie> movies = new ArrayList<>();
    /**
     * Only first-page and refresh successes set this, and it is passed to openFragment on tap.
     */
    private String cateLogId = "";
    /**
     * Used only to delay setupContent and to cancel that delay in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * Set in onCreateView, defaulting to "2". It is sent as type_id and parsed as the tab position
     * on tap.
     */
    private String typeId;

    public static MovieSeenTabFragment newInstance() {
        return new MovieSeenTabFragment();
    }

    /**
     * Kept in a field so that onDestroyView can remove this exact instance.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            setupContent();
        }
    };

    /**
     * Any exception here, for example from views unbound before the delay ran, is logged as "delay
     * error" and the rest of the setup is skipped.
     */
    private void setupContent() {
        try {
            adapter = new MovieNewTabGVAdapter(getActivity(), movies, typeId);
            mGridView.setAdapter(adapter);

            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MoviePlayFragment xemPhimFragment = MoviePlayFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("vodId", movies.get(position).getVOD_ID());
                    bundle.putString("vodSingle", movies.get(position).getVOD_SINGLE());
                    bundle.putString("typeId", typeId);
                    // Unlike the related tab, no vodCate is put into these arguments.
                    xemPhimFragment.setArguments(bundle);
                    int tabPosition = 2;
                    try {
                        tabPosition = Integer.parseInt(typeId);
                    } catch (NumberFormatException ignore) {}
                    ((MainActivity) getActivity()).openFragment(xemPhimFragment, "MoviePlayFragment", true, movies.get(position).getVOD_ID(), tabPosition, cateLogId);
                }
            });
            // The scroll listener is attached only after the adapter exists, because onScroll
            // reads adapter.getCount().
            mGridView.setOnScrollListener(this);

            mRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFirstPage();
                }
            });

            loadFirstPage();
            // The pull distance is 20% of the screen height, truncated to an int. For example,
            // 1920 pixels gives 384.
            mSwipeRefreshLayout.setDistanceToTriggerSync((int)(AppController.screenHeight * 0.2));
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        HashMap<String, String> mm = new HashMap<>();
                        // A null currentUser throws here, and the catch below logs it, so that
                        // refresh sends nothing.
                        mm.put("member_id", AppController.currentUser.getMEMBER_ID() + "");
                        mm.put("type_id", typeId);
                        mm.put("start_position", "0");
                        // A fresh request per call means a response to an earlier request still
                        // goes through that earlier request's own listeners.
                        movieRequest = new SeenMovieRequest();
                        movieRequest.setSuccessListener(new SeenMovieRequest.SeenSuccessListener() {
                            @Override
                            public void onSuccess(Object object) {
                                try {
                                    // Resetting to 0 lets onScroll request a page at whatever end
                                    // position the new list produces.
                                    lastPosition = 0;
                                    cateLogId = ((MovieResult) object).getCATE_LOG_ID();
                                    movies = ((MovieResult) object).getData();
                                    adapter.setData(movies);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mErrorLayout.setVisibility(View.GONE);

                                    if (adapter.getCount() == 0) {
                                        mNoDataTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        mNoDataTextView.setVisibility(View.GONE);
                                    }
                                } catch (Exception ignore) {
                                    Log.e("MovieSeenTabFragment", "Unknown Error");
                                }
                            }
                        });
                        movieRequest.setErrorListener(new SeenMovieRequest.SeenErrorListener() {
                            @Override
                            public void onError(String error) {
                                try {
                                    // A failed refresh only stops the spinner, and the current
                                    // list and the error layout stay as they were.
                                    mSwipeRefreshLayout.setRefreshing(false);
                                } catch (Exception e) {
                                    Log.e("MovieSeenTabFragment", "Unknown Error");
                                }
                            }
                        });
                        movieRequest.execute(mm);
                    } catch (Exception e) {
                        Log.e("MovieSeenTabFragment", "Unknown Error");
                    }
                }
            });
        } catch (Exception ignore) {
            Log.e("MovieSeenTabFragment", "delay error");
        }
    }

    /**
     * Used by setupContent and the retry button. It uses its own request, so it does not replace
     * listeners set by refresh or load-more.
     */
    public void loadFirstPage() {
        // The progress bar is shown and the error layout hidden before the request is sent.
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> mm = new HashMap<>();
            mm.put("member_id", AppController.currentUser.getMEMBER_ID() + "");
            mm.put("type_id", typeId);
            mm.put("start_position", "0");
            movieRequest = new SeenMovieRequest();
            movieRequest.setSuccessListener(new SeenMovieRequest.SeenSuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        lastPosition = 0;
                        cateLogId = ((MovieResult) object).getCATE_LOG_ID();
                        movies = ((MovieResult) object).getData();
                        adapter.setData(movies);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);

                        if (adapter.getCount() == 0) {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        } else {
                            mNoDataTextView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("MovieSeenTabFragment", "Unknown Error");
                    }
                }
            });
            movieRequest.setErrorListener(new SeenMovieRequest.SeenErrorListener() {
                @Override
                public void onError(String error) {
                    Log.e("MovieSeenTabFragment", error + "");
                    try {
                        // A failed first page empties the grid behind the error layout, and the
                        // retry button calls this method again.
                        movies = new ArrayList<>();
                        adapter.setData(movies);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e("MovieSeenTabFragment", "Unknown Error");
                    }

                }
            });
            movieRequest.execute(mm);
        } catch (Exception e) {
            Log.e("MovieSeenTabFragment", "Unknown Error");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks the host to route options-menu callbacks to this fragment.
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        typeId = "2";
        if (bundle != null) {
            // typeId stays "2" when there are no arguments or no "typeId" key.
            typeId = bundle.getString("typeId", "2");
        }

        View view = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        ButterKnife.bind(this, view);

        // Without a login, setupContent never runs, so the grid gets no adapter, listeners or data
        // and only the progress bar is hidden.
        if (AppController.isLoggedIn()) {
            // Runs setupContent after 2000 ms, and onDestroyView cancels it if the view goes away
            // first.
            handler.postDelayed(loadRunnable, 2000);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removing the pending setup keeps it from running against views that unbind has
            // already cleared.
            handler.removeCallbacks(loadRunnable);
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A layout pass also calls onScroll, so a failed page is asked again only after the
        // user scrolls by hand.
        if (pageFailed && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            pageFailed = false;
            // An end position of 0 differs from any non-empty grid's end, so the next onScroll at
            // the bottom requests the page again.
            lastPosition = 0;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last item is visible. For example, first 10 plus 6 visible equals a total
        // of 16. An empty grid gives 0 + 0 == 0, but lastPosition 0 then blocks any request.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            // After a request at 16, further callbacks at 16 are skipped until the list grows. If
            // a page adds no items, the end stays 16, so no more pages are requested until a
            // refresh.
            if (lastPosition != (firstVisibleItem + visibleItemCount)) {
                lastPosition = firstVisibleItem + visibleItemCount;
                mLoadingBar.setVisibility(View.VISIBLE);
                HashMap<String, String> mm = new HashMap<>();
                mm.put("member_id", AppController.currentUser.getMEMBER_ID() + "");
                mm.put("type_id", typeId);
                // The next page starts after the items already shown. For example, 16 items sends
                // "16".
                mm.put("start_position", adapter.getCount() + "");
                movieRequest = new SeenMovieRequest();
                movieRequest.setSuccessListener(new SeenMovieRequest.SeenSuccessListener() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            ArrayList<Movie> data = ((MovieResult) object).getData();
                            // Appended items raise totalItemCount, so the next time the bottom is
                            // reached the end position differs from lastPosition and a new page is
                            // requested.
                            adapter.addData(data);
                            mLoadingBar.setVisibility(View.GONE);
                        } catch (Exception ignore) {
                            Log.e("MovieSeenTabFragment", "error load more data");
                        }
                    }
                });
                movieRequest.setErrorListener(new SeenMovieRequest.SeenErrorListener() {
                    @Override
                    public void onError(String error) {
                        // Logs a fixed message, and the error text from the server is dropped.
                        Log.e("MovieSeenTabFragment", "Unknown Error");
                        try {
                            pageFailed = true;
                            mLoadingBar.setVisibility(View.GONE);
                        } catch (Exception ignore) {
                            Log.e("MovieSeenTabFragment", "error load more data");
                        }
                    }
                });
                movieRequest.execute(mm);
            }
        }
    }
}
