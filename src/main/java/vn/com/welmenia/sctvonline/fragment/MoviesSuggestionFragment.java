/*
 * Lists suggested movies for one type in a vertical RecyclerView, with a retry panel and
 * pull-to-refresh. The type id arrives through the arguments written by newInstance. onCreateView
 * hands off to setupRecyclerView, which installs an empty adapter, wires retry and refresh, and
 * starts the first loadSuggestions. The first load, retries and swipe refreshes all send type_id
 * and product_id through one shared api object, each registering its own success and error
 * listeners first. A response whose result field is "1" and whose list is non-empty replaces the
 * adapter; an empty list shows the no-data text instead.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.api.movie.MovieSuggestionApi;
import vn.com.welmenia.sctvonline.adapter.MovieSuggestionAdapter;
import vn.com.welmenia.sctvonline.model.movie.MovieSuggestion;
import vn.com.welmenia.sctvonline.model.movie.MovieSuggestionResult;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MoviesSuggestionFragment extends BaseFragment {

    @Bind(R.id.no_data_text_view)
    TextView mNoDataTextView;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.error_layout)
    LinearLayout mErrorLayout;
    @Bind(R.id.retry_button)
    Button mRetryButton;

    /**
     * Shared by loadSuggestions and the swipe refresh; whichever ran last owns the listeners.
     */
    private MovieSuggestionApi api = new MovieSuggestionApi();

    private String typeId;

    /**
     * The key TYPE_ID_KEY must match the one read in onCreateView.
     */
    public static MoviesSuggestionFragment newInstance(String typeId) {
        MoviesSuggestionFragment f = new MoviesSuggestionFragment();
        Bundle b = new Bundle();
        b.putString("TYPE_ID_KEY", typeId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_movies_suggestion, container, false);
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        // With no arguments, setupRecyclerView never runs, so the list gets no adapter, retry or
        // refresh handling.
        if (args != null) {
            typeId = args.getString("TYPE_ID_KEY");
            setupRecyclerView();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupRecyclerView() {
        //recyclerview
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(mLayoutManager);
        // A fixed size tells the RecyclerView that adapter changes do not alter its own
        // dimensions. Up to 20 off-screen item views are then kept ready for reuse.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemViewCacheSize(20);
        // An empty adapter stays in place until the first successful response replaces it.
        MovieSuggestionAdapter mAdapter = new MovieSuggestionAdapter(getActivity(), new ArrayList<MovieSuggestion>(), typeId);
        mRecyclerview.setAdapter(mAdapter);

        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSuggestions();
            }
        });

        //load phim goi y
        loadSuggestions();

        // The pull must travel 40% of the screen height before a refresh fires; for example, 768
        // px on a 1920 px screen.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.screenHeight * 0.4));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //gui request len
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("type_id", typeId);
                params.put("product_id", AppController.memberInfo.getPRODUCT_ID());

                // Set up the success response listener
                api.setSuccessListener(new MovieSuggestionApi.MovieSuggestionSuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Returns early once onDestroyView has nulled the views, so a late
                        // response touches nothing.
                        if (mSwipeRefreshLayout == null) return;
                        MovieSuggestionResult data = (MovieSuggestionResult) response;

                        // Any other result leaves the current list and no-data state as they were,
                        // but still ends the refresh.
                        if (data.getResult().equals("1")) {
                            ArrayList<MovieSuggestion> suggestionsList = data.getData();
                            // An empty list keeps the old adapter and only reveals the no-data
                            // text.
                            if (!suggestionsList.isEmpty()) {
                                MovieSuggestionAdapter mAdapter = new MovieSuggestionAdapter(getActivity(), suggestionsList, typeId);
                                mRecyclerview.setAdapter(mAdapter);
                                mNoDataTextView.setVisibility(View.GONE);
                            } else {
                                mNoDataTextView.setVisibility(View.VISIBLE);
                            }
                        }

                        // The progress bar is not touched here; only the swipe indicator is
                        // stopped.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mErrorLayout.setVisibility(View.GONE);
                    }
                });

                // Set up the error response listener
                api.setErrorListener(new MovieSuggestionApi.MovieSuggestionErrorListener() {
                    @Override
                    public void onError(String errorMessage) {
                        try {
                            // A failed refresh only stops the indicator. The error panel stays
                            // hidden, and the message is logged only if this call throws.
                            mSwipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                            Log.e("MoviesSuggestion", "OnErrorResponse: " + errorMessage);
                        }
                    }
                });

                // Send the request
                api.sendRequest(params);
            }
        });
    }

    /**
     * Path for the first load and for retries: uses the centre progress bar and error panel
     * instead of the swipe indicator.
     */
    private void loadSuggestions() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type_id", typeId);
        params.put("product_id", AppController.memberInfo.getPRODUCT_ID());

        mProgressBar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);

        // Set up the success response listener
        api.setSuccessListener(new MovieSuggestionApi.MovieSuggestionSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    MovieSuggestionResult data = (MovieSuggestionResult) response;
                    // Results other than "1" hide the spinner without changing the list.
                    if (data.getResult().equals("1")) {
                        ArrayList<MovieSuggestion> suggestionsList = data.getData();
                        if (!suggestionsList.isEmpty()) {
                            MovieSuggestionAdapter mAdapter = new MovieSuggestionAdapter(getActivity(), suggestionsList, typeId);
                            mRecyclerview.setAdapter(mAdapter);
                            mNoDataTextView.setVisibility(View.GONE);
                        } else {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        }
                    }

                    mProgressBar.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Reached for any exception in this handler, including null views after
                    // onDestroyView; the spinner then stays as it was.
                    Log.e("MoviesSuggestionFrm", "bad url");
                }
            }
        });

        // Set up the error response listener
        api.setErrorListener(new MovieSuggestionApi.MovieSuggestionErrorListener() {
            @Override
            public void onError(String errorMessage) {
                try {
                    Log.e("MoviesSuggestion", "OnErrorResponse: " + errorMessage);
                    // Showing the error panel exposes the retry button wired in setupRecyclerView.
                    mErrorLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Log.e("MoviesSuggestionFrm", "bad url");
                }
            }
        });

        // Send the request
        api.sendRequest(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the refresh success handler checks before use.
        ButterKnife.unbind(this);
    }
}
