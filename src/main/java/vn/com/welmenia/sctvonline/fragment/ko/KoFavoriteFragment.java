/*
 * Shows a list of favourite karaoke items held in mDataSet and fetched page by page through
 * koFavoriteAPI. Views are bound in onCreateView, then onActivityCreated runs init, which wires
 * scrolling, pull-to-refresh and swipe handling before calling initData. initData empties
 * mDataSet, puts a new adapter over it and requests page 0, while later pages come from the scroll
 * listener. The success callback appends each page and toggles the progress, error and empty-state
 * views. The failure callback empties the list and shows the error layout, and a left swipe sends
 * the item's ids to the API and drops its row.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import vn.com.welmenia.sctvonline.custom.RecyclerItemTouchHelper;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.manager.KoManager;
import vn.com.welmenia.sctvonline.model.ko.Ko;
import vn.com.welmenia.sctvonline.model.ko.KoSearchResult;
import vn.com.welmenia.sctvonline.restapi.ko.KoFavoriteAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

/**
 * Implementing the touch-helper listener lets init register this fragment so that swipes arrive in
 * onSwiped.
 */
public class KoFavoriteFragment extends MyBaseFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    public static final String FRAGMENT_TAG = KoFavoriteFragment.class.getCanonicalName();
    @BindView(R.id.recyclerView_ko_favourite)
    RecyclerView recyclerViewKoFavourite;
    Unbinder unbinder;
    /**
     * The same list object is shared by every adapter that initData creates; the callbacks mutate
     * it in place and then notify the current adapter.
     */
    private ArrayList<Ko> mDataSet = new ArrayList<>();
    private KoFavouriteRecyclerHorizonAdapter mAdapter;
    private MainActivity mActivity;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;
    @BindView(R.id.retry_button)
    Button retryButton;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    /**
     * A single API object serves every page request and every swipe, and getFavouriteList sets its
     * listeners before each request.
     */
    private KoFavoriteAPI koFavoriteAPI = new KoFavoriteAPI();
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Tracker mTracker;

    public static KoFavoriteFragment newInstance() {
        return new KoFavoriteFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();

    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views it touches.
     */
    private void init() {
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        mActivity = (MainActivity) this.getActivity();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerViewKoFavourite.setLayoutManager(layoutManager);
        recyclerViewKoFavourite.setHasFixedSize(true);
        // Page numbers chosen by the scroll listener go to loadMoreData, which appends rows
        // without clearing them.
        recyclerViewKoFavourite.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, 5) {
            @Override
            public void onLoadMore(int current_page) {
                loadMoreData(current_page);
            }
        });

        // Pull-to-refresh restarts from page 0, and the spinner is stopped in whichever callback
        // answers.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            initData();

        });

        // Passing 0 disables dragging, so only left swipes are handled, and they are reported to
        // this fragment.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, KoFavoriteFragment.this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewKoFavourite);

        initData();

    }

    private void initData() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

            // Clearing before the new adapter is attached drops stale rows from an earlier load or
            // refresh.
            if (mDataSet != null) {
                mDataSet.clear();

            }

            mAdapter = new KoFavouriteRecyclerHorizonAdapter(mActivity, mDataSet);
            mAdapter.setOnItemClickLitener((view, position) -> {
                // TYPEID must be a numeric string for parseInt. If the activity reports that this
                // type is already playing, KoManager asks before the next item plays; otherwise
                // the item opens directly in the draggable panel.
                if (mDataSet.get(position) != null) {
                    Ko ko = mDataSet.get(position);
                    KoPlayInfoFragment koPlayInfoFragment = KoPlayInfoFragment.newInstance(ko);
                    if (mActivity.checkIsKOPlayed(Integer.parseInt(ko.getTYPEID()))) {
                        KoManager.getInstance().askPlayNextKo(KoFavoriteFragment.this.mActivity, koPlayInfoFragment, ko);
                    } else {
                        mActivity.initializeDraggablePanel(koPlayInfoFragment, KoPlayInfoFragment.FRAGMENT_TAG, true, ko.getKARAOKEID(), Integer.parseInt(ko.getTYPEID()), "0", ko.getKARAOKENAME());
                    }
                }
            });
            recyclerViewKoFavourite.setAdapter(mAdapter);


            // Page 0 is the first page; loadMoreData supplies the later ones.
            getFavouriteList(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFavouriteList(int page) {


        // The listeners are set before the request is sent so that its reply reaches them.
        koFavoriteAPI.setCompleteResponseListener(response -> {

            try {
                KoSearchResult koSearchResult = (KoSearchResult) response;
                // An empty page adds nothing, but the spinner is still hidden below.
                if (koSearchResult.getData().size() > 0) {
                    mDataSet.addAll(koSearchResult.getData());

                    mAdapter.notifyDataSetChanged();
                }

                progressBar.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);

                // The count comes from the adapter over mDataSet, so an empty page 0 shows the
                // no-data text, while an empty later page after loaded rows keeps it hidden.
                if (mAdapter.getItemCount() == 0) {
                    noDataTextView.setVisibility(View.VISIBLE);
                } else {
                    noDataTextView.setVisibility(View.GONE);

                }

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        koFavoriteAPI.setErrorResponseListener(error -> {
            try {

                // A failure on any page also discards rows loaded by earlier pages.
                mDataSet.clear();
                mAdapter.notifyDataSetChanged();

                progressBar.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        });

        // The page goes out as a decimal string, so page 2 is sent as "2".
        koFavoriteAPI.getFavoriteList(page + "");


    }

    private void loadMoreData(int page) {

        getFavouriteList(page);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be an AppController for this cast to succeed.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ko_favorite, container,
                false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen-view hit is sent on every resume, tagged with this fragment's class name.
        mTracker.setScreenName(FRAGMENT_TAG);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof KoFavouriteRecyclerHorizonAdapter.ViewHolder) {
            // The position is read before removal so that mDataSet and the adapter still line up
            // with the swiped row.
            int pos = viewHolder.getAdapterPosition();

            final Ko favoriteItem = mDataSet.get(pos);

            // The same "0" third argument is passed here as in the click path.
            koFavoriteAPI.addFavorite(favoriteItem.getKARAOKEID(), favoriteItem.getTYPEID(), "0");

            mAdapter.removeAt(viewHolder.getAdapterPosition());
        }
    }

    @OnClick(R.id.retry_button)
    public void onViewClicked() {
        reloadData();
    }

    /**
     * Does the same as retry, restarting from page 0 with a cleared list.
     */
    public void reloadData() {
        initData();

    }


}
