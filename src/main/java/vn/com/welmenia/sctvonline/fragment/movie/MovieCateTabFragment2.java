/*
 * Shows a vertical list of movie categories for one type id, fetched through MovieCateAPI2 and
 * rendered by a MovieCateAdapter2. onCreateView binds the views, reads typeId from the arguments
 * and then calls init. init wires the retry button, starts the first load and sets up
 * pull-to-refresh. loadData and the refresh listener send the same type_id and product_id query,
 * and each replaces the adapter on success. They differ in the indicator they drive: the progress
 * bar for a normal load, the swipe spinner for a pull. Before each request, both re-install their
 * listeners on the one shared movieCateAPI instance.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.MovieCateAdapter2;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieCate2;
import vn.com.welmenia.sctvonline.model.movie.MovieCateResult2;
import vn.com.welmenia.sctvonline.restapi.movie.MovieCateAPI2;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MovieCateTabFragment2 extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MovieCateTabFragment2";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.retry_button)
    Button mRetryButton;

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which sets the five view
     * fields back to null.
     */
    private Unbinder unbinder;

    /**
     * One API object per fragment, shared by the first load, retries and refreshes; each of them
     * sets its own listeners on it just before calling getMovieCate.
     */
    private MovieCateAPI2 movieCateAPI = new MovieCateAPI2();
    /**
     * Stays null when the fragment has no arguments; it is sent as type_id and handed to every
     * adapter built below.
     */
    private String typeId;

    public static MovieCateTabFragment2 newInstance() {
        return new MovieCateTabFragment2();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_cate_tab_2, container, false);
        // Binding must come before the RecyclerView setup and init, since both use the bound
        // fields.
        unbinder = ButterKnife.bind(MovieCateTabFragment2.this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows cached, so scrolling back over recently seen categories
        // reuses them without rebinding.
        mRecyclerView.setItemViewCacheSize(20);

        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString("typeId");
        }

        // Called after typeId is read so that the first request already carries it.
        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; a response arriving later throws inside the
        // listeners' try blocks and is only logged or printed.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void init() {
        try {
            // Retry takes the same path as the first load: the progress bar shows again and the
            // error layout hides.
            mRetryButton.setOnClickListener(view -> {
                loadData();
            });

            loadData();

            // The pull must travel 40% of scrHeight before a refresh fires, e.g. 768 when
            // scrHeight is 1920.
            mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.4));
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                // Refresh builds the same query itself instead of calling loadData, so the
                // progress bar stays hidden and only the swipe spinner shows.
                HashMap<String, String> map = new HashMap<>();
                map.put("type_id", typeId);
                map.put("product_id", AppController.bUser.getPRODUCT_ID());
                movieCateAPI.setCompleteResponseListener(response -> {
                    try {
                        ArrayList<MovieCate2> data = ((MovieCateResult2) response).getData();
                        // The emptiness check runs before the filter below, so a response whose
                        // categories are all empty still takes this branch and shows an empty
                        // list.
                        if (data != null && data.size() > 0) {
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            // Drop categories that have no items
                            for (int i = 0; i < data.size(); i++) {
                                // Stepping i back after a removal rechecks the element that
                                // shifted into slot i: with item counts [0, 0, 3], index 0 is
                                // removed twice and one category remains.
                                if (data.get(i).getDATA().size() == 0) {
                                    data.remove(i);
                                    i--;
                                }
                            }
                            // Each successful refresh installs a new adapter built from the
                            // filtered list rather than updating the old one.
                            mRecyclerView.setAdapter(new MovieCateAdapter2(getActivity(), data, typeId));
                            mSwipeRefreshLayout.setRefreshing(false);
                            mErrorLayout.setVisibility(View.GONE);
                        } else {
                            // A null or empty list stops the spinner, hides the list container and
                            // shows the error layout, whose retry button goes through loadData.
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.GONE);
                            mErrorLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // A failed refresh only stops the spinner; the list already on screen stays as it
                // was.
                movieCateAPI.setErrorResponseListener(error -> {
                    try {
                        mSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Log.e("MovieCateTabFragment2", "" + error);
                    }
                });
                movieCateAPI.getMovieCate(map);
            });
        } catch (Exception e) {
            Log.e("MovieCateTabFragment2", "Unknown Error");
        }
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type_id", typeId);
        map.put("product_id", AppController.bUser.getPRODUCT_ID());
        // Shown before the request so that a retry from the error state looks like a fresh load.
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        movieCateAPI.setCompleteResponseListener(response -> {
            try {
                ArrayList<MovieCate2> data = ((MovieCateResult2) response).getData();
                if (data != null && data.size() > 0) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // Drop categories that have no items
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getDATA().size() == 0) {
                            data.remove(i);
                            i--;
                        }
                    }
                    mRecyclerView.setAdapter(new MovieCateAdapter2(getActivity(), data, typeId));
                    // This path never touches the swipe spinner, because loadData does not start
                    // it.
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                } else {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        movieCateAPI.setErrorResponseListener(error -> {
            try {
                // A failed load hides the progress bar and shows the error layout, whose retry
                // button calls loadData again.
                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e("MovieCateTabFragment2", "" + error);
            }
        });
        movieCateAPI.getMovieCate(map);
    }
}
