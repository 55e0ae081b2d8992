/*
 * Shows the movies of one category in a grid that MovieCateDetailAPI fills page by page.
 * onCreateView binds the views and, when arguments are present, init wires the click, scroll,
 * retry and pull-to-refresh handlers and starts the first load. The first load, a retry and a
 * refresh all request from position zero and replace the grid contents. Scrolling to the end asks
 * for the next page, starting at the current adapter count, and appends it. The field preLast
 * records the end position already requested, and each full reload sets it back to zero so the end
 * can trigger again.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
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
import vn.com.welmenia.sctvonline.restapi.movie.MovieCateDetailAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MovieCateDetailFragment extends MyBaseFragment implements AbsListView.OnScrollListener {

    public static final String FRAGMENT_TAG = "MovieCateDetailFragment";
    private Unbinder unbinder;
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.loading_bar)
    ProgressBar mLoadingBar;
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
    /**
     * One API instance serves reload and refresh, and each sets its own listener pair right
     * before its request, replacing the previous pair. Load-more uses its own instance.
     */
    private MovieCateDetailAPI movieCateDetailAPI = new MovieCateDetailAPI();
    private MovieCateDetailAPI movieCateMoreAPI = new MovieCateDetailAPI();
    private String cateId;
    private MovieNewTabGVAdapter mAdapter;
    /**
     * End position at which the last load-more was issued. onScroll only requests when the current
     * end differs from it, and zero lets any non-empty end trigger.
     */
    private int preLast = 0;
    /**
     * Set when a page fails; the user's next scroll lets the same end position load again.
     */
    private boolean pageFailed = false;
    /**
     * Current page list. The click handler reads the clicked movie from it by grid position, and
     * each reload or refresh replaces it with the new result.
     */
    private ArrayList<Movie> data = new ArrayList();

    public MovieCateDetailFragment() {
    }

    /**
     * Needs the views already bound, so it runs only from onCreateView after ButterKnife.bind.
     * typeId goes to the adapter and into every play request built by the click handler.
     */
    private void init(final String typeId) {
        mAdapter = new MovieNewTabGVAdapter(getActivity(), data, typeId);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
                    MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("vodId", data.get(position).getVOD_ID());
                    bundle.putString("vodSingle", data.get(position).getVOD_SINGLE());
                    bundle.putString("typeId", typeId);
                    bundle.putString("vodCate", cateId);
                    fragment.setArguments(bundle);

                    // A typeId that does not parse as an int falls back to Constants.MOVIE_TYPE
                    // for the panel, while the bundle still carries the raw string.
                    int typeIdValue = Constants.MOVIE_TYPE;
                    try {
                        typeIdValue = Integer.parseInt(typeId);
                    } catch (NumberFormatException e) {
                    }
                    ((MainActivity) getActivity()).initializeDraggablePanel(
                            fragment, "MoviePlayFragment", true,
                            data.get(position).getVOD_ID(), typeIdValue, cateId, "");
                }
        );

        mGridView.setOnScrollListener(this);
        mRetryButton.setOnClickListener(v -> {
            reloadData();
        });
        // The first page loads behind the full-screen progress bar. Pull-to-refresh below sends
        // the same request but shows only the swipe spinner.
        reloadData();
        // The pull has to travel 40% of the screen height before a refresh fires, e.g. 800 px on a
        // 2000 px tall screen.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.4));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("product_id", AppController.bUser.getPRODUCT_ID());
                params.put("cate_id", cateId);
                params.put("start_position", "0");
                movieCateDetailAPI.setCompleteResponseListener((MovieCateDetailAPI.OnCompleteResponseListener) result -> {
                    try {
                        // Clearing preLast lets the end of the refreshed list start a load-more
                        // again.
                        preLast = 0;
                        data = ((MovieResult) result).getData();
                        mAdapter.swapData(data);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mErrorLayout.setVisibility(View.GONE);
                        if (mAdapter.getCount() == 0)
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        else mNoDataTextView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "onComplete error");
                    }
                });
                // On failure only the spinner stops. The existing grid stays, and no error layout
                // is shown, unlike in reloadData.
                movieCateDetailAPI.setErrorResponseListener((MovieCateDetailAPI.OnErrorResponseListener) error -> {
                    try {
                        mSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "" + error);
                    }
                });
                movieCateDetailAPI.getMovieList(params);
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "Unknown Error");
            }
        });
    }

    public static MovieCateDetailFragment newInstance() {
        MovieCateDetailFragment fragment = new MovieCateDetailFragment();
        return fragment;
    }

    /**
     * Requests the first page and replaces the grid, showing the progress bar meanwhile. It serves
     * both the initial load and the retry button.
     */
    private void reloadData() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);

            HashMap<String, String> params = new HashMap<>();
            params.put("product_id", AppController.bUser.getPRODUCT_ID());
            params.put("cate_id", cateId);
            params.put("start_position", "0");

            movieCateDetailAPI.setCompleteResponseListener((MovieCateDetailAPI.OnCompleteResponseListener) result -> {
                try {
                    preLast = 0;
                    data = ((MovieResult) result).getData();
                    mAdapter.swapData(data);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                    if (mAdapter.getCount() == 0)
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    else mNoDataTextView.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "onComplete error");
                }
            });
            // A failed first page hides the progress bar and shows the error layout, whose retry
            // button calls this method again.
            movieCateDetailAPI.setErrorResponseListener((MovieCateDetailAPI.OnErrorResponseListener) error -> {
                Log.e(FRAGMENT_TAG, "" + error);
                try {
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "" + error);
                }
            });
            movieCateDetailAPI.getMovieList(params);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments init is never called, so the grid gets no adapter, no listeners and no
        // request.
        if (arguments != null) {
            // typeId defaults to "2" when the key is absent. cateId has no default and is sent as
            // given in every request.
            String typeId = arguments.getString("typeId", "2");
            cateId = arguments.getString("cateId");
            String cateName = arguments.getString("cateName");
            ((MainActivity) getActivity()).setTitle(cateName);
            init(typeId);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. A response that arrives later meets null views inside the
        // listeners' try blocks and is only logged.
        unbinder.unbind();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A layout pass also calls onScroll, so a failed page is asked again only after the
        // user scrolls by hand.
        if (pageFailed && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            // Clearing preLast makes the next onScroll at the list end differ from it, so the
            // failed page is requested again. Its start_position is the same, because the adapter
            // count has not changed.
            pageFailed = false;
            preLast = 0;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 20 items and rows 12 through 19 visible, 12 + 8 = 20 equals the total, so
        // the end is reached. An empty grid gives 0 == 0, but preLast is also 0, so nothing is
        // requested.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) { //to avoid multiple calls for last item
                preLast = lastItem;
                // --> Gọi hàm load thêm ở đây <--
                mLoadingBar.setVisibility(View.VISIBLE);
                HashMap<String, String> params = new HashMap();
                params.put("product_id", AppController.bUser.getPRODUCT_ID());
                params.put("cate_id", cateId);
                // The next page starts where the adapter ends, e.g. 20 after the first 20 items.
                // Once that page is appended the total grows, and the new end moves past preLast.
                params.put("start_position", mAdapter.getCount() + "");
                movieCateMoreAPI.setCompleteResponseListener((MovieCateDetailAPI.OnCompleteResponseListener) result -> {
                    try {
                        ArrayList<Movie> listAddMore = ((MovieResult) result).getData();
                        // Appends the page. An empty page adds nothing, so the end stays equal to
                        // preLast and no further request follows until a reload, refresh or
                        // failed-page retry.
                        mAdapter.updateData(listAddMore);
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "error load more data");
                    }
                });
                movieCateMoreAPI.setErrorResponseListener((MovieCateDetailAPI.OnErrorResponseListener) error -> {
                    Log.e(FRAGMENT_TAG, "" + error);
                    // preLast keeps the failed end, so later layout passes do not retry.
                    // onScrollStateChanged clears it on the next scroll by the user.
                    pageFailed = true;
                    try {
                        mLoadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "" + error);
                    }
                });
                movieCateMoreAPI.getMovieList(params);
            }
        }
    }
}
