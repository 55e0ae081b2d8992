/*
 * Lists the Ko items held in KoManager's queue and lets the user play, drop or reorder them.
 * onActivityCreated calls init once the views are bound. init sets up a linear list, a
 * pull-to-refresh that only redraws it, and horizontal swipe handling, then calls initData to fill
 * the adapter from the queue. Tapping an item, or calling playNextKoInQueue, opens a
 * KoPlayInfoFragment for that item in the host MainActivity's draggable panel and removes it from
 * the list. Lookups by position read mDataSet and assume it lines up with the adapter's order.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.os.Bundle;
import android.os.Handler;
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
import vn.com.welmenia.sctvonline.adapter.KoQueueRecyclerHorizonAdapter;
import vn.com.welmenia.sctvonline.custom.RecyclerItemQueueTouchHelper;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.manager.KoManager;
import vn.com.welmenia.sctvonline.model.ko.Ko;
import vn.com.welmenia.sctvonline.utls.AppController;

/**
 * Danh sach ko duoc them vao queue
 */
public class KoQueueTabFragment extends MyBaseFragment implements RecyclerItemQueueTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * The analytics screen-name prefix used in onResume.
     */
    public static final String FRAGMENT_TAG = KoQueueTabFragment.class.getName();

    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;
    @BindView(R.id.recyclerView_ko_queue)
    RecyclerView recyclerViewKoQueue;
    @BindView(R.id.fragment_main_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.retry_button)
    Button retryButton;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    Unbinder unbinder;
    
    /**
     * Set in init by casting the host; item taps and playNextKoInQueue need it to be a
     * MainActivity.
     */
    private MainActivity mActivity;
    private KoQueueRecyclerHorizonAdapter mAdapter;
    /**
     * Replaced in initData by the queue list from KoManager. onItemClick, playNextKoInQueue and
     * onSwiped all read items from it by position.
     */
    private ArrayList<Ko> mDataSet = new ArrayList<>();
    private String mMessage = "";
    private Tracker mTracker;
    private Handler handler = new Handler();
    
    public KoQueueTabFragment() {
        // Required empty public constructor
    }

    private void init() {
        mActivity = (MainActivity) getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerViewKoQueue.setLayoutManager(linearLayoutManager);
        recyclerViewKoQueue.setHasFixedSize(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Refresh RecycleView
                refeshRecyclerView();
                // The refresh only notifies the adapter and does not reload from KoManager.
                // Because nothing runs asynchronously, the spinner is stopped at once.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Drag flags are 0, so items cannot be dragged; only left and right swipes reach onSwiped.
        RecyclerItemQueueTouchHelper itemTouchHelperCallback = new RecyclerItemQueueTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerViewKoQueue);

        initData();
    }

    private void initData() {
        try {
            //Get queue data
            progressBar.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            mDataSet = KoManager.getInstance().getKoQueue();
            //Set Adapter
            mAdapter = new KoQueueRecyclerHorizonAdapter(mActivity, mDataSet);
            mAdapter.setOnItemClickLitener(new KoQueueRecyclerHorizonAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Null entries are ignored. For any other entry, TYPEID must parse as an
                    // integer, because this click handler has no catch of its own.
                    if (mDataSet.get(position) != null) {
                        Ko ko = mDataSet.get(position);
                        KoPlayInfoFragment fragment = KoPlayInfoFragment.newInstance(ko);
                        mActivity.initializeDraggablePanel(fragment,
                                KoPlayInfoFragment.FRAGMENT_TAG,
                                true,
                                ko.getKARAOKEID(),
                                Integer.parseInt(ko.getTYPEID()),
                                "0",
                                ko.getKARAOKENAME());
                        // The opened item leaves the queue. For example, tapping B in [A, B, C]
                        // opens B and leaves [A, C].
                        mAdapter.removeAt(position);
                    }
                }
            });
            recyclerViewKoQueue.setAdapter(mAdapter);
            progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static KoQueueTabFragment newInstance() {
        return new KoQueueTabFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already bound the views by this point, which init needs.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the shared Tracker instance.
        AppController application = (AppController) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ko_queue_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        String deviceName = getActivity().getString(R.string.app_name);
        mTracker.setScreenName(FRAGMENT_TAG + "-" + deviceName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Plays the head of the queue: [A, B] opens A and leaves [B]. Does nothing before initData has
     * created the adapter or when the queue is empty. Only a non-numeric TYPEID is caught here.
     */
    public void playNextKoInQueue() {
        try {
            if (mAdapter != null) {
                if (mAdapter.getItemCount() > 0) {
                    Ko ko = mDataSet.get(0);
                    KoPlayInfoFragment fragment = KoPlayInfoFragment.newInstance(ko);
                    mActivity.initializeDraggablePanel(fragment,
                            KoPlayInfoFragment.FRAGMENT_TAG,
                            true,
                            ko.getKARAOKEID(),
                            Integer.parseInt(ko.getTYPEID()),
                            "0",
                            ko.getKARAOKENAME());
                    mAdapter.removeAt(0);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void refeshRecyclerView() {
        try {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // With only LEFT and RIGHT enabled, this branch is a right swipe, which moves the item to
        // the front: swiping C in [A, B, C] gives [C, A, B]. A left swipe removes the item.
        if (direction != ItemTouchHelper.LEFT) {
            Ko ko = mDataSet.get(position);
            mAdapter.removeAt(position);
            mAdapter.add(0, ko);
        } else {
            mAdapter.removeAt(position);
        }
    }

    @OnClick(R.id.retry_button)
    public void onViewClicked() {

    }
}
