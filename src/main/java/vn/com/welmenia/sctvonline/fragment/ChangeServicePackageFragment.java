/*
 * Lists the packages available for one service, lets the user pick one, and asks the server for an
 * OTP before moving on to the OTP verification screen. onCreate reads the service id that
 * newInstance stored in the arguments, onCreateView binds the views, and onActivityCreated runs
 * init, which wires the RecyclerView adapter and starts loadData. The change button takes the
 * package at mSelectedPosition and passes it to doRequestOTP. On a "1" reply, doChangePackage
 * hands the stored mRequestedPackage to the verification fragment. The adapter click listener, the
 * load callback and the button handler share mSelectedPosition and mArrListPackage, so the two
 * must stay in step.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.PackageAdapter;
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.packages.Package;
import vn.com.welmenia.sctvonline.model.packages.PackageResult;
import vn.com.welmenia.sctvonline.restapi.packages.PackageAPI;
import vn.com.welmenia.sctvonline.restapi.payment.OtpAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class ChangeServicePackageFragment extends MyBaseFragment {
    private LoginActivity mActivity;
    private Unbinder unbinder;
    public static final String FRAGMENT_TAG = "ChangeServicePackageFragment";
    public static final String SERVICE_ID_PARAM = "SERVICE_ID_PARAM";

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.button_change_package)
    Button mButtonChangePackage;
    private PackageAdapter mAdapter;
    private PackageAPI mPackageAPI = new PackageAPI();
    private String mServiceId;
    private ArrayList<Package> mArrListPackage = new ArrayList<>();
    /**
     * -1 means nothing is selected. loadData sets it to 0 once a non-empty list arrives, and each
     * item tap sets it to the tapped row.
     */
    private int mSelectedPosition = -1;
    private String mMessage = "";
    private OtpAPI mOtpAPI = new OtpAPI();
    /**
     * doRequestOTP sets this before sending the request, and doChangePackage reads it in the
     * success callback. That way the package forwarded is the one the OTP was requested for.
     */
    private Package mRequestedPackage;

    public ChangeServicePackageFragment() {

    }

    /**
     * The service id goes into the arguments bundle so that it is kept when the fragment is
     * re-created; onCreate reads it back.
     */
    public static ChangeServicePackageFragment newInstance(String serviceId) {
        ChangeServicePackageFragment fragment = new ChangeServicePackageFragment();
        Bundle args = new Bundle();
        args.putString(SERVICE_ID_PARAM, serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    private void doChangePackage() {
        // If the verification screen is already showing, nothing happens, so a repeated success
        // callback does not open a second copy.
        if (mActivity.checkFragmentIsVisible("ChangeServiceVerifyOTPFragment")) {
            return;
        }
        if (mAdapter.getItemCount() <= 0 && mSelectedPosition < 0) {
            return;
        }
        // The tag passed here must match the one checked above, or the guard will never see the
        // fragment.
        mActivity.changeFragment(ChangeServiceVerifyOTPFragment.newInstance(mRequestedPackage), "ChangeServiceVerifyOTPFragment");
    }

    private void doRequestOTP(Package oPackage) {
        // The package is stored before the request so that the success callback can forward it.
        mRequestedPackage = oPackage;
        mProgressBar.start();
        // Result "1" moves on to verification. The not-enough-money code shows a dialog with agree
        // and cancel buttons. Any other code shows the server message in a dialog with only a
        // close button.
        mOtpAPI.setCompleteResponseLitener(response -> {
            try {
                GeneralResult result = (GeneralResult) response;
                mMessage = result.getMessage();
                if (result.getResult().equals("1")) {
                    doChangePackage();
                } else if (result.getResult().equals(OtpAPI.RESULT_NOT_ENOUGH_MONEY))
                    showNeedRechargeDialog(mMessage);
                else
                    showErrorDialog(mMessage);
            } catch (Exception ex) {
                ex.printStackTrace();
                mProgressBar.stop();
            }
        });
        mOtpAPI.setErrorResponseLitener(error -> {
            try {
                showErrorDialog(error);
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("EroChangeService", ex.toString());
            }
        });
        // Sends the member's mobile number with the package's product id, day count and integer
        // price, marked with the product OTP type.
        mOtpAPI.optRequest(AppController.bUser.getMEMBER_MOBILE(), oPackage.getPRODUCT_ID(), oPackage.getPACKAGE_DAYS(), oPackage.getPACKAGE_PRICE_INT(), Constants.OTP_PRODUCT_TYPE);
    }

    /**
     * Shows an alert with only a close button and stops the spinner, so callers need not stop it
     * themselves.
     */
    private void showErrorDialog(String message) {
        mActivity.getInstanceAlertDialog(mActivity, getActivity().getString(R.string.dialog_title_info), message,
                getActivity().getString(R.string.dialog_button_close),
                (dialog, whichButton) -> {
                    dialog.dismiss();
                }).show();
        mProgressBar.stop();
    }


    private void showNeedRechargeDialog(String message) {


        // Both buttons only cancel the dialog, and the spinner is stopped right after it is shown.
        mActivity.getInstanceAlertDialog(mActivity, getActivity().getString(R.string.dialog_title_info), message,
                getActivity().getString(R.string.dialog_button_agree),
                getActivity().getString(R.string.dialog_button_cancel),
                (dialog, whichButton) -> {
                    dialog.cancel();
                },
                (dialog, whichButton) -> {
                    dialog.cancel();
                }).show();
        mProgressBar.stop();
    }

    private void init() {
        try {
            // The cast assumes the host is LoginActivity. Any exception in this block is only
            // printed, which leaves the list empty.
            mActivity = (LoginActivity) getActivity();
            mActivity.setTitle(getString(R.string.title_change_service));
            LinearLayoutManager llm = new LinearLayoutManager(mActivity);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(llm);
            mRecyclerView.setHasFixedSize(true);
            mAdapter = new PackageAdapter(mActivity, mArrListPackage);
            // A tap records the row and tells the adapter to highlight it, so the change button
            // acts on the highlighted row.
            mAdapter.setOnItemClickLitener((view, position) -> {
                mSelectedPosition = position;
                mAdapter.setPositionSeleted(position);
            });
            mRecyclerView.setAdapter(mAdapter);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        mProgressBar.start();
        // Clearing first keeps rows from being added twice if loadData runs again.
        if (mArrListPackage != null)
            mArrListPackage.clear();
        mPackageAPI.setCompleteResponseLitener(response -> {
            try {
                PackageResult result = (PackageResult) response;
                // Only result "1" with at least one package fills the list, and then the first
                // package is preselected; for example, three packages leave position 0 selected.
                // Any other reply leaves the list empty and mSelectedPosition unchanged, so on a
                // first load it stays -1 and the button does nothing.
                if (result.getResult().equals("1")) {
                    if (result.getData().size() > 0) {
                        mArrListPackage.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                        if (mAdapter.getItemCount() > 0) {
                            mAdapter.setPositionSeleted(0);
                            mSelectedPosition = 0;
                        }
                    }
                }
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("PakageComplete", ex.toString());
            }
        });
        // On a request error only the spinner stops, and the list stays empty.
        mPackageAPI.setErrorResponseLitener(error -> {
            try {
                mProgressBar.stop();

            } catch (Exception ex) {
                Log.d("PakageErro", ex.toString());
            }
        });
        mPackageAPI.getListPackage(mServiceId);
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
            mServiceId = getArguments().getString(SERVICE_ID_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_service_package, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_change_package)
    public void onClick() {
        // Nothing selected (e.g. the package list came back empty)
        if (mSelectedPosition < 0 || mSelectedPosition >= mArrListPackage.size()) {
            return;
        }
        // This only starts the OTP request. Moving to verification waits for the server's reply.
        doRequestOTP(mArrListPackage.get(mSelectedPosition));
    }
}
