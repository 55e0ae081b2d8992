/*
 * Shows a grid of movies for one content type, loaded through MovieApiClient. The request uses the
 * product id from the app config and the type id from the arguments. onCreateView starts the
 * request before it inflates and binds the layout, so the callbacks count on the views being bound
 * by the time they run. A successful result fills the grid and hides the progress bar. An error,
 * or an empty result, shows the no-data text instead. Tapping a movie opens MoviePlayFragment
 * through MainActivity.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.api.movie.MovieApiClient;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.MovieNewTabGVAdapter;
import vn.com.welmenia.sctvonline.model.movie.Movie;
import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.utls.AppController;

public class MovieNewTabFragment extends BaseFragment{
    @Bind(R.id.grid_view)
    GridView mGridView;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.no_data_text_view)
    TextView mNoDataTextView;

    private MovieNewTabGVAdapter gridAdapter;
    /**
     * A single client serves the fragment, and it holds whichever callbacks loadMovies last set.
     */
    private MovieApiClient loader = new MovieApiClient();

    /**
     * Registers both callbacks before calling load, so the callbacks are in place before the
     * request is made. Any exception thrown while setting up the request is logged, and no request
     * is made.
     */
    private void loadMovies(final String typeId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id",AppController.appConfig.getPRODUCT_ID());
            map.put("type_id",typeId);
            loader.setResultCallback(new MovieApiClient.ResultCallback() {
                @Override
                public void onComplete(Object obj) {
                    try{
                        MovieResult data = (MovieResult) obj;
                        // The list is final so that the click listener reads from the same list
                        // the adapter displays. A grid position then indexes the right movie.
                        final ArrayList<Movie> listMovie = data.getData();

                        gridAdapter = new MovieNewTabGVAdapter(getActivity(),listMovie, typeId);
                        mGridView.setAdapter(gridAdapter);

                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                MoviePlayFragment playFragment = MoviePlayFragment.newInstance();
                                Bundle pbundle = new Bundle();
                                pbundle.putString("vodId", listMovie.get(position).getVOD_ID());
                                pbundle.putString("vodSingle", listMovie.get(position).getVOD_SINGLE());
                                pbundle.putString("typeId", typeId);
                                playFragment.setArguments(pbundle);
                                // The type id falls back to 2 when typeId is not numeric. For
                                // example, "5" gives 5, while "abc" keeps the fallback of 2.
                                int itypeId = 2;
                                try{
                                    itypeId = Integer.parseInt(typeId);
                                }catch(NumberFormatException e){}
                                ((MainActivity) getActivity()).showFragment(playFragment,"MoviePlayFragment",true,listMovie.get(position).getVOD_ID(),itypeId ,"-4");
                            }
                        });
                        // The progress bar is hidden here on success and in the error callback
                        // on failure.
                        mProgressBar.setVisibility(View.GONE);
                        // The no-data text is made visible only when the adapter is empty.
                        // Otherwise it keeps the visibility set by the layout.
                        if (gridAdapter.getCount() == 0) {
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        // This catch covers a result that is not a MovieResult and views that were
                        // already unbound to null. In both cases the screen is left unchanged.
                        Log.e("MovieNewTabFragment","onComplete error");
                    }
                }

            });
            loader.setErrorCallback(new MovieApiClient.ErrorCallback() {
                @Override
                public void onError(String message) {
                    Log.e("MovieNewTabFragment","Unknown Error");
                    // The try guards against views that were unbound before the error arrives.
                    try{
                        mProgressBar.setVisibility(View.GONE);
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        Log.e("MovieNewTabFragment","onError error");
                    }
                }
            });
            loader.load(map);
        } catch (Exception e) {
            Log.e("MovieNewTabFragment","Unknown Error");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if(args!=null){
            // A missing key falls back to "2". With no arguments at all, no request is made and
            // the progress bar stays visible.
            String typeId = getArguments().getString("typeId","2");
            loadMovies(typeId);
        }
        View rootView = inflater.inflate(R.layout.fragment_movie_new_tab, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
