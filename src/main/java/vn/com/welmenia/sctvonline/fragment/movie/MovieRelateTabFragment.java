/*
 * Shows movies related to one vodId and vodCate in a grid with pull-to-refresh, a progress bar for
 * the first load, and an error panel with a retry button. onCreateView binds the views and then
 * calls init. init installs the adapter and click handler, wires retry to loadData, starts the
 * first load and sets up the refresh handler. The loaded list and cateLogId are stored in fields,
 * replaced by each successful response, and read by the click handler when a movie is opened in
 * MainActivity's draggable panel. Each load registers fresh listeners on the shared API object
 * right before sending its request.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import vn.com.welmenia.sctvonline.restapi.movie.MovieRelateAPI;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MovieRelateTabFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MovieRelateTabFragment";

    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.retry_button)
    Button mRetryButton;

    private MovieNewTabGVAdapter mAdapter;
    private MovieRelateAPI movieRelateAPI = new MovieRelateAPI();
    /**
     * Starts empty so the adapter can be installed before any response; each response later
     * replaces the field with its own list.
     */
    private ArrayList<Movie> data = new ArrayList<>();
    /**
     * Empty until the first successful response; passed to the player panel on each click.
     */
    private String cateLogId = "";

    private Unbinder unbinder;

    /**
     * vodCate arrives as "0" when the arguments lack it; vodId may be null and is sent as is.
     */
    private void init(final String vodId, final String typeId, final String vodCate) {
        // The adapter starts with the empty list; later responses hand it the new list through
        // swapData.
        mAdapter = new MovieNewTabGVAdapter(getActivity(), data, typeId);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                Bundle bundle = new Bundle();
                // Reads the data field at click time, which is the list last given to the adapter,
                // so positions line up.
                bundle.putString("vodId", data.get(position).getVOD_ID());
                bundle.putString("vodSingle", data.get(position).getVOD_SINGLE());
                bundle.putString("typeId", typeId);
                bundle.putString("vodCate", vodCate);
                fragment.setArguments(bundle);
                // Falls back to Constants.MOVIE_TYPE when typeId is null or not a number; "7"
                // would give 7.
                int typeID = Constants.MOVIE_TYPE;
                try {
                    typeID = Integer.parseInt(typeId);
                } catch (NumberFormatException ignored) {

                }

                ((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment", true, data.get(position).getVOD_ID(), typeID, cateLogId, "");
            }
        });

        // Retry reruns the full first-load path, which shows the progress bar and hides the error
        // panel again.
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(vodId, vodCate);
            }
        });

        // Runs after the adapter exists, so a response can swap its list into it.
        loadData(vodId, vodCate);

        // Refresh sends the same request as loadData but reports progress through the refresh
        // spinner instead of the progress bar and error panel.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    HashMap<String, String> request = new HashMap<>();

                    request.put("vod_id", vodId);
                    request.put("vod_cate", vodCate);

                    movieRelateAPI.setCompleteResponseListener(new MovieRelateAPI.OnCompleteResponseListener() {
                        @Override
                        public void OnCompleteResponse(Object result) {
                            // unbind nulls the refresh layout, so a response arriving after the
                            // view is gone is dropped.
                            if (mSwipeRefreshLayout == null) {
                                return;
                            }
                            try {
                                // Replacing the field keeps the click handler in step with what
                                // the grid shows.
                                data = ((MovieResult) result).getData();
                                cateLogId = ((MovieResult) result).getCATE_LOG_ID();

                                mAdapter.swapData(data);

                                mSwipeRefreshLayout.setRefreshing(false);

                                // A successful refresh also clears an error panel left by a failed
                                // first load.
                                mErrorLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                        }
                    });

                    movieRelateAPI.setErrorResponseListener(new MovieRelateAPI.OnErrorResponseListener() {
                        @Override
                        public void OnErrorResponse(String error) {
                            // Concatenating with "" logs the text "null" when no message is given.
                            Log.e(FRAGMENT_TAG, error + "");
                            if (mSwipeRefreshLayout == null) {
                                return;
                            }

                            // On failure only the spinner stops; the grid keeps the previous list
                            // and the error panel is not shown.
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });

                    // Sent after both listeners are registered on the shared API object.
                    movieRelateAPI.getMovieRelateList(request);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                }
            }
        });
    }

    /**
     * Shared by the first load and the retry button.
     */
    private void loadData(String vodId, String vodCate) {
        try {
            // Reset the panels before sending, so a retry clears an earlier error.
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            HashMap<String, String> request = new HashMap<>();

            request.put("vod_id", vodId);
            request.put("vod_cate", vodCate);

            movieRelateAPI.setCompleteResponseListener(new MovieRelateAPI.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    // unbind nulls the progress bar, so responses arriving after the view is
                    // destroyed are ignored.
                    if (mProgressBar == null) {
                        return;
                    }
                    try {
                        data = ((MovieResult) result).getData();
                        cateLogId = ((MovieResult) result).getCATE_LOG_ID();
                        // Passes the new list to the existing adapter instead of creating a new
                        // one.
                        mAdapter.swapData(data);

                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                }
            });

            movieRelateAPI.setErrorResponseListener(new MovieRelateAPI.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String error) {
                    Log.e(FRAGMENT_TAG, error + "");
                    if (mProgressBar == null) {
                        return;
                    }

                    mProgressBar.setVisibility(View.GONE);
                    // A failed load hides the progress bar and shows the error panel with its
                    // retry button.
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            });

            movieRelateAPI.getMovieRelateList(request);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    public static MovieRelateTabFragment newInstance() {
        return new MovieRelateTabFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Bundle bundle = getArguments();

        View view = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (bundle != null) {
            // init needs the bound views, so it runs only after binding; without arguments the
            // grid gets no adapter or handlers.
            init(bundle.getString("vodId"), bundle.getString("typeId"), bundle.getString("vodCate", "0"));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which the response listeners check for.
        unbinder.unbind();
    }
}
