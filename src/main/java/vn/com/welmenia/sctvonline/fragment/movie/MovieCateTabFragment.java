/*
 * Shows a movie type's categories either as a vertical list of category rows or, when the first
 * category returned has no subcategories, as a paged grid of movies. onCreateView reads typeId and
 * cateId from the arguments and schedules init 1.5 seconds later. init wires the retry button and
 * the list's pull-to-refresh, then calls reloadData, which asks MovieCateAPI for the categories
 * and picks the mode. In grid mode the fragment's own onScroll requests further pages from
 * MovieNoCateAPI, starting at the adapter's current count, and onScrollStateChanged lets a failed
 * page be asked for again. The grid list dataGV, its category id cateIdGV, the grid adapter and
 * preLast are shared by the load, refresh, click and paging callbacks.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.List;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieCateTabELVAdapter2;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieCate;
import vn.com.welmenia.sctvonline.model.movie.MovieCateChild;
import vn.com.welmenia.sctvonline.model.movie.MovieCateResult;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.restapi.movie.MovieCateAPI;
import vn.com.welmenia.sctvonline.restapi.movie.MovieNoCateAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

/**
 * Implements AbsListView.OnScrollListener so the fragment itself can be registered on the grid for
 * paging; the code here registers it only on the grid, never on the list.
 */
public class MovieCateTabFragment extends MyBaseFragment implements AbsListView.OnScrollListener {
    public static final String FRAGMENT_TAG = "MovieCateTabFragment";
    /**
     * One instance serves both reloadData and the list's pull-to-refresh, so each caller replaces
     * its listeners right before calling getMovieCate.
     */
    private MovieCateAPI movieCateAPI = new MovieCateAPI();

    /**
     * Both are read from the fragment arguments in onCreateView and stay null if a key is missing.
     * typeId goes into every request and adapter, cateId only into category requests.
     */
    private String typeId, cateId;
    /**
     * The end position (first visible index plus visible count) that last started a page request.
     * onScroll skips calls with the same value, and it is set back to 0 by a grid refresh or by a
     * manual scroll after a failed page.
     */
    private int preLast = 0;
    /**
     * Set when a page fails; the user's next scroll lets the same end position load again.
     */
    private boolean pageFailed = false;

    /**
     * The movies from the latest grid first-page load, reassigned on each such load. The grid's
     * click handler looks up the tapped movie here by position.
     */
    private ArrayList<Movie> dataGV = new ArrayList<>();
    private MovieNewTabGVAdapter mAdapterGV;
    /**
     * Category id reported by the latest grid load, passed on when a movie is opened. It stays
     * empty until a grid load completes.
     */
    private String cateIdGV = "";
    private Handler handler = new Handler();
    /**
     * Kept as a field so onDestroyView can cancel the very delayed init that onCreateView posted.
     */
    private Runnable runnable = this::init;


