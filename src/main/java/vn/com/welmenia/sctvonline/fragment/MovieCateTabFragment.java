/*
 * Shows one movie type's catalogue as either a list of categories or a paged grid of movies,
 * depending on the category response. onCreateView binds the views and, when arguments are
 * present, schedules initViews 1.5 s later. initViews and the retry button call loadCategories,
 * and pulling the outer refresh layout repeats that category request. When the first category has
 * at most one child, the grid is shown: its first page is requested from position 0, and onScroll
 * asks for later pages starting at the adapter's count, with loadedPosition and pageFailed
 * preventing repeat requests for the same end position. Otherwise the categories are flattened
 * into header and child rows for the RecyclerView.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.List;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.api.movie.CateApi;
import vn.com.welmenia.sctvonline.api.movie.MovieApi;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieCateTabELVAdapter2;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieCate;
import vn.com.welmenia.sctvonline.model.movie.MovieCateChild;
import vn.com.welmenia.sctvonline.model.movie.MovieCateResult;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.utls.AppController;

/**
 * The fragment is itself the scroll listener of the grid, which is how the paging in onScroll and
 * onScrollStateChanged gets driven.
 */
public class MovieCateTabFragment extends BaseFragment implements AbsListView.OnScrollListener{
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.grid_layout)
    LinearLayout mGridLayout;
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
    @Bind(R.id.fragment_main_swipe_refresh_layout1)
    SwipeRefreshLayout mSwipeRefreshLayout1;
    @Bind(R.id.error_layout)
    LinearLayout mErrorLayout;
    @Bind(R.id.retry_button)
    Button mRetryButton;

    /**
     * Taken from the "typeId" argument in onCreateView and sent as type_id with every request. It
     * is also parsed to an int when a grid cell is tapped.
     */
    private String typeId;
    /**
     * Taken from the "cateId" argument and sent only with the category requests; the movie page
     * requests omit it.
     */
    private String cateId;
    /**
     * One CateApi instance is shared by loadCategories and the outer refresh. Each of them sets
     * its success and error listeners on it right before calling request.
     */
    private CateApi api = new CateApi();
    /**
     * Created only in grid mode. onScroll and both first-page handlers read it, so it must exist
     * before the grid's scroll listener fires.
     */
    private MovieNewTabGVAdapter gridAdapter;
    /**
     * End position (first visible + visible count) for which a page was last requested. onScroll
     * skips a request when the end position equals this value. The inner refresh resets it to 0,
     * and so does a touch scroll after a failed page.
     */
    private int loadedPosition = 0;
    /**
     * Set when a page fails; the user's next scroll lets the same end position load again.
     */
    private boolean pageFailed = false;
    /**
     * The list used by the current first page. First-page loads replace it rather than append to
     * it, and the grid click handlers index into this field by the tapped position.
     */
    private ArrayList<Movie> movies = new ArrayList<>();
    /**
     * The CATE_ID from the last first-page result. It is passed to showFragment when a movie is
     * opened.
     */
    private String resultCateId = "";

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment.
     */
    private Handler handler = new Handler();
    /**
     * Defers the first load. onDestroyView removes it so that it never runs against unbound views.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            initViews();
        }
    };



    /**
     * Returns a fragment without arguments. The caller must set "typeId" and "cateId", or
     * onCreateView schedules no load at all.
     */
    public static MovieCateTabFragment newInstance() {
        return new MovieCateTabFragment();
    }

    /**
     * Sets up the RecyclerView, the retry button and the outer pull-to-refresh, then starts the
     * first category load. Any exception while doing this is only logged, so a partly configured
     * screen can remain.
     */
    private void initViews() {
        try {
            // Gives the RecyclerView an empty adapter while the category request is still running.
            mRecyclerView.setAdapter(new MovieCateTabELVAdapter2(getActivity(), new ArrayList<MovieCateTabELVAdapter2.CateListItem>(), typeId));
            // The retry button sits inside the error layout, which the error handlers make
            // visible. Pressing it repeats the whole category load.
            mRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
            loadCategories();

            // For example, a screenHeight of 1920 gives 768 px of pull before a refresh starts.
            mSwipeRefreshLayout.setDistanceToTriggerSync((int) (0.4 * AppController.screenHeight));
            // Repeats the category request and the same grid/list decision as loadCategories. It
            // reports progress through the refresh spinner rather than mProgressBar.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("cate_id", cateId);
                    params.put("type_id", typeId);
                    params.put("product_id", AppController.productInfo.getPRODUCT_ID());

                    // This replaces whatever listener loadCategories set on the shared api, and
                    // the listener set here stays in place until loadCategories sets its own
                    // again.
                    api.setOnSuccessListener(new CateApi.OnCateSuccess() {
                        @Override
                        public void onSuccess(Object object) {
                            try {
                                // Only the first category's children are counted. For example, two
                                // categories with 1 and 5 children still select the grid. A null
                                // or empty list selects the grid before any child is read.
                                ArrayList<MovieCate> listData = ((MovieCateResult) object).getData();
                                // Fewer than two sub-categories: show a flat movie grid instead of the category list
                                if (listData == null || listData.isEmpty() || listData.get(0).getCATE_CHILD().size() <= 1) {

                                    // The spinner is stopped before the outer layout is hidden, so
                                    // it is not left running once the grid takes over.
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                    mGridLayout.setVisibility(View.VISIBLE);
                                    // A new adapter over the current movies list. It is filled
                                    // when the first-page request below succeeds.
                                    gridAdapter = new MovieNewTabGVAdapter(getActivity(), movies, typeId);
                                    mGridView.setAdapter(gridAdapter);

                                    // Opens the play screen for the tapped movie. The movie is
                                    // read from the movies field by position, so the position must
                                    // lie within that list.
                                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("vodId", movies.get(position).getVOD_ID());
                                            bundle.putString("vodSingle", movies.get(position).getVOD_SINGLE());
                                            bundle.putString("typeId", typeId);
                                            fragment.setArguments(bundle);
                                            // Default when typeId is not a number. For example,
                                            // "5" gives 5, while "abc" or null throws
                                            // NumberFormatException and leaves 2.
                                            int typeid = 2;
                                            try {
                                                typeid = Integer.parseInt(typeId);
                                            } catch (NumberFormatException ignored) {
                                            }
                                            ((MainActivity) getActivity()).showFragment(fragment, "MoviePlayFragment", true,
                                                    movies.get(position).getVOD_ID(), typeid, resultCateId);

                                        }
                                    });
                                    // Registers this fragment so that reaching the grid's last
                                    // item asks for the next page.
                                    mGridView.setOnScrollListener(MovieCateTabFragment.this);
                                    // Half the outer layout's trigger distance; for example, a
                                    // screenHeight of 1920 gives 384 px.
                                    mSwipeRefreshLayout1.setDistanceToTriggerSync((int) (0.2 * AppController.screenHeight));
                                    // Pulling the grid reloads page one from position 0 and
                                    // replaces the list.
                                    mSwipeRefreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                        @Override
                                        public void onRefresh() {
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("type_id", typeId);
                                            params.put("product_id", AppController.productInfo.getPRODUCT_ID());
                                            params.put("start_position", "0");
                                            MovieApi api = new MovieApi();
                                            api.setOnSuccessListener(new MovieApi.OnSuccess() {
                                                @Override
                                                public void onSuccess(Object object) {
                                                    try {
                                                        // Reset so that onScroll can ask for the next page
                                                        // again for the fresh list.
                                                        loadedPosition = 0;
                                                        movies = ((MovieResult) object).getData();
                                                        resultCateId = ((MovieResult) object).getCATE_ID();
                                                        gridAdapter.setItems(movies);
                                                        mSwipeRefreshLayout1.setRefreshing(false);
                                                        mErrorLayout.setVisibility(View.GONE);
                                                        // The empty-state text follows the adapter count, so
                                                        // a result with no movies shows it.
                                                        if (gridAdapter.getCount() == 0){
                                                            mNoDataTextView.setVisibility(View.VISIBLE);
                                                        }else{
                                                            mNoDataTextView.setVisibility(View.GONE);
                                                        }
                                                    } catch (Exception e) {
                                                        // Any failure here is rethrown as a RuntimeException
                                                        // with no message or cause, unlike loadCategories,
                                                        // which logs.
                                                        throw new RuntimeException();
                                                    }
                                                }
                                            });
                                            // A failed grid refresh only stops the spinner. The
                                            // error layout is not shown and the old items stay in
                                            // place.
                                            api.setOnErrorListener(new MovieApi.OnError() {
                                                @Override
                                                public void onError(String text) {
                                                    try {
                                                        Log.e("MovieCateTabFragment", "" + text);
                                                        mSwipeRefreshLayout1.setRefreshing(false);
                                                    } catch (Exception e) {
                                                        throw new RuntimeException();
                                                    }
                                                }
                                            });
                                            api.request(params);
                                        }
                                    });

                                    // First page of the grid, requested right after grid mode is
                                    // set up.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("type_id", typeId);
                                    params.put("product_id", AppController.productInfo.getPRODUCT_ID());
                                    params.put("start_position", "0");
                                    MovieApi api = new MovieApi();
                                    api.setOnSuccessListener(new MovieApi.OnSuccess() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            try {
                                                movies = ((MovieResult) object).getData();
                                                resultCateId = ((MovieResult) object).getCATE_ID();
                                                gridAdapter.setItems(movies);
                                                mProgressBar.setVisibility(View.GONE);
                                                mErrorLayout.setVisibility(View.GONE);
                                                if (gridAdapter.getCount() == 0){
                                                    mNoDataTextView.setVisibility(View.VISIBLE);
                                                }else{
                                                    mNoDataTextView.setVisibility(View.GONE);
                                                }
                                            } catch (Exception e) {
                                                throw new RuntimeException();
                                            }
                                        }
                                    });
                                    api.setOnErrorListener(new MovieApi.OnError() {
                                        @Override
                                        public void onError(String text) {
                                            try {
                                                Log.e("MovieCateTabFragment", "" + text);
                                                mProgressBar.setVisibility(View.GONE);
                                                // Shows the error layout, whose retry button reruns
                                                // loadCategories.
                                                mErrorLayout.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                throw new RuntimeException();
                                            }
                                        }
                                    });
                                    api.request(params);

                                } else {
                                    // List mode hides the grid and shows the outer refresh layout
                                    // with the RecyclerView.
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mGridLayout.setVisibility(View.GONE);
                                    List<MovieCateTabELVAdapter2.CateListItem> items = new ArrayList<>();
                                    for (MovieCate cate : listData) {
                                        // Header rows (type 0) appear only when there is more than
                                        // one category. For example, A{a1,a2} and B{b1} give
                                        // A,a1,a2,B,b1, while a single C{c1,c2} gives c1,c2.
                                        if (listData.size() > 1) {
                                            items.add(new MovieCateTabELVAdapter2.CateListItem(
                                                    0,
                                                    cate.getCATE_NAME(),
                                                    cate.getCATE_ID()
                                            ));
                                        }
                                        // One type-1 row per child, which also carries the child's
                                        // CATE_DATA.
                                        for (MovieCateChild child : cate.getCATE_CHILD()) {
                                            items.add(new MovieCateTabELVAdapter2.CateListItem(
                                                    1,
                                                    child.getCATE_NAME(),
                                                    child.getCATE_DATA(),
                                                    child.getCATE_ID()
                                            ));
                                        }
                                    }
                                    // A new adapter replaces the old one instead of updating it in
                                    // place.
                                    mRecyclerView.setAdapter(new MovieCateTabELVAdapter2(getActivity(), items, typeId));
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mErrorLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                        }
                    });

                    // On failure the list keeps its previous content.
                    api.setOnErrorListener(new CateApi.OnCateError() {
                        @Override
                        public void onError(String text) {
                            try {
                                mSwipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                // The error text is logged only if stopping the spinner itself
                                // throws.
                                Log.e("MovieCateTabFragment", "" + text);
                            }
                        }
                    });

                    // Sends the request through the shared CateApi, whose listeners were just set
                    // above.
                    api.request(params);

                }
            });
        } catch (Exception e) {
            // Catches failures while setting up the views or listeners, not failures inside the
            // later callbacks.
            Log.e("MovieCateTabFragment", "Unknown Error");
        }
    }

    /**
     * Requests the categories for cateId and typeId and then builds either the grid or the list.
     * It follows the same rules as the outer refresh, but uses mProgressBar and the error layout
     * to show its state. Because it is called from initViews and from retry, it sets fresh
     * listeners on the shared api each time.
     */
    private void loadCategories() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cate_id", cateId);
        params.put("type_id", typeId);
        params.put("product_id", AppController.productInfo.getPRODUCT_ID());
        // The progress bar stays visible until a handler hides it. In grid mode that is the
        // first-page handler, not this category handler.
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        api.setOnSuccessListener(new CateApi.OnCateSuccess() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // Same rule as the refresh path: with a null list, an empty list, or a first
                    // category of 0 or 1 children, the movie grid is used.
                    ArrayList<MovieCate> listData = ((MovieCateResult) object).getData();
                    // Fewer than two sub-categories: show a flat movie grid instead of the category list
                    if (listData == null || listData.isEmpty() || listData.get(0).getCATE_CHILD().size() <= 1) {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mGridLayout.setVisibility(View.VISIBLE);
                        gridAdapter = new MovieNewTabGVAdapter(getActivity(), movies, typeId);
                        // Each call creates a new adapter and sets it on the grid, reusing the
                        // current movies list.
                        mGridView.setAdapter(gridAdapter);

                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                                Bundle bundle = new Bundle();
                                bundle.putString("vodId", movies.get(position).getVOD_ID());
                                bundle.putString("vodSingle", movies.get(position).getVOD_SINGLE());
                                bundle.putString("typeId", typeId);
                                fragment.setArguments(bundle);
                                // Falls back to 2 when typeId cannot be parsed, for example when
                                // it is null.
                                int typeid = 2;
                                try {
                                    typeid = Integer.parseInt(typeId);
                                } catch (NumberFormatException ignored) {
                                }
                                ((MainActivity) getActivity()).showFragment(fragment, "MoviePlayFragment", true,
                                        movies.get(position).getVOD_ID(), typeid, resultCateId);
                            }
                        });
                        // Paging starts from here. loadedPosition keeps its current value because
                        // this path does not reset it.
                        mGridView.setOnScrollListener(MovieCateTabFragment.this);
                        // 0.2 of the screen height, for example 384 px when the height is 1920.
                        mSwipeRefreshLayout1.setDistanceToTriggerSync((int) (0.2 * AppController.screenHeight));
                        mSwipeRefreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("type_id", typeId);
                                params.put("product_id", AppController.productInfo.getPRODUCT_ID());
                                params.put("start_position", "0");
                                MovieApi api = new MovieApi();
                                api.setOnSuccessListener(new MovieApi.OnSuccess() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        try {
                                            // The refreshed list starts paging from its own end
                                            // position again.
                                            loadedPosition = 0;
                                            movies = ((MovieResult) object).getData();
                                            resultCateId = ((MovieResult) object).getCATE_ID();
                                            gridAdapter.setItems(movies);
                                            mSwipeRefreshLayout1.setRefreshing(false);
                                            mErrorLayout.setVisibility(View.GONE);
                                            if (gridAdapter.getCount() == 0){
                                                mNoDataTextView.setVisibility(View.VISIBLE);
                                            }else{
                                                mNoDataTextView.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            throw new RuntimeException();
                                        }
                                    }
                                });
                                api.setOnErrorListener(new MovieApi.OnError() {
                                    @Override
                                    public void onError(String text) {
                                        try {
                                            Log.e("MovieCateTabFragment", "" + text);
                                            mSwipeRefreshLayout1.setRefreshing(false);
                                        } catch (Exception e) {
                                            throw new RuntimeException();
                                        }
                                    }
                                });
                                api.request(params);
                            }
                        });

                        // The first grid page, with start_position 0. Later pages come from
                        // onScroll.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type_id", typeId);
                        params.put("product_id", AppController.productInfo.getPRODUCT_ID());
                        params.put("start_position", "0");
                        MovieApi api = new MovieApi();
                        api.setOnSuccessListener(new MovieApi.OnSuccess() {
                            @Override
                            public void onSuccess(Object object) {
                                try {
                                    movies = ((MovieResult) object).getData();
                                    resultCateId = ((MovieResult) object).getCATE_ID();
                                    gridAdapter.setItems(movies);
                                    mProgressBar.setVisibility(View.GONE);
                                    mErrorLayout.setVisibility(View.GONE);
                                    // An empty first page shows the no-data text instead of an
                                    // empty grid.
                                    if (gridAdapter.getCount() == 0){
                                        mNoDataTextView.setVisibility(View.VISIBLE);
                                    }else{
                                        mNoDataTextView.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    throw new RuntimeException();
                                }
                            }
                        });
                        api.setOnErrorListener(new MovieApi.OnError() {
                            @Override
                            public void onError(String text) {
                                try {
                                    Log.e("MovieCateTabFragment", "" + text);
                                    mProgressBar.setVisibility(View.GONE);
                                    // Shows the error layout so the user can retry the whole load.
                                    mErrorLayout.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    throw new RuntimeException();
                                }
                            }
                        });
                        api.request(params);

                    } else {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mGridLayout.setVisibility(View.GONE);
                        List<MovieCateTabELVAdapter2.CateListItem> items2 = new ArrayList<>();
                        for (MovieCate cate : listData) {
                            // Same flattening as the refresh path: category headers only when
                            // there are several categories, then one row per child.
                            if (listData.size() > 1) {
                                items2.add(new MovieCateTabELVAdapter2.CateListItem(
                                        0,
                                        cate.getCATE_NAME(),
                                        cate.getCATE_ID()
                                ));
                            }
                            for (MovieCateChild child : cate.getCATE_CHILD()) {
                                items2.add(new MovieCateTabELVAdapter2.CateListItem(
                                        1,
                                        child.getCATE_NAME(),
                                        child.getCATE_DATA(),
                                        child.getCATE_ID()
                                ));
                            }
                        }
                        // mProgressBar is hidden here because list mode makes no further request.
                        mRecyclerView.setAdapter(new MovieCateTabELVAdapter2(getActivity(), items2, typeId));
                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Here failures are logged rather than rethrown, so a bad response leaves the
                    // progress bar as it was.
                    Log.e("MovieCateTabFragment", "Unknown Error");
                }
            }
        });

        // Logs the error and then shows the retry layout. A failure while touching the views is
        // only logged.
        api.setOnErrorListener(new CateApi.OnCateError() {
            @Override
            public void onError(String text) {
                Log.e("MovieCateTabFragment", "" + text);
                try {
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    Log.e("MovieCateTabFragment", "" + text);
                }
            }
        });
        // Starts the request. Results arrive through the listeners set above.
        api.request(params);
    }

    /**
     * Inflates and binds the layout and configures the RecyclerView. The first load is deferred
     * through the handler instead of running here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_cate_tab, container, false);
        ButterKnife.bind(this, view);
        // Vertical linear list. setHasFixedSize says item changes do not change the RecyclerView's
        // own size, and up to 20 off-screen row views are cached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        Bundle bundle = getArguments();
        // Without arguments, typeId and cateId stay null and no load is scheduled.
        if (bundle != null) {
            typeId = bundle.getString("typeId");
            cateId = bundle.getString("cateId");
            // initViews runs 1500 ms after the view is created, on the handler's looper.
            handler.postDelayed(loadRunnable, 1500);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The pending load is removed before ButterKnife clears the fields, so that initViews
        // cannot run with null views.
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(loadRunnable);
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-arms paging after a failed page. pageFailed is set in onScroll's error handler, and
     * loadedPosition still blocks a repeat request for that end position.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // A layout pass also calls onScroll, so a failed page is asked again only after the
        // user scrolls by hand.
        if (pageFailed && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            pageFailed = false;
            // Setting loadedPosition to 0 makes the next onScroll at the list's end differ from
            // it, so the same page is requested again. With an empty grid the end position is 0,
            // so no request follows.
            loadedPosition = 0;
        }
    }

    /**
     * Requests the next page when the last item is on screen and that end position has not been
     * requested before. Both the first-page handlers and this method touch gridAdapter, which is
     * set before the listener is registered.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the last item becomes visible
        int lastInScreen = firstVisibleItem + visibleItemCount;
        // Example: first 12 and visible 8 give 20. With 20 items total and loadedPosition 0, a
        // page is requested and loadedPosition becomes 20. If that page is empty, the total stays
        // at 20 and no further request is made.
        if ((lastInScreen == totalItemCount) && (loadedPosition != lastInScreen)) {
            loadedPosition = firstVisibleItem + visibleItemCount;
            mLoadingBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params1 = new HashMap<>();
            params1.put("type_id", typeId);
            params1.put("product_id", AppController.productInfo.getPRODUCT_ID());
            // The next page starts where the adapter's items end. For example, 20 loaded items
            // give start_position "20".
            params1.put("start_position", gridAdapter.getCount() + "");
            MovieApi api = new MovieApi();
            api.setOnSuccessListener(new MovieApi.OnSuccess() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        // This local variable shadows the field movies. The page goes only to the
                        // adapter, and the field keeps the first-page list.
                        ArrayList<Movie> movies = ((MovieResult) object).getData();
                        gridAdapter.addItems(movies);
                        // The loading bar is hidden only after the items have been added. If
                        // adding throws, the error is logged and the bar stays visible.
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("MovieCateTabFragment", "error load more data");
                    }
                }
            });
            api.setOnErrorListener(new MovieApi.OnError() {
                @Override
                public void onError(String text) {
                    Log.e("MovieCateTabFragment", "" + text);
                    // Lets the next touch scroll reset loadedPosition and request this page again.
                    pageFailed = true;
                    try {
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e("MovieCateTabFragment", "error load more data");
                    }
                }
            });
            // Each page request uses its own MovieApi instance, so it does not touch the shared
            // category api.
            api.request(params1);
        }
    }
}
