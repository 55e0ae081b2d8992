/*
 * Shows paged search results in a vertical list and opens the tapped result either as a channel
 * schedule or as a movie player. onCreate reads the query and the analytics tracker, and
 * onCreateView binds the views. onActivityCreated then runs init before doSearch, because doSearch
 * builds the adapter from the activity that init stores. Every request goes through callSearchAPI,
 * which re-registers the listeners on the single mSearchAPI and then fetches one page. Page 0
 * replaces the contents of the shared mArrListSearch, and later pages requested by the scroll
 * listener append to it. reloadSearch repeats the first-page request for a new query on the
 * existing adapter.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.SearchRecyclerAdapter;
import vn.com.welmenia.sctvonline.custom.EndlessRecyclerOnScrollListener;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.model.search.Search;
import vn.com.welmenia.sctvonline.model.search.SearchResult;
import vn.com.welmenia.sctvonline.restapi.search.SearchAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class SearchableFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "SearchableFragment";
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txtSearch)
    TextView txt_Search;
    private static final String QUERYTEXT_PARAM = "QUERYTEXT_PARAM";
    /**
     * One client serves all requests; each callSearchAPI call replaces its listeners, so the
     * handlers in force are those of the latest call.
     */
    private SearchAPI mSearchAPI = new SearchAPI();
    private SearchRecyclerAdapter mAdapter;
    /**
     * The only list the adapter is given; it is cleared and refilled in place and never
     * reassigned, so it is never null.
     */
    private ArrayList<Search> mArrListSearch = new ArrayList<Search>();
    /**
     * mQueryText stays null when no arguments were set. mMessage and cateLogId hold the values
     * from the latest successful response and are read when a result is tapped.
     */
    private String mQueryText, mMessage = "", cateLogId = "";
    private MainActivity mActivity;
    private Unbinder unbinder;
    // Obtain the shared Tracker instance.
    private Tracker mTracker;

    /**
     * lastIndex is both the paging offset sent as a string (0 sends "0") and, captured by the
     * response lambda, the flag that chooses between replacing and appending. Exceptions thrown in
     * either handler, including those from view fields nulled by unbind, are logged and dropped.
     */
    private void callSearchAPI(final int lastIndex) {
        mSearchAPI.setCompleteResponseLitener(result -> {
            try {
                SearchResult searchResult = (SearchResult) result;
                mMessage = searchResult.getMessage();
                cateLogId = searchResult.getCATE_LOG_ID();
                txt_Search.setVisibility(View.GONE);
                // A non-empty first page replaces the list contents; later pages are appended.
                if (searchResult.getData().size() > 0) {
                    if (lastIndex == 0)
                        mArrListSearch.clear();
                    mArrListSearch.addAll(searchResult.getData());
                    mAdapter.notifyDataSetChanged();
                    txt_Search.setVisibility(View.GONE);
                }
                // An empty response leaves the current items in place; the no-results text shows
                // only when there are none (an empty next page keeps the results without it).
                if (searchResult.getData().size() <= 0 && mArrListSearch.isEmpty()) {
                    txt_Search.setVisibility(View.VISIBLE);
                }
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("callSearchAPI", ex.toString());
            }
        });

        // On error the list and the no-results text keep their state; only the progress view
        // stops.
        mSearchAPI.setErrorResponseLitener(result -> {
            try {
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("callSearchAPI", ex.toString());
            }
        });

        mSearchAPI.doSearch(mQueryText, "" + lastIndex);
    }


    /**
     * Starts a fresh search: shows progress, empties the list, builds a new adapter over that same
     * list and requests page 0. Any exception along the way is only logged.
     */
    private void doSearch() {
        try {
            mProgressBar.start();
            if (mArrListSearch != null)
                mArrListSearch.clear();
            mAdapter = new SearchRecyclerAdapter(mActivity, mArrListSearch);
            // The click handler reads mArrListSearch at click time, so positions from appended
            // pages resolve as well.
            mAdapter.setOnItemClickLitener((view, position) -> {
                if (mArrListSearch.get(position) != null) {
                    // OBJECT_TYPE 1 opens a channel and any other integer opens a movie. A
                    // non-integer OBJECT_TYPE opens a movie.
                    if (isChannelType(mArrListSearch.get(position).getOBJECT_TYPE())) {
                        // channel
                        playChannel(position);
                    } else {
                        // movie
                        playMovie(position);
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            callSearchAPI(0);
        } catch (Exception ex) {
            Log.d("doSearch()", ex.toString());
        }
    }

    private void init() {
        try {
            // The cast requires the host to be MainActivity. A failure here is printed and leaves
            // the list without a layout manager or paging listener.
            mActivity = (MainActivity) getActivity();
            mActivity.setTitle(getString(R.string.title_search));
            // use a linear layout manager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Optimize
            mRecyclerView.setHasFixedSize(true);
            // Paginate
            mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager, 5) {
                @Override
                public void onLoadMore(int endlessCount) {
                    loadMoreData(endlessCount);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadMoreData(int endlessCount) {
        callSearchAPI(endlessCount);
    }

    /**
     * Parses the whole string: "1" and "01" count as a channel and "2" does not. null, "" or " 1"
     * throw NumberFormatException and give false.
     */
    private boolean isChannelType(String objectType) {
        try {
            return Integer.parseInt(objectType) == 1;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    public SearchableFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SearchableFragment.
     */
    public static SearchableFragment newInstance(String queryText) {
        SearchableFragment fragment = new SearchableFragment();
        Bundle args = new Bundle();
        // Stored under QUERYTEXT_PARAM and read back in onCreate.
        args.putString(QUERYTEXT_PARAM, queryText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only PLAYABLE exactly equal to "1" opens CatchupScheduleFragment. The channel id goes both
     * into its arguments as channelId and to the activity panel, together with type 1, the latest
     * cateLogId and the object name. Any other value shows mMessage from the latest response in an
     * info dialog.
     */
    private void playChannel(int position) {
        try {
            Search dataResult = mArrListSearch.get(position);
            if("1".equals(dataResult.getPLAYABLE())) {
                CatchupScheduleFragment catchupScheduleFragment = CatchupScheduleFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", dataResult.getOBJECT_ID_ORIGIN());
                catchupScheduleFragment.setArguments(bundle);
                mActivity.initializeDraggablePanel(catchupScheduleFragment, "CatchupScheduleFragment", true, dataResult.getOBJECT_ID_ORIGIN(), 1, cateLogId, dataResult.getOBJECT_NAME());
            } else {
                mActivity.getInstanceAlertDialog(mActivity, getString(R.string.dialog_title_info), mMessage, getString(R.string.action_close), (dialog, which) -> {
                    dialog.dismiss();
                }).show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Passes the id, single flag and type to MoviePlayFragment. The panel type is OBJECT_TYPE
     * parsed as an integer, e.g. "3" gives 3; a non-numeric value keeps Constants.MOVIE_TYPE. The
     * name argument is empty here, unlike in playChannel.
     */
    private void playMovie(int position) {
        try {
            Search dataResult = mArrListSearch.get(position);
            MoviePlayFragment moviePlayFragment = MoviePlayFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("vodId", dataResult.getOBJECT_ID_ORIGIN());
            bundle.putString("vodSingle", dataResult.getOBJECT_SINGLE());
            bundle.putString("typeId", dataResult.getOBJECT_TYPE());

            moviePlayFragment.setArguments(bundle);
            int typeVod = Constants.MOVIE_TYPE;
            try {
                typeVod = Integer.parseInt(dataResult.getOBJECT_TYPE());
            } catch (NumberFormatException nfe) {}
            mActivity.initializeDraggablePanel(moviePlayFragment, "MoviePlayFragment", true, dataResult.getOBJECT_ID_ORIGIN(), typeVod, cateLogId, "");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /////////////////////////////////////////
    //OVER RIDE
    ////////////////////////////////////////
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        doSearch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQueryText = getArguments().getString(QUERYTEXT_PARAM);
        }
        // Obtain the shared Tracker instance.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_searchable, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields; callbacks that arrive
        // after that see null views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the Screen to Google Analytics
        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Keeps the current adapter, emptied until the new response arrives.
     */
    public void reloadSearch(String queryText) {
        // Needs doSearch to have run first, since mAdapter is null before that. The query is
        // stored before the request because callSearchAPI reads mQueryText.
        mProgressBar.start();
        if(mArrListSearch != null){
            mArrListSearch.clear();
            mAdapter.notifyDataSetChanged();
        }
        this.mQueryText = queryText;
        callSearchAPI(0);
    }
}
