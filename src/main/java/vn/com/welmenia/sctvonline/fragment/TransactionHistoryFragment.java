/*
 * Shows the member's transaction history as a paged, scrolling list. After the activity is
 * created, init sets up the RecyclerView and an endless-scroll listener. loadData then clears the
 * list, attaches a fresh adapter and requests page 0. Scrolling near the end asks for more pages
 * through loadMoreData. Both paths go through callGetTransactionAPI, which appends each returned
 * page to the one shared list that the adapter displays. init expects a LoginActivity host and a
 * non-null AppController.bUser.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.TransactionRecyclerAdapter;
import vn.com.welmenia.sctvonline.custom.DividerItemDecoration2;
import vn.com.welmenia.sctvonline.custom.EndlessRecyclerOnScrollListener;
import vn.com.welmenia.sctvonline.model.transaction.TransactionHistory;
import vn.com.welmenia.sctvonline.model.transaction.TransactionHistoryResult;
import vn.com.welmenia.sctvonline.restapi.transaction.TransactionHistoryAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class TransactionHistoryFragment extends MyBaseFragment {
    public final static String FRAGMENT_TAG = "TransactionHistoryFragment";
    private Unbinder unbinder;
    private LoginActivity mActivity;
    /**
     * The adapter and the response listener share this list. Pages are appended here and the
     * adapter reads the same object, so the list is only cleared or extended, never replaced.
     */
    private ArrayList<TransactionHistory> mArrListTranasction = new ArrayList<>();
    /**
     * One API object serves every page request, and each call to callGetTransactionAPI replaces
     * its listeners before sending the request.
     */
    private TransactionHistoryAPI mTransactionAPI = new TransactionHistoryAPI();
    private TransactionRecyclerAdapter mAdapter;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * pPage is sent as a decimal string together with the member id, and page 0 is the first page.
     * A result with an empty data list adds nothing but still stops the progress bar.
     */
    private void callGetTransactionAPI(final int pPage){
        // Listeners are reinstalled on the shared API object on every call, so a response is
        // handled by whichever listener was set last.
        mTransactionAPI.setCompleteResponseLitener(result -> {
            try {
                TransactionHistoryResult tResult = ((TransactionHistoryResult) result);
                if (tResult.getData().size() > 0) {
                    // Rows are appended, never replaced: page 0 arriving after loadData's clear,
                    // followed by page 1, leaves both pages in the list in that order.
                    mArrListTranasction.addAll(tResult.getData());
                    mAdapter.notifyDataSetChanged();

                }
                // This is also reached for an empty page, so the spinner stops whether or not rows
                // were added.
                mProgressBar.stop();
            }catch(Exception e){
                Log.d("callGetTransactionAPI", e.toString());
            }
        });
        mTransactionAPI.setErrorResponseLitener(error -> {
            try{
                mProgressBar.stop();
            }catch(Exception e){
                Log.d("mTransactionAPI", e.toString());
            }
        });

        mTransactionAPI.getTransactionHistory(AppController.bUser.getMEMBER_ID() + "", pPage + "");
    }

    private void init(){
        try {
            mActivity = ((LoginActivity) getActivity());
            mActivity.setTitle(getString(R.string.title_transaction_history));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration2(ContextCompat.getDrawable(mActivity, R.drawable.line_divider_recycler), false, false));
            // Passes the layout manager and 5 to EndlessRecyclerOnScrollListener, whose onLoadMore
            // callback supplies the page number handed to loadMoreData.
            mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager, 5) {
                @Override
                public void onLoadMore(int page) {
                    loadMoreData(page);
                }
            });

            // The first load runs only after the layout manager, divider and scroll listener are
            // in place.
            loadData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadData(){
        try {
            mProgressBar.start();

            // Clearing before the adapter is built makes a reload start from an empty list, so
            // rows from an earlier load are not shown twice.
            if (mArrListTranasction != null)
                mArrListTranasction.clear();

            // A new adapter is built over the same list object each time, and later
            // notifyDataSetChanged calls go to this adapter.
            mAdapter = new TransactionRecyclerAdapter(mActivity, mArrListTranasction);
            mRecyclerView.setAdapter(mAdapter);

            callGetTransactionAPI(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadData, this does not start the progress bar, although the response still calls
     * stop on it.
     */
    private void loadMoreData(int page){
        callGetTransactionAPI(page);
    }

    public static TransactionHistoryFragment newInstance() {
        TransactionHistoryFragment fragment = new TransactionHistoryFragment();


        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs both the host activity and the views bound in onCreateView, and both are
        // available by this point.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mProgressBar and mRecyclerView are null, so a response arriving later throws
        // inside the listener, where it is caught and logged.
        unbinder.unbind();
    }
}
