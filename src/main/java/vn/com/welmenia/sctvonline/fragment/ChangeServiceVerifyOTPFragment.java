/*
 * Second step of changing a subscription package: the user enters an OTP, the code verifies it
 * against the chosen package's price, and only on success asks the service API to switch the
 * member's product. onCreate restores the Package from the arguments, onCreateView binds the
 * views, onActivityCreated takes the host LoginActivity, and onClick drives doVerifyOTP. The
 * success handler of doVerifyOTP calls doVerifyChangeProductService. Both API objects answer
 * through listeners set just before each request. Both steps share mMessage and the progress bar,
 * which keeps spinning across the two requests until a final result or error stops it.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.otp.OTPResult;
import vn.com.welmenia.sctvonline.model.packages.Package;
import vn.com.welmenia.sctvonline.restapi.payment.OtpAPI;
import vn.com.welmenia.sctvonline.restapi.service.ServiceAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class ChangeServiceVerifyOTPFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChangeServiceVerifyOTPFragment";

    private static final String PACKAGE_PARAM = "PACKAGE_PARAM";

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_verify_otp)
    EditText mEditTextVerifyOTP;
    @BindView(R.id.button_verify)
    Button mButtonVerify;

    private Unbinder unbinder;

    /**
     * Must arrive through newInstance, because both requests read its product id and the OTP
     * request also reads its integer price.
     */
    private Package mPackage;
    private ServiceAPI mServiceAPI = new ServiceAPI();
    /**
     * Set in init, so dialogs and fragment switches only work after onActivityCreated. The host
     * must be a LoginActivity or the cast throws.
     */
    private LoginActivity mActivity;

    /**
     * Latest message from either API. It is shown in dialogs and passed on to the result screen.
     */
    private String mMessage = "";
    private String mVerifyOTP = "";

    private OtpAPI mOtpAPI = new OtpAPI();

    /**
     * Reads mVerifyOTP, which onClick fills just before this call. Input that is empty after
     * trimming gets an error on the field and no request is sent.
     */
    private boolean checkValidate() {
        if (TextUtils.isEmpty(mVerifyOTP)) {
            mEditTextVerifyOTP.setError(getString(R.string.error_invalid_verify_code));
            return false;
        }
        return true;
    }


    private void doVerifyChangeProductService() {
        try {
            // Installed right before the request, so this call's answer reaches these handlers.
            mServiceAPI.setCompleteResponseLitener(response -> {
                try {
                    GeneralResult result = (GeneralResult) response;
                    mMessage = result.getMessage();
                    // On result "1" the screen switches without a back-stack entry. The visibility
                    // check avoids pushing a second ChangeServiceResultFragment when one is
                    // already shown.
                    if (result.getResult().equals("1")) {
                        Utilities.hideVirtualKeyboard(AppController.context);

                        if (!mActivity.checkFragmentIsVisible("ChangeServiceResultFragment")) {
                            mActivity.changeFragmentNotAddBackStack(ChangeServiceResultFragment.newInstance(mMessage), "ChangeServiceResultFragment");
                        }
                    } else {
                        showErrorDialog(mMessage, false);
                    }
                    // Also stops the spinner that doVerifyOTP left running on OTP success.
                    mProgressBar.stop();
                } catch (Exception ex) {
                    Log.d("ReponseOtp", ex.toString());
                }
            });

            mServiceAPI.setErrorResponseLitener(error -> {
                try {
                    showErrorDialog(error, false);
                } catch (Exception ex) {
                    Log.d("ErroService", ex.toString());
                }
            });

            // The member id becomes a string by concatenation, and the second argument is sent
            // empty.
            mServiceAPI.changeProductService(AppController.bUser.getMEMBER_ID() + "", "", mPackage.getPRODUCT_ID(), mPackage.getPACKAGE_ID());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doVerifyOTP() {
        mProgressBar.start();
        mOtpAPI.setCompleteResponseLitener(response -> {
            try {
                OTPResult result = (OTPResult) response;
                mMessage = result.getMessage();
                if (result.getResult().equals("1")) {
                    doVerifyChangeProductService();
                } else if (result.getResult().equals(OtpAPI.RESULT_NOT_ENOUGH_MONEY)) {
                    showNeedRechargeDialog(mMessage);
                } else if (result.getResult().equals(OtpAPI.RESULT_FAIL)) {// sai ma OTP
                    // The failure count comes from the first data entry. For example, "3" gives 3
                    // > 2, so closing the dialog also goes back; "1" or "2" keep the user here to
                    // retry. A non-numeric value throws and is caught below.
                    int failCount = Integer.parseInt(result.getData().get(0).getFAIL_COUNT());
                    if (failCount > 2) {
                        showErrorDialog(mMessage, true);
                    } else {
                        showErrorDialog(mMessage, false);
                    }
                } else {
                    showErrorDialog(mMessage, false);
                }
                // On success the spinner keeps going, because the product change request is now in
                // flight.
                if (!result.getResult().equals("1")) {
                    mProgressBar.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mOtpAPI.setErrorResponseLitener(error -> {
            try {
                showErrorDialog(error, false);
                mProgressBar.stop();
            } catch (Exception e) {
                Log.d("ErroOtp", e.toString());
            }
        });
        // Sends the member mobile, the product id, the entered OTP, the integer package price and
        // the OTP product type constant.
        mOtpAPI.optVerify(AppController.bUser.getMEMBER_MOBILE(), mPackage.getPRODUCT_ID(), mVerifyOTP, mPackage.getPACKAGE_PRICE_INT(), Constants.OTP_PRODUCT_TYPE);
    }

    private void init() {
        mActivity = (LoginActivity) getActivity();
        if (mActivity != null) {
            mActivity.setTitle(R.string.title_change_service);
        }
    }

    public static ChangeServiceVerifyOTPFragment newInstance(Package p) {
        ChangeServiceVerifyOTPFragment fragment = new ChangeServiceVerifyOTPFragment();
        Bundle args = new Bundle();
        args.putParcelable(PACKAGE_PARAM, p);
        fragment.setArguments(args);
        return fragment;
    }

    private void showAlert(String message) {
        mTextViewAlert.setText(message);
        mTextViewAlert.setVisibility(View.VISIBLE);
    }

    /**
     * When showAlert is true, dismissing the dialog also triggers the activity's back navigation.
     * In every case the spinner is stopped.
     */
    private void showErrorDialog(String message, boolean showAlert) {
        mActivity.getInstanceAlertDialog(getActivity(), getActivity().getString(R.string.dialog_title_info),
                message, getActivity().getString(R.string.dialog_button_close), (dialog, which) -> {
                    dialog.dismiss();
                    if (showAlert) {
                        getActivity().onBackPressed();
                    }
                })
                .show();
        mProgressBar.stop();
    }

    /**
     * Both buttons only cancel the dialog.
     */
    private void showNeedRechargeDialog(String message) {
        mActivity.getInstanceAlertDialog(getActivity(), getActivity().getString(R.string.dialog_title_info),
                message, getActivity().getString(R.string.dialog_button_agree), getActivity().getString(R.string.dialog_button_cancel),
                (dialog, which) -> dialog.cancel(), (dialog, which) -> dialog.cancel())
                .show();
        mProgressBar.stop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @OnClick(R.id.button_verify)
    public void onClick() {
        // Clears any earlier alert before a new attempt, then reads and trims the OTP.
        mTextViewAlert.setVisibility(View.INVISIBLE);
        mVerifyOTP = mEditTextVerifyOTP.getText().toString().trim();
        if (checkValidate()) {
            doVerifyOTP();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPackage = getArguments().getParcelable(PACKAGE_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_service_verify_otp, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null. API callbacks that arrive later throw inside their
        // handlers and fall into the catch blocks.
        unbinder.unbind();
    }

}
