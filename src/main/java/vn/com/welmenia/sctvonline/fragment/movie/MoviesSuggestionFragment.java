/*
 * Shows a vertical list of movie suggestions for one type id, fetched through MovieSuggestionAPI
 * with that id and the current user's product id. newInstance stores the type id in the arguments;
 * onCreateView binds the views, reads the id and calls init, which sets up the list, the retry
 * button and pull-to-refresh and then calls getData for the first load. The first load and each
 * refresh install their own listeners on the single shared API object just before sending, so the
 * listeners set last decide how a response is shown. The list is replaced only when the result is
 * "1" and its data is non-empty.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.adapter.MovieSuggestionAdapter;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.movie.MovieSuggestion;
import vn.com.welmenia.sctvonline.model.movie.MovieSuggestionResult;
import vn.com.welmenia.sctvonline.restapi.movie.MovieSuggestionAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MoviesSuggestionFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "MoviesSuggestionFrm";
    private Unbinder unbinder;

    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.retry_button)
    Button mRetryButton;

    private String mTypeId;
    public static final String TYPE_ID_KEY = "TYPE_ID_KEY";

    private MovieSuggestionAPI movieSuggestionAPI = new MovieSuggestionAPI();

    public MoviesSuggestionFragment() {
        // Required empty public constructor
    }

    /**
     * Needs the views bound and mTypeId read, so it runs only from onCreateView and only when
     * arguments exist.
     */
    private void init() {

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views before they are recycled.
        mRecyclerview.setItemViewCacheSize(20);

        Context context = getActivity();
        // Starts with an empty adapter so the list has one before data arrives; each successful
        // load installs a new adapter rather than filling this one.
        ArrayList<MovieSuggestion> programs = new ArrayList<MovieSuggestion>();
        MovieSuggestionAdapter movieSuggestionAdapter = new MovieSuggestionAdapter(context, programs, mTypeId);
        mRecyclerview.setAdapter(movieSuggestionAdapter);


        // Retry reruns the full first load, which also re-installs getData's listeners over any
        // that a refresh left on the shared API object.
        mRetryButton.setOnClickListener(v -> {
            getData();
        });

        getData();

        // The pull distance is 40% of AppController.scrHeight, truncated to int; for example, 1920
        // gives 768.
        mSwipeRefreshLayout.setDistanceToTriggerSync((int) (AppController.scrHeight * 0.4));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Sends the same parameters as getData but reports progress through the swipe spinner
            // instead of the progress bar.
            HashMap<String, String> params = new HashMap<>();
            params.put("type_id", mTypeId);
            params.put("product_id", AppController.bUser.getPRODUCT_ID());

            movieSuggestionAPI.setCompleteResponseListener(o -> {
                // Stops here if the response arrives after onDestroyView, because unbind has set
                // the bound fields to null.
                if (mSwipeRefreshLayout == null) return;
                MovieSuggestionResult movieSuggestionResult = (MovieSuggestionResult) o;
                // A result other than "1" leaves the list and the no-data text unchanged but still
                // ends the spinner.
                if (movieSuggestionResult.getResult().equals("1")) {
                    ArrayList<MovieSuggestion> movieSuggestions = movieSuggestionResult.getData();
                    // With empty data the previous adapter stays in place and the no-data text is
                    // shown.
                    if (!movieSuggestions.isEmpty()) {
                        final Context refreshContext = getActivity();
                        MovieSuggestionAdapter refreshAdapter = new MovieSuggestionAdapter(refreshContext, movieSuggestions, mTypeId);
                        mRecyclerview.setAdapter(refreshAdapter);
                        mNoDataTextView.setVisibility(View.GONE);
                    } else {
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    }
                }
                mSwipeRefreshLayout.setRefreshing(false);
                mErrorLayout.setVisibility(View.GONE);
            });
            movieSuggestionAPI.setErrorResponseListener(s -> {
                try {
                    mSwipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    Log.e("MoviesSuggestion", "OnErrorResponse: " + s);
                }
            });
            movieSuggestionAPI.getMovieSuggestion(params);
        });
    }

    /**
     * Shows the progress bar and hides the error layout, then requests suggestions. On failure it
     * shows the error layout, whose retry button calls this method again.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type_id", mTypeId);
        params.put("product_id", AppController.bUser.getPRODUCT_ID());

        mProgressBar.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);

        movieSuggestionAPI.setCompleteResponseListener(o -> {
            // Any exception thrown while handling the response is logged rather than raised, for
            // example a failed cast or a null field after unbind.
            try {
                MovieSuggestionResult movieSuggestionResult = (MovieSuggestionResult) o;
                if (movieSuggestionResult.getResult().equals("1")) {
                    ArrayList<MovieSuggestion> movieSuggestions = movieSuggestionResult.getData();
                    if (!movieSuggestions.isEmpty()) {
                        final Context context = getActivity();
                        MovieSuggestionAdapter movieSuggestionAdapter = new MovieSuggestionAdapter(context, movieSuggestions, mTypeId);
                        mRecyclerview.setAdapter(movieSuggestionAdapter);
                        mNoDataTextView.setVisibility(View.GONE);
                    } else {
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    }
                }
                // Hidden on every completed response, including results other than "1".
                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                Log.e("MoviesSuggestionFrm", "bad url");
            }
        });
        movieSuggestionAPI.setErrorResponseListener(s -> {
            try {
                Log.e("MoviesSuggestion", "OnErrorResponse: " + s);
                mErrorLayout.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                Log.e("MoviesSuggestionFrm", "bad url");
            }
        });
        movieSuggestionAPI.getMovieSuggestion(params);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MoviesSuggestionFragment.
     */
    public static MoviesSuggestionFragment newInstance(String typeId) {
        MoviesSuggestionFragment fragment = new MoviesSuggestionFragment();
        Bundle args = new Bundle();
        // The type id goes into the arguments so onCreateView can read it. A fragment created
        // without arguments skips init, which leaves the list without an adapter and without
        // listeners.
        args.putString(TYPE_ID_KEY, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movies_suggestion, container, false);
        // Binding must come before init, because init uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeId = bundle.getString(TYPE_ID_KEY);
            init();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Responses that arrive later depend on this: the refresh handler
        // checks for null, and getData catches the failure.
        unbinder.unbind();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
