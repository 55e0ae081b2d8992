/*
 * Shows a grid of movies fetched for one type id, and opens the chosen movie in MainActivity's
 * draggable player panel. onCreateView reads the type id from the arguments, defaulting to "2",
 * and starts the request through init. It then inflates the layout and binds the grid, progress
 * bar and no-data text. The response listener fills the grid and wires item clicks that build a
 * MoviePlayFragment; the error listener only swaps the progress bar for the no-data text. Both
 * listeners touch the views only when a response arrives, which is after the binding made in
 * onCreateView.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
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
import vn.com.welmenia.sctvonline.restapi.movie.MovieNewAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MovieNewTabFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MovieNewTabFragment";

    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;
    /**
     * Created anew on each successful response; its count decides whether the no-data text is
     * shown.
     */
    private MovieNewTabGVAdapter mAdapter;
    /**
     * One API object per fragment; init registers both listeners on it before issuing the request.
     */
    private MovieNewAPI movieNewAPI = new MovieNewAPI();
    private Unbinder unbinder;

    /**
     * typeId is sent as type_id and also forwarded unchanged to the adapter and to every play
     * fragment opened from the grid.
     */
    private void init(final String typeId) {
        try {
            HashMap<String, String> request = new HashMap<>();

            // The product id comes from the user object in AppController; if that object is
            // missing, the outer catch only logs and no request is sent.
            request.put("product_id", AppController.bUser.getPRODUCT_ID());
            request.put("type_id", typeId);

            movieNewAPI.setCompleteResponseListener(new MovieNewAPI.OnCompleteResponseListener() {
                @Override
                public void OnCompleteResponse(Object result) {
                    try {
                        // data is final, so the click listener below reads the same list the
                        // adapter was built from.
                        final ArrayList<Movie> data = ((MovieResult) result).getData();

                        mAdapter = new MovieNewTabGVAdapter(getActivity(), data, typeId);
                        mGridView.setAdapter(mAdapter);
                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                                Bundle bundle = new Bundle();
                                // position indexes data directly, which matches the adapter built
                                // from that list.
                                bundle.putString("vodId", data.get(position).getVOD_ID());
                                bundle.putString("vodSingle", data.get(position).getVOD_SINGLE());
                                bundle.putString("typeId", typeId);
                                fragment.setArguments(bundle);
                                // Falls back to Constants.MOVIE_TYPE when typeId is not a number;
                                // for example "3" gives 3, while "abc" keeps the fallback.
                                int typeID = Constants.MOVIE_TYPE;
                                try {
                                    typeID = Integer.parseInt(typeId);
                                } catch (NumberFormatException ignored) {

                                }

                                ((MainActivity) getActivity()).initializeDraggablePanel(fragment, "MoviePlayFragment", true, data.get(position).getVOD_ID(), typeID, "-4", "");
                            }
                        });
                        // The progress bar is hidden only after the adapter and click listener are
                        // set; if anything above throws, the catch below logs and the bar stays as
                        // it was.
                        mProgressBar.setVisibility(View.GONE);
                        // An empty list still installs an empty adapter; the no-data text is only
                        // ever made visible here, never hidden.
                        if (mAdapter.getCount() == 0) {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Also reached when the view has been unbound and the bound fields are
                        // null.
                        Log.e(FRAGMENT_TAG, "onComplete error");
                    }
                }
            });

            movieNewAPI.setErrorResponseListener(new MovieNewAPI.OnErrorResponseListener() {
                @Override
                public void OnErrorResponse(String error) {
                    // The error text passed in is not logged.
                    Log.e(FRAGMENT_TAG, "Unknown Error");
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.e(FRAGMENT_TAG, "onError error");
                    }
                }
            });

            // Issued only after both listeners are registered.
            movieNewAPI.getMovieNewList(request);

        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "Unknown Error");
        }
    }

    public static MovieNewTabFragment newInstance() {
        return new MovieNewTabFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // The request starts before the layout is inflated; without arguments no request is
            // made at all.
            init(bundle.getString("typeId", "2"));
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a response arriving later then fails inside the listener's
        // try block and is only logged.
        unbinder.unbind();
    }
}
