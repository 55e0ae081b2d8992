/*
 * Lists the episodes of one VOD in a grid and starts playback of the tapped episode. onCreateView
 * reads vodId and typeId from the arguments and, only when arguments exist, calls init. init
 * requests the series for vod_id and member_id, builds a new adapter from the result and sets the
 * click handler. A tap marks the episode in the adapter with setDef, opens the player panel, and
 * either sends playback to a connected device or plays it here; then reloadData fetches the list
 * again, swaps it into the existing adapter and sets the click handler again with the new list.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import vn.com.welmenia.sctvonline.adapter.MovieSeriesTabGVAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieSeries;
import vn.com.welmenia.sctvonline.model.movie.MovieSeriesResult;
import vn.com.welmenia.sctvonline.restapi.movie.MovieSeriesAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MovieSeriesTabFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "MovieSeriesTabFragment";

    @BindView(R.id.grid_view)
    GridView mGridView;

    private MovieSeriesTabGVAdapter mAdapter;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;

    @BindView(R.id.retry_button)
    Button mRetryButton;

    private Unbinder unbinder;

    /**
     * Shared by init and reloadData; each sets its own listeners on it right before its request.
     */
    private MovieSeriesAPI movieSeriesAPI = new MovieSeriesAPI();

    /**
     * Both come from the arguments and stay null when the bundle lacks them; a null vodId is still
     * sent as the vod_id value.
     */
    private String vodId;
    private String typeId;

    public MovieSeriesTabFragment() {
        // Required empty public constructor
    }

    public static MovieSeriesTabFragment newInstance() {
        return new MovieSeriesTabFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_tab, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        MovieSeriesTabFragment fragment = this;

        // Without arguments no request is made, the grid stays without an adapter and the retry
        // button has no handler.
        if (bundle != null) {
            vodId = bundle.getString("vodId");
            typeId = bundle.getString("typeId");

            init();

            // Retry runs the whole first load again, including building a new adapter.
            mRetryButton.setOnClickListener(v -> fragment.init());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows the progress bar and hides the error layout, then requests the series list; on failure
     * hides the progress bar and shows the error layout with its retry button.
     */
    public void init() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);

            HashMap<String, String> param = new HashMap<>();
            param.put("vod_id", vodId);
            param.put("member_id", AppController.bUser.getMEMBER_ID() + "");

            MovieSeriesTabFragment fragment = this;

            movieSeriesAPI.setCompleteResponseListener((MovieSeriesAPI.OnCompleteResponseListener) result -> {
                try {
                    ArrayList<MovieSeries> data = ((MovieSeriesResult) result).getData();

                    // A new adapter is built on each successful init, so a retry replaces the
                    // grid's contents entirely.
                    mAdapter = new MovieSeriesTabGVAdapter(getActivity(), data);

                    mGridView.setAdapter(mAdapter);

                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);

                    // The handler captures this response's list, so positions are looked up in the
                    // same list the adapter was built from.
                    mGridView.setOnItemClickListener((parent, view, position, id) -> {
                        mAdapter.setDef(data.get(position).getSERIES_PARTITION());
                        // A null or non-numeric typeId makes Integer.parseInt throw
                        // NumberFormatException, which keeps the Constants.MOVIE_TYPE fallback.
                        int typeId = Constants.MOVIE_TYPE;
                        try {
                            typeId = Integer.parseInt(fragment.typeId);
                        } catch (NumberFormatException ignored) {
                        }
                        ((MainActivity) getActivity()).initializeDraggablePanel(MoviePlayFragment.newInstance(), "MoviePlayFragment", false, data.get(position).getSERIES_PARTITION(), typeId, "", "");

                        // With another device connected, playback is sent there instead of started
                        // on this device.
                        if (AppController.isConnectedOtherDevice) {
                            ((MainActivity) getActivity()).sendPlayVod(false);
                        } else {
                            ((MainActivity) getActivity()).performPlayMovie();
                        }
                        // After starting playback the list is fetched again and swapped into the
                        // current adapter.
                        reloadData();
                    });
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                }
            });

            movieSeriesAPI.setErrorResponseListener(strError -> {
                Log.e(FRAGMENT_TAG, "" + strError);
                try {
                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                }
            });

            movieSeriesAPI.getMovieSeries(param);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    /**
     * Needs mAdapter from an earlier successful init; with it still null, swapDataSet throws and
     * the catch block logs it. No progress bar is shown and a failure is only logged.
     */
    public void reloadData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("vod_id", vodId);
        param.put("member_id", AppController.bUser.getMEMBER_ID() + "");

        MovieSeriesTabFragment fragment = this;

        movieSeriesAPI.setCompleteResponseListener((MovieSeriesAPI.OnCompleteResponseListener) result -> {
            try {
                ArrayList<MovieSeries> data = ((MovieSeriesResult) result).getData();

                mAdapter.swapDataSet(data);

                // Set again with the new list, so later taps look up positions in the data now
                // shown.
                mGridView.setOnItemClickListener((parent, view, position, id) -> {
                    mAdapter.setDef(data.get(position).getSERIES_PARTITION());
                    int typeId = Constants.MOVIE_TYPE;
                    try {
                        typeId = Integer.parseInt(fragment.typeId);
                    } catch (NumberFormatException ignored) {
                    }
                    ((MainActivity) getActivity()).initializeDraggablePanel(MoviePlayFragment.newInstance(), "MoviePlayFragment", false, data.get(position).getSERIES_PARTITION(), typeId, "", "");

                    if (AppController.isConnectedOtherDevice) {
                        ((MainActivity) getActivity()).sendPlayVod(false);
                    } else {
                        ((MainActivity) getActivity()).performPlayMovie();
                    }
                    reloadData();
                });
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "movie get series error");
            }
        });

        // A failed refresh leaves the grid showing the previous list.
        movieSeriesAPI.setErrorResponseListener(strError -> {
            Log.e(FRAGMENT_TAG, "movie get series error");
        });

        movieSeriesAPI.getMovieSeries(param);
    }

}
