/*
 * Shows one movie category as a paged grid: onCreateView reads the category and type from the
 * arguments, and setupGridView wires the adapter and the click, scroll, retry and pull-to-refresh
 * handlers, then starts the first load. Full loads (first load, retry, refresh) request start
 * position 0 and replace the list. onScroll appends the next page, starting from the adapter's
 * current count, when the last visible cell is the last item and that end has not been requested
 * yet. All requests go through one shared requester whose success and error listeners are set
 * again just before each execute. The lastLoadedPosition and pageFailed fields, shared by the full
 * loads, onScroll and onScrollStateChanged, keep one end position from being requested twice
 * unless its page failed.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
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
import vn.com.welmenia.sctvonline.api.movie.MovieDataRequest;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MovieCateDetailFragment extends BaseFragment implements AbsListView.OnScrollListener {
    @Bind(R.id.grid_view)
    GridView mGridView;
    @Bind(R.id.loading_bar)
    ProgressBar mLoadingBar;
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

    /**
     * Created in setupGridView over the movies list; the success callbacks feed it new or extra
     * pages, and its count gives the start position of the next page.
     */
    private MovieNewTabGVAdapter adapter;
    private MovieDataRequest requester = new MovieDataRequest();
    /**
     * Category id from the arguments; sent as cate_id in every request and passed on when a movie
     * is opened.
     */
    private String cateId;
    /**
     * Grid end position that last started a page request. After a full load it is 0, so reaching
     * any non-empty end asks for a page, while an empty grid (end 0) asks for nothing.
     */
    private int lastLoadedPosition = 0;
    /**
     * Set when a page fails; the user's next scroll lets the same end position load again.
     */
    private boolean pageFailed = false;
    //store arraylist of movies

    private ArrayList<Movie> movies = new ArrayList<>();

    /**
     * Takes no arguments itself; callers set typeId, cateId and cateName with setArguments,
     * without which onCreateView skips the grid setup.
     */
    public static MovieCateDetailFragment newInstance() {
        return new MovieCateDetailFragment();
    }

    /**
     * Must run after ButterKnife has bound the views, since it uses the grid, retry button and
     * refresh layout directly; typeId is kept by the click handler for every movie opened.
     */
    private void setupGridView(final String typeId) {

        adapter = new MovieNewTabGVAdapter(getActivity(), movies, typeId);
        mGridView.setAdapter(adapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the movie at the clicked position; positions index the movies field, which
                // each full load replaces with the list handed to the adapter.
                MoviePlayFragment moviePlayFragment = MoviePlayFragment.newInstance();

                Bundle bundle = new Bundle();
                bundle.putString("vodId", movies.get(position).getVOD_ID());
                bundle.putString("vodSingle", movies.get(position).getVOD_SINGLE());
                bundle.putString("typeId", typeId);
                bundle.putString("vodCate", cateId);
                moviePlayFragment.setArguments(bundle);
                // A typeId that is not a whole number leaves type at 2: "3" gives 3, while "abc"
                // or null falls back to 2.
                int type = 2;
                try {
                    type = Integer.parseInt(typeId);
                } catch (NumberFormatException nfe) {
                }
                ((MainActivity) getActivity()).addFragment(moviePlayFragment, "MoviePlayFragment", true, movies.get(position).getVOD_ID(), type, cateId);
            }
        });
        mGridView.setOnScrollListener(this);

        //Handle retry click
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMovies();
            }
        });

        loadMovies();

        // handle swipe refresh events
        mSwipeRefreshLayout
                .setDistanceToTriggerSync((int) (AppController.screenHeight * 0.4));
        // The swipe must travel 40% of the screen height to fire, e.g. 768 px on a 1920 px screen;
        // a refresh reloads from position 0 like loadMovies but reports progress through the swipe
        // spinner instead of the progress bar.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("product_id", AppController.userInfo.getPRODUCT_ID());
                    map.put("cate_id", cateId);
                    map.put("start_position", "0");
                    requester.setSuccessListener(new MovieDataRequest.SuccessListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            try {
                                // Resetting to 0 lets the end of the new list page again, even at
                                // an end position that was already requested before the refresh.
                                lastLoadedPosition = 0;
                                movies = ((MovieResult) obj).getData();
                                adapter.setData(movies);
                                mSwipeRefreshLayout.setRefreshing(false);
                                mErrorLayout.setVisibility(View.GONE);

                                if (adapter.getCount() == 0) {
                                    mNoDataTextView.setVisibility(View.VISIBLE);
                                } else {
                                    mNoDataTextView.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                Log.e("MovieCateDetailFragment", "onComplete error");
                            }
                        }
                    });
                    requester.setErrorListener(new MovieDataRequest.ErrorListener() {
                        @Override
                        public void onError(String error) {
                            // A failed refresh only stops the spinner; the grid keeps its current
                            // list and the error layout is not shown.
                            try {
                                mSwipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                Log.e("MovieCateDetailFragment", "" + error);
                            }
                        }
                    });
                    requester.execute(map);
                } catch (Exception e) {
                    Log.e("MovieCateDetailFragment", "Unknown Error");
                }
            }
        });

    }

    /**
     * Requests the first page (start position 0) and replaces the whole list; used for the initial
     * load and by the retry button. The progress bar is shown and the error layout hidden until a
     * response comes back.
     */
    private void loadMovies() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", AppController.userInfo.getPRODUCT_ID());
            map.put("cate_id", cateId);
            map.put("start_position", "0");
            requester.setSuccessListener(new MovieDataRequest.SuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    try {
                        lastLoadedPosition = 0;
                        movies = ((MovieResult) obj).getData();
                        adapter.setData(movies);
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);

                        if (adapter.getCount() == 0) {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        } else {
                            mNoDataTextView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("MovieCateDetailFragment", "onComplete error", e);
                    }
                }
            });
            // On failure the progress bar gives way to the error layout, whose retry button calls
            // loadMovies again.
            requester.setErrorListener(new MovieDataRequest.ErrorListener() {
                @Override
                public void onError(String error) {
                    Log.e("MovieCateDetailFragment", "" + error);
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e("MovieCateDetailFragment", "" + error);
                    }
                }
            });
            requester.execute(map);
        } catch (Exception e) {
            Log.e("MovieCateDetailFragment", "Unknown Error");
        }
    }


    /**
     * Inflates and binds the layout before reading arguments; with no arguments the grid is never
     * set up, so no adapter, listeners or first load exist for that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Bundle bd = getArguments();
        String typeId = "2";
        String cateName = "";
        View root = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        ButterKnife.bind(this, root);

        if (bd != null) {
            typeId = bd.getString("typeId", "2");
            cateId = bd.getString("cateId");
            cateName = bd.getString("cateName");
            ((MainActivity) getActivity()).setToolbarTitle(cateName);
            //Setup gridview layout
            setupGridView(typeId);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A layout pass also calls onScroll, so a failed page is asked again only after the
        // user scrolls by hand.
        if (pageFailed && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            pageFailed = false;
            // With lastLoadedPosition back at 0, the next onScroll at the end position differs
            // from it, so the failed page is requested again.
            lastLoadedPosition = 0;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 12 and 8 visible of 20 gives 20, the end; a page is requested
        // once and lastLoadedPosition becomes 20, so later onScroll calls at that position do
        // nothing until the list grows or the position is reset.
        final int lastItem = firstVisibleItem + visibleItemCount;

        // load the next page once the end of the grid is reached
        if (lastItem == totalItemCount && lastLoadedPosition != lastItem) {
            lastLoadedPosition = lastItem;
            mLoadingBar.setVisibility(View.VISIBLE);

            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", AppController.userInfo.getPRODUCT_ID());
            map.put("cate_id", cateId);
            // The next page starts at the adapter's current count, e.g. "20" when 20 movies are
            // shown.
            map.put("start_position", "" + adapter.getCount());
            requester.setSuccessListener(new MovieDataRequest.SuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    try {
                        //Add more video to array list video
                        ArrayList<Movie> moreMovies = ((MovieResult) obj).getData();
                        //append movies to adapter
                        adapter.addData(moreMovies);
                        // Appending grows totalItemCount, so the next time the end is reached
                        // lastItem differs from lastLoadedPosition and another page loads; an
                        // empty page leaves the count unchanged, so that end asks no more.
                        mLoadingBar.setVisibility(View.GONE);

                    } catch (Exception e) {
                        Log.e("MovieCateDetailFragment", "error load more data");
                    }
                }
            });
            requester.setErrorListener(new MovieDataRequest.ErrorListener() {
                @Override
                public void onError(String error) {
                    // The loading bar is hidden, and the user's next scroll to the same end
                    // position requests the page again.
                    Log.e("MovieCateDetailFragment", "" + error);
                    pageFailed = true;
                    try {
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("MovieCateDetailFragment", "" + error);
                    }
                }
            });
            requester.execute(map);

        }
    }
}