    /**
     * Pull-to-refresh around the category list; it is hidden while the grid is shown.
     */
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Pull-to-refresh around the grid, which reloads the grid's first page.
     */
    @BindView(R.id.fragment_main_swipe_refresh_layout1)
    SwipeRefreshLayout mSwipeRefreshLayout1;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.retry_button)
    Button mRetryButton;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.grid_view)
    GridView mGridView;

    /**
     * Shown at the foot of the grid while a further page is being fetched.
     */
    @BindView(R.id.loading_bar)
    ProgressBar mLoadingBar;
    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;

    /**
     * Container for the grid, shown in place of the list in grid mode.
     */
    @BindView(R.id.grid_layout)
    LinearLayout mGridLayout;

    private Unbinder unbinder;



    /**
     * Sets no arguments, so the caller must attach a Bundle with "typeId" and "cateId"; without
     * arguments onCreateView never schedules init and nothing loads.
     */
    public static MovieCateTabFragment newInstance() {
        MovieCateTabFragment fragment = new MovieCateTabFragment();

        return fragment;
    }


    /**
     * Runs once, 1.5 seconds after the view is created. An empty list adapter is installed first
     * so the RecyclerView has one before any data arrives. An exception while wiring things up is
     * only logged, leaving the screen as it was.
     */
    private void init() {
        try {
            mRecyclerView.setAdapter(new MovieCateTabELVAdapter2(getActivity(), new ArrayList<MovieCateTabELVAdapter2.Item>(), typeId));
            mRetryButton.setOnClickListener(view -> reloadData());

            reloadData();

            // The list must be pulled 40% of the screen height to refresh; for a scrHeight of 2000
            // that is 800, and the int cast truncates, so 1999 gives 799.
            mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.4));

            // This handler and reloadData both set listeners on the one shared movieCateAPI before
            // each request. The grid and list set-up in this response handler matches reloadData,
            // apart from the indicator it stops.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                // Parameters are rebuilt on every pull, so they carry the current user's product
                // id at that moment.
                HashMap<String, String> params = new HashMap<>();
                params.put("cate_id", cateId);
                params.put("type_id", typeId);
                params.put("product_id", AppController.bUser.getPRODUCT_ID());

                movieCateAPI.setCompleteResponseListener(data -> {
                    // The view may have been destroyed and its bound fields cleared while the
                    // request was in flight, so a late response is dropped.
                    if (getView() == null) return;
                    try {
                        ArrayList<MovieCate> arrResult = ((MovieCateResult) data).getData();

                        // A pull-to-refresh switches to the grid when the first category has no
                        // children, as the first load at the top of reloadData does. Only the
                        // first category's children are checked, whatever the later ones hold.
                        if (arrResult == null || arrResult.isEmpty() || arrResult.get(0).getCATE_CHILD().size() <= 0) {
                            // The list's indicator is stopped here because that layout is hidden
                            // on the next line and would otherwise keep the refreshing state.
                            mSwipeRefreshLayout.setRefreshing(false);

                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            mGridLayout.setVisibility(View.VISIBLE);
                            // A fresh grid adapter starts from whatever dataGV holds now, such as
                            // an earlier grid page, until the first-page load below swaps in new
                            // data.
                            mAdapterGV = new MovieNewTabGVAdapter(getActivity(), dataGV, typeId);
                            mGridView.setAdapter(mAdapterGV);

                            mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
                                MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                                Bundle bundle = new Bundle();
                                bundle.putString("vodId", dataGV.get(i).getVOD_ID());
                                bundle.putString("vodSingle", dataGV.get(i).getVOD_SINGLE());
                                bundle.putString("typeId", typeId);
                                fragment.setArguments(bundle);

                                // typeId is parsed as the content type. If it is null or not a
                                // number, such as "abc", Integer.parseInt throws
                                // NumberFormatException and Constants.MOVIE_TYPE is kept.
                                int contentTypeId = Constants.MOVIE_TYPE;
                                try {
                                    contentTypeId = Integer.parseInt(typeId);
                                } catch (NumberFormatException e) {
                                    // keep the default type
                                }
                                ((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment", true, dataGV.get(i).getVOD_ID(), contentTypeId, cateIdGV, "");
                            });
                            // From here on, scrolling the grid drives paging through onScroll.
                            mGridView.setOnScrollListener(this);

                            // The grid's refresh needs only 20% of the screen height; for a
                            // scrHeight of 2000 that is 400.
                            mSwipeRefreshLayout1.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.2));

                            mSwipeRefreshLayout1.setOnRefreshListener(() -> {
                                HashMap<String, String> params1 = new HashMap<>();
                                params1.put("type_id", typeId);
                                params1.put("product_id", AppController.bUser.getPRODUCT_ID());
                                params1.put("start_position", "0");

                                // A new MovieNoCateAPI per request, so a later request cannot
                                // replace this request's listeners.
                                MovieNoCateAPI nocateAPI = new MovieNoCateAPI();
                                nocateAPI.setCompleteResponseListener(movieResult -> {
                                    if (getView() == null) return;
                                    try {
                                        // Resets the paging guard so that reaching the end of the
                                        // fresh first page can start paging again.
                                        preLast = 0;

                                        dataGV = ((MovieResult) movieResult).getData();
                                        cateIdGV = ((MovieResult) movieResult).getCATE_ID();

                                        // dataGV is reassigned first and then given to the
                                        // adapter, so the click handler and the adapter see the
                                        // same new list.
                                        mAdapterGV.swapData(dataGV);
                                        mSwipeRefreshLayout1.setRefreshing(false);

                                        mErrorLayout.setVisibility(View.GONE);

                                        // The no-data text is driven by the adapter's count after
                                        // the swap; zero movies shows it.
                                        if (mAdapterGV.getCount() == 0) {
                                            mNoDataTextView.setVisibility(View.VISIBLE);
                                        } else {
                                            mNoDataTextView.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        // Any failure while applying the response is rethrown as
                                        // an unchecked RuntimeException.
                                        throw new RuntimeException();
                                    }
                                });

                                nocateAPI.setErrorResponseListener(errorMessage -> {
                                    if (getView() == null) return;
                                    try {
                                        Log.e(FRAGMENT_TAG, errorMessage + "");
                                        mSwipeRefreshLayout1.setRefreshing(false);
                                    } catch (Exception e) {
                                        throw new RuntimeException();
                                    }
                                });

                                nocateAPI.getAllMovie(params1);
                            });


                            // initial load of the grid data
                            HashMap<String, String> params1 = new HashMap<>();
                            params1.put("type_id", typeId);
                            params1.put("product_id", AppController.bUser.getPRODUCT_ID());
                            // Position "0" asks for the first page; later pages use the adapter's
                            // count in onScroll.
                            params1.put("start_position", "0");

                            MovieNoCateAPI nocateAPI1 = new MovieNoCateAPI();
                            nocateAPI1.setCompleteResponseListener(movieResult -> {
                                if (getView() == null) return;
                                try {
                                    dataGV = ((MovieResult) movieResult).getData();
                                    cateIdGV = ((MovieResult) movieResult).getCATE_ID();

                                    mAdapterGV.swapData(dataGV);
                                    mProgressBar.setVisibility(View.GONE);
                                    mErrorLayout.setVisibility(View.GONE);

                                    if (mAdapterGV.getCount() == 0) {
                                        mNoDataTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        mNoDataTextView.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    throw new RuntimeException();
                                }
                            });

                            nocateAPI1.setErrorResponseListener(errorMessage -> {
                                if (getView() == null) return;
                                try {
                                    Log.e(FRAGMENT_TAG, errorMessage + "");
                                    mProgressBar.setVisibility(View.GONE);
                                    mErrorLayout.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    throw new RuntimeException();
                                }
                            });

                            nocateAPI1.getAllMovie(params1);
                        } else {
                            // List mode: the list layout is shown and the grid hidden, which
                            // undoes an earlier switch to the grid.
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            mGridLayout.setVisibility(View.GONE);

                            List<MovieCateTabELVAdapter2.Item> items = new ArrayList<>();
                            for (MovieCate movieCate : arrResult) {
                                // Header rows (type 0) appear only when there is more than one
                                // category. For categories A with a1, a2 and B with b1 the rows
                                // are A, a1, a2, B, b1; a single category C with c1, c2 gives just
                                // c1, c2.
                                if (arrResult.size() > 1) {
                                    items.add(new MovieCateTabELVAdapter2.Item(0, movieCate.getCATE_NAME(), movieCate.getCATE_ID()));
                                }
                                for (MovieCateChild movieCateChild : movieCate.getCATE_CHILD()) {
                                    items.add(new MovieCateTabELVAdapter2.Item(1, movieCateChild.getCATE_NAME(), movieCateChild.getCATE_DATA(), movieCateChild.getCATE_ID()));
                                }
                            }

                            // A new adapter replaces the earlier list rather than updating it in
                            // place.
                            mRecyclerView.setAdapter(new MovieCateTabELVAdapter2(getActivity(), items, typeId));
                            mSwipeRefreshLayout.setRefreshing(false);
                            mErrorLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                });

                // A failed refresh only stops the indicator and keeps the list as it was; the
                // message is logged only if stopping the indicator throws.
                movieCateAPI.setErrorResponseListener(errorMessage -> {
                    try {
                        mSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, errorMessage + "");
                    }
                });

                movieCateAPI.getMovieCate(params);
            });
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }


    /**
     * Used for the first load and by the retry button. It shows the full-screen progress bar and
     * hides the error layout before asking for the categories, and both branches of the response
     * hide the progress bar again.
     */
    private void reloadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cate_id", cateId);
        params.put("type_id", typeId);
        params.put("product_id", AppController.bUser.getPRODUCT_ID());

        mProgressBar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);

        movieCateAPI.setCompleteResponseListener(data -> {
            if (getView() == null) return;
            try {
                ArrayList<MovieCate> arrResult = ((MovieCateResult) data).getData();


                // An empty or missing result, or a first category without children, leads to the
                // grid.
                if (arrResult == null || arrResult.isEmpty() || arrResult.get(0).getCATE_CHILD().size() <= 0) {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mGridLayout.setVisibility(View.VISIBLE);
                    // Each pass through this branch installs a new adapter and new listeners,
                    // replacing any from an earlier load.
                    mAdapterGV = new MovieNewTabGVAdapter(getActivity(), dataGV, typeId);
                    mGridView.setAdapter(mAdapterGV);

                    mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
                        MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putString("vodId", dataGV.get(i).getVOD_ID());
                        bundle.putString("vodSingle", dataGV.get(i).getVOD_SINGLE());
                        bundle.putString("typeId", typeId);
                        fragment.setArguments(bundle);

                        int contentTypeId = Constants.MOVIE_TYPE;
                        try {
                            contentTypeId = Integer.parseInt(typeId);
                        } catch (NumberFormatException e) {
                            // keep the default type
                        }
                        ((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment", true, dataGV.get(i).getVOD_ID(), contentTypeId, cateIdGV, "");
                    });

                    mGridView.setOnScrollListener(this);

                    mSwipeRefreshLayout1.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.2));

                    mSwipeRefreshLayout1.setOnRefreshListener(() -> {
                        HashMap<String, String> params1 = new HashMap<>();
                        params1.put("type_id", typeId);
                        params1.put("product_id", AppController.bUser.getPRODUCT_ID());
                        params1.put("start_position", "0");

                        MovieNoCateAPI nocateAPI = new MovieNoCateAPI();
                        nocateAPI.setCompleteResponseListener(movieResult -> {
                            if (getView() == null) return;
                            try {
                                // Same reset as in the list refresh path, so paging restarts from
                                // the new first page.
                                preLast = 0;

                                dataGV = ((MovieResult) movieResult).getData();
                                cateIdGV = ((MovieResult) movieResult).getCATE_ID();

                                mAdapterGV.swapData(dataGV);
                                mSwipeRefreshLayout1.setRefreshing(false);
                                mErrorLayout.setVisibility(View.GONE);
                                if (mAdapterGV.getCount() == 0) {
                                    mNoDataTextView.setVisibility(View.VISIBLE);
                                } else {
                                    mNoDataTextView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                        });

                        nocateAPI.setErrorResponseListener(errorMessage -> {
                            if (getView() == null) return;
                            try {
                                Log.e(FRAGMENT_TAG, errorMessage + "");
                                mSwipeRefreshLayout1.setRefreshing(false);
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                        });

                        nocateAPI.getAllMovie(params1);
                    });

                    // initial load of the grid data
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("type_id", typeId);
                    params1.put("product_id", AppController.bUser.getPRODUCT_ID());
                    params1.put("start_position", "0");

                    MovieNoCateAPI nocateAPI1 = new MovieNoCateAPI();
                    nocateAPI1.setCompleteResponseListener(movieResult -> {
                        if (getView() == null) return;
                        try {
                            dataGV = ((MovieResult) movieResult).getData();
                            cateIdGV = ((MovieResult) movieResult).getCATE_ID();

                            mAdapterGV.swapData(dataGV);
                            mProgressBar.setVisibility(View.GONE);
                            mErrorLayout.setVisibility(View.GONE);
                            if (mAdapterGV.getCount() == 0) {
                                mNoDataTextView.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataTextView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                    });

                    nocateAPI1.setErrorResponseListener(errorMessage -> {
                        if (getView() == null) return;
                        try {
                            Log.e(FRAGMENT_TAG, errorMessage + "");
                            mProgressBar.setVisibility(View.GONE);
                            // Showing the error layout exposes the retry button, which calls
                            // reloadData again.
                            mErrorLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                    });

                    nocateAPI1.getAllMovie(params1);
                } else {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mGridLayout.setVisibility(View.GONE);

                    List<MovieCateTabELVAdapter2.Item> items = new ArrayList<>();
                    for (MovieCate movieCate : arrResult) {
                        if (arrResult.size() > 1) {
                            items.add(new MovieCateTabELVAdapter2.Item(0, movieCate.getCATE_NAME(), movieCate.getCATE_ID()));
                        }
                        for (MovieCateChild movieCateChild : movieCate.getCATE_CHILD()) {
                            items.add(new MovieCateTabELVAdapter2.Item(1, movieCateChild.getCATE_NAME(), movieCateChild.getCATE_DATA(), movieCateChild.getCATE_ID()));
                        }
                    }

                    mRecyclerView.setAdapter(new MovieCateTabELVAdapter2(getActivity(), items, typeId));
                    // Hides the full-screen progress bar shown at the start of reloadData.
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                throw new RuntimeException();
            }
        });

        // The message is logged before the views are touched, so it is recorded even if updating
        // them fails.
        movieCateAPI.setErrorResponseListener(errorMessage -> {
            Log.e(FRAGMENT_TAG, errorMessage + "");
            try {
                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, errorMessage + "");
            }
        });

        movieCateAPI.getMovieCate(params);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as Fragment.onCreateView must return the view for the
        // framework to add.
        View view = inflater.inflate(R.layout.fragment_movie_cate_tab, container, false);
        unbinder = ButterKnife.bind(this, view);

        // init RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows ready so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(20);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // get typeId, cateId from arguments
            typeId = bundle.getString("typeId");
            cateId = bundle.getString("cateId");

            // The delayed init is posted only when arguments exist.
            handler.postDelayed(runnable, 1500);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (handler != null) {
            // Cancels an init still pending, so it cannot run after the views below are unbound.
            handler.removeCallbacks(runnable);
        }

        // After unbind the bound view fields are null, which is why the response handlers check
        // getView() first.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A layout pass also calls onScroll, so a failed page is asked again only after the
        // user scrolls by hand.
        if (pageFailed && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            // Clearing preLast matters because, after a failure, onScroll keeps reporting the same
            // end position and would otherwise skip it forever.
            pageFailed = false;
            preLast = 0;
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last item is visible when first plus visible equals the total; for example first 10,
        // visible 8, total 18 gives 18 == 18.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
            if (preLast != (firstVisibleItem + visibleItemCount)) {
                //to avoid multiple calls for last item
                preLast = firstVisibleItem + visibleItemCount;

                mLoadingBar.setVisibility(View.VISIBLE);

                HashMap<String, String> params = new HashMap<>();
                params.put("type_id", typeId);
                params.put("product_id", AppController.bUser.getPRODUCT_ID());
                // The next page starts at the number of movies already in the adapter; with 18
                // loaded it asks from position 18.
                params.put("start_position", mAdapterGV.getCount() + "");

                // Each page uses its own MovieNoCateAPI, so page requests do not share or replace
                // listeners.
                MovieNoCateAPI movieNoCateAPI = new MovieNoCateAPI();
                movieNoCateAPI.setCompleteResponseListener(data -> {
                    try {
                        ArrayList<Movie> arrNoCate = ((MovieResult) data).getData();

                        // The progress indicator at the foot of the grid is hidden once a page
                        // arrives.
                        mAdapterGV.updateData(arrNoCate);
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "error load more data");
                    }
                });

                // A failed page is logged and hides the progress indicator; the user's next scroll
                // at the bottom requests the page again.
                movieNoCateAPI.setErrorResponseListener(errorMessage -> {
                    Log.e(FRAGMENT_TAG, errorMessage + "");
                    if (getView() == null) return;
                    // preLast keeps the failed end position, so onScroll ignores the bottom until
                    // a manual scroll clears it in onScrollStateChanged.
                    pageFailed = true;
                    mLoadingBar.setVisibility(View.GONE);
                });


                movieNoCateAPI.getAllMovie(params);
            }
        }
    }

}
