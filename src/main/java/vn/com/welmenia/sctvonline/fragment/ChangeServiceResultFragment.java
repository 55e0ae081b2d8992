/*
 * Final step of the service change. It shows the message passed from the previous step, the
 * member's balance and the product list returned for the member. newInstance stores the message
 * and onCreate reads it. onActivityCreated then runs init, which turns off home-up, fills the
 * alert text, sets up the list and starts loadData. The continue button ends the host activity
 * with RESULT_OK.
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
import vn.com.welmenia.sctvonline.adapter.ServiceResultAdapter;
import vn.com.welmenia.sctvonline.model.service.Service;
import vn.com.welmenia.sctvonline.model.service.ServiceResult;
import vn.com.welmenia.sctvonline.restapi.service.ServiceAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ChangeServiceResultFragment extends MyBaseFragment {
    private LoginActivity mActivity;
    private Unbinder unbinder;
    public static final String FRAGMENT_TAG = "ChangeServiceResultFragment";
    /**
     * Private key for the message in the arguments bundle, written by newInstance and read in
     * onCreate.
     */
    private static final String MSG_PARAM = "MSG_PARAM";

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_balance)
    TextView mTextViewBalance;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.button_continute)
    Button mButtonContinute;
    private ServiceResultAdapter mAdapter;
    private ServiceAPI mServiceAPI = new ServiceAPI();
    private String mMessage;
    private ArrayList<Service> mArrListService = new ArrayList<>();


    public ChangeServiceResultFragment() {

    }

    public static ChangeServiceResultFragment newInstance(String message) {
        ChangeServiceResultFragment fragment = new ChangeServiceResultFragment();
        Bundle args = new Bundle();
        args.putString(MSG_PARAM, message);
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        try {
            mActivity = (LoginActivity) getActivity();
            // Home-up is turned off here; the verify step opens this screen without adding a
            // back-stack entry.
            mActivity.disableHomeUp();
            mActivity.setTitle(getString(R.string.title_change_service));
            // The message read in onCreate is shown at once, before the service data arrives.
            mTextViewAlert.setText(mMessage);
            LinearLayoutManager llm = new LinearLayoutManager(mActivity);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(llm);
            mRecyclerView.setHasFixedSize(true);
            mAdapter = new ServiceResultAdapter(mActivity, mArrListService);
            mRecyclerView.setAdapter(mAdapter);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        mProgressBar.start();
        // Clearing first keeps rows from being added twice if loadData runs again.
        if (mArrListService != null)
            mArrListService.clear();
        mServiceAPI.setCompleteResponseLitener(response -> {
            try {
                ServiceResult result = (ServiceResult) response;
                // Only the first entry of the returned data is used. Its member money goes to the
                // balance text, and its product list fills the RecyclerView; for example, one
                // entry holding two products shows two rows. A reply other than "1", or an empty
                // data list, leaves both untouched.
                if (result.getResult().equals("1")) {
                    if (result.getData().size() > 0) {
                        mTextViewBalance.setText(result.getData().get(0).getMEMBER_MONEY());
                        mArrListService.addAll(result.getData().get(0).getLIST_PRODUCT());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("ReponseChanservice", ex.toString());
            }
        });
        // On a request error only the spinner stops, so the balance and the list keep what they
        // showed before.
        mServiceAPI.setErrorResponseLitener(error -> {
            try {
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("ChangeSeviceErro", ex.toString());
            }
        });
        // Concatenation turns the member id into the String the request takes.
        mServiceAPI.getListService("" + AppController.bUser.getMEMBER_ID());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMessage = getArguments().getString(MSG_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_service_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_continute)
    public void onClick() {
        // Finishes the whole activity with RESULT_OK and no data intent, rather than stepping back
        // through the earlier screens.
        mActivity.setResult(LoginActivity.RESULT_OK, null);
        mActivity.finish();
    }
}
