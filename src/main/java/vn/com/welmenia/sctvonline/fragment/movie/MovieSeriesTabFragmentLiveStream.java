/*
 * Shows the episodes of one VOD in a grid without any tap handling. onCreateView reads vodId and
 * typeId from the arguments and, only when arguments exist, calls init, which requests the series
 * for vod_id and member_id and builds a new adapter from the result. reloadData repeats the
 * request and swaps the new list into the existing adapter. Both methods replace the listeners on
 * the one movieSeriesAPI before each request.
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
import vn.com.welmenia.sctvonline.adapter.MovieSeriesTabGVAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieSeries;
import vn.com.welmenia.sctvonline.model.movie.MovieSeriesResult;
import vn.com.welmenia.sctvonline.restapi.movie.MovieSeriesAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MovieSeriesTabFragmentLiveStream extends MyBaseFragment {

    /**
     * The tag text matches MovieSeriesTabFragment's, so log lines from both tabs carry the same
     * tag.
     */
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
     * Shared by init and reloadData; each sets its listeners right before its request.
     */
    private MovieSeriesAPI movieSeriesAPI = new MovieSeriesAPI();

    private String vodId;
    private String typeId;

    public MovieSeriesTabFragmentLiveStream() {
        // Required empty public constructor
    }

    public static MovieSeriesTabFragmentLiveStream newInstance() {
        return new MovieSeriesTabFragmentLiveStream();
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

        MovieSeriesTabFragmentLiveStream fragment = this;

        // Without arguments nothing is requested and the retry button gets no handler.
        if (bundle != null) {
            vodId = bundle.getString("vodId");
            typeId = bundle.getString("typeId");

            init();

            // Retry runs the first load again and builds a new adapter.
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
     * Shows the progress bar and hides the error layout, then requests the list; on failure the
     * error layout with the retry button is shown.
     */
    public void init() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);

            HashMap<String, String> param = new HashMap<>();
            param.put("vod_id", vodId);
            param.put("member_id", AppController.bUser.getMEMBER_ID() + "");

            movieSeriesAPI.setCompleteResponseListener((MovieSeriesAPI.OnCompleteResponseListener) result -> {
                try {
                    ArrayList<MovieSeries> data = ((MovieSeriesResult) result).getData();

                    // Each successful init builds a new adapter and sets it on the grid, replacing
                    // any earlier one.
                    mAdapter = new MovieSeriesTabGVAdapter(getActivity(), data);

                    mGridView.setAdapter(mAdapter);

                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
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
     * Depends on mAdapter from a successful init; otherwise swapDataSet throws and the catch block
     * logs it.
     */
    public void reloadData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("vod_id", vodId);
        param.put("member_id", AppController.bUser.getMEMBER_ID() + "");

        movieSeriesAPI.setCompleteResponseListener((MovieSeriesAPI.OnCompleteResponseListener) result -> {
            try {
                ArrayList<MovieSeries> data = ((MovieSeriesResult) result).getData();

                mAdapter.swapDataSet(data);
            } catch (Exception e) {
                Log.e(FRAGMENT_TAG, "movie get series error");
            }
        });

        // Errors are only logged, and the grid keeps the list it had.
        movieSeriesAPI.setErrorResponseListener(strError -> {
            Log.e(FRAGMENT_TAG, "movie get series error");
        });

        movieSeriesAPI.getMovieSeries(param);
    }

}
