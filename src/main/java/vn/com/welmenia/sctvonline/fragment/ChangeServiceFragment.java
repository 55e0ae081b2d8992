/*
 * Shows the member's balance and list of service products, lets the user pick one, and opens
 * ChangeServicePackageFragment for the picked product's id. onActivityCreated runs init, which
 * sets up the RecyclerView and the adapter over mArrListService and starts loadData. The response
 * refills that same list and preselects the first item. Adapter taps update mSelectedPosition,
 * which the change button reads.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.ServiceAdapter;
import vn.com.welmenia.sctvonline.model.service.Service;
import vn.com.welmenia.sctvonline.model.service.ServiceResult;
import vn.com.welmenia.sctvonline.restapi.service.ServiceAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ChangeServiceFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "ChangeServiceFragment";

    @BindView(R.id.button_change_service)
    Button mButtonChangeService;
    @BindView(R.id.button_view_service)
    Button mButtonViewService;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_balance)
    TextView mTextViewBalance;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private LoginActivity mActivity;
    private ServiceAdapter mAdapter;
    private ServiceAPI mServiceAPI = new ServiceAPI();
    /**
     * The adapter holds this same list instance, so loadData refreshes the rows by clearing and
     * refilling it rather than replacing it.
     */
    private ArrayList<Service> mArrListService = new ArrayList<>();
    /**
     * -1 means nothing is chosen; loadData sets it to 0 once at least one product arrives.
     */
    private int mSelectedPosition = -1;

    public ChangeServiceFragment() {
    }

    public static ChangeServiceFragment newInstance() {
        ChangeServiceFragment fragment = new ChangeServiceFragment();
        return fragment;
    }

    /**
     * Does nothing if the package screen is already visible or the list is empty. The empty check
     * keeps get from being called with -1 before any data arrives.
     */
    private void doChangeService(){
        if(!mActivity.checkFragmentIsVisible("ChangeServicePackageFragment")) {
            if(mArrListService != null && !mArrListService.isEmpty()) {
                mActivity.changeFragment(ChangeServicePackageFragment.newInstance(
                        mArrListService.get(mSelectedPosition).getPRODUCT_ID()),
                        "ChangeServicePackageFragment");
            }
        }
    }

    /**
     * Everything here shares one try, so a failed cast or setup step prints the trace and skips
     * loading.
     */
    private void init(){
        try{
            mActivity = (LoginActivity) getActivity();
            mActivity.setTitle(getString(R.string.title_change_service));
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            mAdapter= new ServiceAdapter(mActivity, mArrListService);
            mAdapter.setOnItemClickLitener((view, position) -> {
                mSelectedPosition = position;
                mAdapter.setPositionSeleted(mSelectedPosition);
            });
            mRecyclerView.setAdapter(mAdapter);
            loadData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts the spinner, empties the list and requests products for the logged-in member; both
     * callbacks stop the spinner. Only the first data record is read: its money fills the balance
     * and its products fill the rows. Example: a record with three products shows three rows, with
     * row 0 highlighted and selected.
     */
    private void loadData(){
        mProgressBar.start();

        if(mArrListService !=null){
            mArrListService.clear();
        }

        mServiceAPI.setCompleteResponseLitener(data -> {
            try {
                ServiceResult result = (ServiceResult) data;
                // A result other than "1", or empty data, leaves the list empty and only stops the
                // spinner.
                if(result.getResult().equals("1")){
                    if(result.getData().size()>0){
                        mTextViewBalance.setText(result.getData().get(0).getMEMBER_MONEY());
                        mArrListService.addAll(result.getData().get(0).getLIST_PRODUCT());
                        mAdapter.notifyDataSetChanged();

                        if(mAdapter.getItemCount() > 0){
                            mAdapter.setPositionSeleted(0);
                            mSelectedPosition = 0;
                        }
                    }
                }
                mProgressBar.stop();
            } catch (Exception e) {
                Log.d("ServiceCompete", e.toString());
            }
        });

        mServiceAPI.setErrorResponseLitener(error_msg -> {
            try {
                mProgressBar.stop();
            } catch (Exception e) {
                Log.d("ErrChangeSevice", e.toString());
            }
        });

        mServiceAPI.getListService(""+AppController.bUser.getMEMBER_ID());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @OnClick(R.id.button_change_service)
    public void onClick() {
        doChangeService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
