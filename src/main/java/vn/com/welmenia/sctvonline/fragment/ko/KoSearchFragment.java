/*
 * Searches karaoke songs page by page. A new search, pull-to-refresh and retry all go through
 * initData, which empties the shared list, makes a new adapter and scroll listener and asks for
 * page 0; scrolling on asks for further pages. getSearchList sets the response and error listeners
 * on the one KoSearchAPI object and then calls search. A reply appends its songs to mDataSet,
 * which the adapter shares, and resets the progress, empty and error views. A tapped song opens in
 * the host's draggable panel, or goes through KoManager's prompt while a KO is playing.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.KoFavouriteRecyclerHorizonAdapter;
import vn.com.welmenia.sctvonline.custom.EndlessRecyclerOnScrollListener;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.manager.KoManager;
import vn.com.welmenia.sctvonline.model.ko.Ko;
import vn.com.welmenia.sctvonline.model.ko.KoSearchResult;
import vn.com.welmenia.sctvonline.restapi.ko.KoSearchAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

/**
 * Search tab of KoFragment: a search box over the karaoke song list, with page-by-page loading,
 * pull-to-refresh and retry. It opens with the empty search text, so the first page of all songs
 * shows before anything is typed.
 */
public class KoSearchFragment extends MyBaseFragment {

    /**
     * The canonical class name serves as both the fragment tag and the analytics screen name sent
     * in onResume.
     */
    public static final String FRAGMENT_TAG = KoSearchFragment.class.getCanonicalName();
    @BindView(R.id.editText_ko_search)
    EditText mEditTextKoSearch;
    @BindView(R.id.recyclerView_ko_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_data_text_view)
    TextView mNoDataTextView;
    @BindView(R.id.retry_button)
    Button mRetryButton;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    Unbinder unbinder;
    /**
     * The adapter keeps this same list, so it is only cleared and appended in place, never
     * replaced.
     */
    private ArrayList<Ko> mDataSet = new ArrayList<>();
    private KoFavouriteRecyclerHorizonAdapter mAdapter;
    private MainActivity mActivity;
    private LinearLayoutManager mLayoutManager;
    /**
     * One API object serves all requests; its listeners are replaced on every call.
     */
    private KoSearchAPI koSearchAPI = new KoSearchAPI();
    /**
     * The text of the last submitted search; later pages and refreshes reuse it.
     */
    private String mContentSearch = "";
    private Tracker mTracker;

    public static KoSearchFragment newInstance() {
        return new KoSearchFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();

    }

    private void init() {
        mActivity = (MainActivity) this.getActivity();

        // The layout manager is kept because each new endless scroll listener needs it.
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Refresh reuses mContentSearch, so text typed but not submitted is ignored.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();

        });

        // The keyboard's search key submits the text typed so far.
        mEditTextKoSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so a query of only spaces is sent as an empty string, the same text the
                // screen opens with.
                mContentSearch = mEditTextKoSearch.getText().toString().trim();
                Utilities.hideVirtualKeyboard(mActivity);
                initData();
                return true;
            }
            // Other editor actions return false, so the EditText handles them as usual.
            return false;
        });

        initData();

    }

    /**
     * Starts over from page 0 with mContentSearch. The scroll listener is replaced too, so the
     * page count starts again for the new list.
     */
    private void initData() {
        // Any exception while resetting is only printed, leaving the views as far as they got.
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
            mNoDataTextView.setVisibility(View.GONE);

            // Emptied before the new adapter is made, so page 0 starts on an empty list.
            mDataSet.clear();

            mAdapter = new KoFavouriteRecyclerHorizonAdapter(mActivity, mDataSet);
            mAdapter.setOnItemClickLitener((view, position) -> {
                // A tap on a null item does nothing.
                if (mDataSet.get(position) != null) {
                    Ko ko = mDataSet.get(position);
                    KoPlayInfoFragment koPlayInfoFragment = KoPlayInfoFragment.newInstance(ko);
                    // While a KO is playing the user picks "play now" or "add to queue".
                    if (mActivity.checkIsKOPlayed(Integer.parseInt(ko.getTYPEID()))) {
                        KoManager.getInstance().askPlayNextKo(KoSearchFragment.this.mActivity, koPlayInfoFragment, ko);
                    } else {
                        mActivity.initializeDraggablePanel(koPlayInfoFragment, KoPlayInfoFragment.FRAGMENT_TAG, true, ko.getKARAOKEID(), Integer.parseInt(ko.getTYPEID()), "0", ko.getKARAOKENAME());
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);

            // Dropping the old listener stops it from requesting further pages of the previous
            // search with its own page count.
            mRecyclerView.clearOnScrollListeners();
            // This listener calls onLoadMore with a page number, and that page is requested for
            // the current text.
            mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager, 5) {
                @Override
                public void onLoadMore(int current_page) {
                    loadMoreData(current_page);
                }
            });

            // Page numbers on the request count from 0.
            getSearchList(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A page is appended to what is already shown, so page 0 relies on initData having cleared
     * the list first.
     */
    private void getSearchList(int page) {

        // Set again on every request, so a reply is handled by whichever listener was set last.
        koSearchAPI.setCompleteResponseListener(response -> {

            try {
                KoSearchResult koSearchResult = (KoSearchResult) response;
                // An empty page adds nothing and triggers no redraw, but the indicators below
                // still update.
                if (koSearchResult.getData().size() > 0) {
                    mDataSet.addAll(koSearchResult.getData());

                    mAdapter.notifyDataSetChanged();
                }

                mProgressBar.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.GONE);

                // "No data" shows only when nothing at all has loaded.
                if (mAdapter.getItemCount() == 0) {
                    // Example: page 2 comes back empty while 40 songs are listed; the count is 40,
                    // so the empty text stays hidden. Only an empty page 0 shows it.
                    mNoDataTextView.setVisibility(View.VISIBLE);
                } else {
                    mNoDataTextView.setVisibility(View.GONE);
                }

                // Stops the pull-to-refresh spinner when the request came from a pull.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        koSearchAPI.setErrorResponseListener(error -> {
            try {
                // Any failed request empties the list and shows the retry layout.
                mDataSet.clear();
                // So an error on a later page also removes the songs already shown, not just the
                // new page.
                mAdapter.notifyDataSetChanged();

                mProgressBar.setVisibility(View.GONE);
                mNoDataTextView.setVisibility(View.GONE);
                mErrorLayout.setVisibility(View.VISIBLE);

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // The page goes as a string, so page 3 is sent as "3".
        koSearchAPI.search(mContentSearch, page + "");

    }

    private void loadMoreData(int page) {

        getSearchList(page);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application to be an AppController; the tracker it returns is used
        // on each resume.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ko_search, container,
                false);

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
        // Sends a screen view each time the fragment resumes, not only on first show.
        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Retry restarts the last search at page 0.
     */
    @OnClick(R.id.retry_button)
    public void onViewClicked() {
        initData();
    }

}
