/*
 * Shows the episodes of one series in a grid and opens the chosen episode in the player.
 * loadSeries fetches the list for the vodId argument, builds a new adapter and wires item clicks,
 * switching the progress bar and error panel as it goes. refreshSeries repeats the fetch but
 * pushes the data into that same adapter. Both calls register fresh success and error listeners on
 * the one shared api object before sending, and every click handler ends by calling refreshSeries.
 * The vodId and typeId fields are set only from the fragment arguments read in onCreateView.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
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
import vn.com.welmenia.sctvonline.api.movie.MovieSeriesApi;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieSeriesTabGVAdapter;
import vn.com.welmenia.sctvonline.model.movie.MovieSeries;
import vn.com.welmenia.sctvonline.model.movie.MovieSeriesResult;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MovieSeriesTabFragment extends BaseFragment {

    @Bind(R.id.grid_view)
    GridView mGridView;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.error_layout)
    LinearLayout mErrorLayout;
    @Bind(R.id.retry_button)
    Button mRetryButton;

    /**
     * One request object serves every load and refresh, and each call replaces its listeners.
     */
    private MovieSeriesApi api = new MovieSeriesApi();

    private MovieSeriesTabGVAdapter adapter;
    private String vodId;
    private String typeId;

    /**
     * Sets no arguments, so this fragment loads nothing until the caller supplies a Bundle with
     * vodId and typeId keys.
     */
    public static MovieSeriesTabFragment newInstance() {
        MovieSeriesTabFragment f = new MovieSeriesTabFragment();
        return f;
    }

    /**
     * Builds the adapter from scratch, so this call must succeed before refreshSeries can update
     * the grid. Any exception while preparing or sending is only logged.
     */
    public void loadSeries() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);

            //gui request len
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("vod_id", vodId);
            // String concatenation turns the member id into text, whatever its type.
            params.put("member_id", "" + AppController.memberInfo.getMEMBER_ID());
            // Set up the success response listener
            api.setSuccessListener(new MovieSeriesApi.MovieSeriesSuccessListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        final MovieSeriesResult data = (MovieSeriesResult) response;
                        final ArrayList<MovieSeries> movieSeriesList = data.getData();

                        // The list captured here is the one the click handler below indexes by
                        // position.
                        adapter = new MovieSeriesTabGVAdapter(getActivity(), movieSeriesList);
                        mGridView.setAdapter(adapter);

                        mProgressBar.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.GONE);

                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Marks the clicked episode's partition as selected before the
                                // play fragment opens.
                                adapter.setSelectedPartition(movieSeriesList.get(position).getSERIES_PARTITION());

                                // falls back to type 2 when typeId is not a number
                                int typeIdValue = 2;
                                try {
                                    // For example, "5" gives 5, while "abc" or a null typeId
                                    // throws NumberFormatException and leaves 2.
                                    typeIdValue = Integer.parseInt(typeId);
                                } catch (NumberFormatException e) {
                                }

                                ((MainActivity) getActivity()).addPlayFragment(MoviePlayFragment.newInstance(), "MoviePlayFragment",
                                        false, movieSeriesList.get(position).getSERIES_PARTITION(), typeIdValue, "");

                                // An open player panel is updated in place; otherwise the panel is
                                // shown.
                                if (AppController.isPlayerOpen) {
                                    ((MainActivity) getActivity()).updatePlayerPanel(false);
                                } else {
                                    ((MainActivity) getActivity()).showPlayerPanel();
                                }

                                // Re-fetches the list into the current adapter rather than
                                // rebuilding it.
                                refreshSeries();
                            }
                        });

                    } catch (Exception e) {
                        // This also catches the NullPointerException raised when a response
                        // arrives after onDestroyView has nulled the bound views.
                        Log.e("MovieSeriesTabFragment", "Unknown Error");
                    }
                }
            });

            // Set up the error response listener
            api.setErrorListener(new MovieSeriesApi.MovieSeriesErrorListener() {
                @Override
                public void onError(String errorMessage) {
                    Log.e("MovieSeriesTabFragment", "" + errorMessage);
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        // The error panel holds the retry button, which calls loadSeries again.
                        mErrorLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e("MovieSeriesTabFragment", "Unknown Error");
                    }
                }
            });

            // Send the request
            api.sendRequest(params);
        } catch (Exception e) {
            Log.e("MovieSeriesTabFragment", "Unknown Error");
        }
    }

    /**
     * Sends the same request as loadSeries but changes no spinner or error panel. It calls
     * adapter.setData, so if loadSeries has not yet succeeded, the adapter is null and the
     * resulting exception is caught and logged.
     */
    public void refreshSeries() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vod_id", vodId);
        params.put("member_id", "" + AppController.memberInfo.getMEMBER_ID());

        // Set up the success response listener
        api.setSuccessListener(new MovieSeriesApi.MovieSeriesSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    final MovieSeriesResult data = (MovieSeriesResult) response;
                    final ArrayList<MovieSeries> movieSeriesList = data.getData();

                    adapter.setData(movieSeriesList);

                    // The click listener is replaced so that positions index the newly fetched
                    // list, not the previous one.
                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            adapter.setSelectedPartition(movieSeriesList.get(position).getSERIES_PARTITION());

                            // falls back to type 2 when typeId is not a number
                            int typeIdValue = 2;
                            try {
                                typeIdValue = Integer.parseInt(typeId);
                            } catch (NumberFormatException e) {
                            }

                            ((MainActivity) getActivity()).addPlayFragment(MoviePlayFragment.newInstance(), "MoviePlayFragment",
                                    false, movieSeriesList.get(position).getSERIES_PARTITION(), typeIdValue, "");

                            if (AppController.isPlayerOpen) {
                                ((MainActivity) getActivity()).updatePlayerPanel(false);
                            } else {
                                ((MainActivity) getActivity()).showPlayerPanel();
                            }

                            refreshSeries();
                        }
                    });

                } catch (Exception e) {
                    Log.e("MovieSeriesTabFragment", "movie get series error");
                }
            }
        });

        // Set up the error response listener
        api.setErrorListener(new MovieSeriesApi.MovieSeriesErrorListener() {
            @Override
            public void onError(String errorMessage) {
                // A failed refresh leaves the grid showing the previous list.
                Log.e("MovieSeriesTabFragment", "movie get series error");
            }
        });

        // Send the request
        api.sendRequest(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movie_series_tab, container, false);
        // Binding must happen before loadSeries, which uses the progress bar, error layout and
        // grid.
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        // Without arguments, nothing loads and the retry button gets no handler.
        if (args != null) {
            vodId = args.getString("vodId");
            typeId = args.getString("typeId");

            loadSeries();

            mRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadSeries();
                }
            });
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so callbacks that arrive later find them null.
        ButterKnife.unbind(this);
    }
}
