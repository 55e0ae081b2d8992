/*
 * Collects an OTP code for changing the user's product, checks it with OtpAPI, and only if that
 * succeeds asks ProductAPI to perform the change. The Product arrives through newInstance's
 * arguments and is read in onCreate, and the host is cast to LoginActivity in onActivityCreated.
 * Each tap on verify trims and validates the input and then starts one request chain. Each API
 * call registers its listeners just before the request is sent. mMessage holds the latest server
 * message that the dialogs show, and the progress bar keeps running from the start of verification
 * until a result or error stops it.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import vn.com.welmenia.sctvonline.model.product.Product;
import vn.com.welmenia.sctvonline.restapi.payment.OtpAPI;
import vn.com.welmenia.sctvonline.restapi.product.ProductAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;

public class ChangeProductVerifyOTPFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "ChangeProductVerifyOTPFragment";
    public static final String PRODUCT_PARAM = "PRODUCT_PARAM";
    private Product mProduct;
    private LoginActivity mActivity;
    /**
     * mVerifyOTP is refreshed from the edit text on every tap; mMessage is overwritten by each
     * server response before a dialog uses it.
     */
    private String mMessage = "", mVerifyOTP = "";
    private ProductAPI mProductAPI = new ProductAPI();
    private OtpAPI mOtpAPI = new OtpAPI();
    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_verify_otp)
    EditText mEditTextVerifyOtp;
    @BindView(R.id.button_verify)
    Button mButtonVerify;

    public ChangeProductVerifyOTPFragment() {
    }

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }

    /**
     * Only emptiness is checked; because onClick trims first, input of only spaces also fails
     * here.
     */
    private boolean checkValidate() {
        if (TextUtils.isEmpty(mVerifyOTP)) {
            mEditTextVerifyOtp.setError(getString(R.string.error_invalid_verify_code));
            return false;
        }
        return true;
    }

    /**
     * Runs only after a successful OTP check, so the progress bar started in doVerifyOTP is still
     * spinning while this request is in flight.
     */
    private void doChangeProduct() {
        try {
            mProductAPI.setCompleteResponseLitener(result -> {
                try {
                    GeneralResult generalResult = (GeneralResult) result;
                    mMessage = generalResult.getMessage();
                    switch (generalResult.getResult()) {
                        // On success the in-memory user gets the new product id and is written
                        // back to preferences under USER_BE_KEY, so the stored user matches the
                        // change. The result screen opens only if it is not already visible, which
                        // avoids stacking duplicates.
                        case "1":
                            AppController.bUser.setPRODUCT_ID(mProduct.getPRODUCT_ID());
                            PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                            if (!mActivity.checkFragmentIsVisible("ChangeProductResultFragment"))
                                mActivity.changeFragment(ChangeProductResultFragment.newInstance(mMessage), "ChangeProductResultFragment");
                            break;
                        case "-13"://Hết tiền
                            showNeedRechargeDialog(mMessage);
                            break;
                        default:
                            showErrorDialog(mMessage, false);
                            break;
                    }
                    // Only the success branch depends on this call; the dialog helpers in the
                    // other branches already stop the bar.
                    mProgressBar.stop();
                } catch (Exception ex) {
                    Log.d("CompleteChangeProduct", ex.toString());
                }
            });
            mProductAPI.setErrorResponseLitener(error -> {
                try {
                    showErrorDialog(error, false);
                    mProgressBar.stop();
                } catch (Exception ex) {
                    Log.d("ProductErroChange", ex.toString());
                }
            });
            // Concatenating with "" turns the member id into a String. The second argument is
            // always passed empty here.
            mProductAPI.changeProduct(AppController.bUser.getMEMBER_ID() + "", "", mProduct.getPRODUCT_ID(), mProduct.getPACKAGE_ID());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the progress bar and sends the OTP together with the product's price and the product
     * OTP type. The response decides whether to go on to doChangeProduct or to show a dialog.
     */
    private void doVerifyOTP() {
        mProgressBar.start();
        mOtpAPI.setCompleteResponseLitener(result -> {
            try {
                OTPResult otpResult = (OTPResult) result;
                mMessage = otpResult.getMessage();
                if (otpResult.getResult().equals("1")) {
                    // Returning here skips the stop below, so the bar keeps running through the
                    // change request that follows.
                    doChangeProduct();
                    return;
                } else if (otpResult.getResult().equals(OtpAPI.RESULT_NOT_ENOUGH_MONEY)) {
                    showNeedRechargeDialog(mMessage);
                } else if (otpResult.getResult().equals(OtpAPI.RESULT_FAIL)) {
                    // The failure count comes from the first data item. With a count of 3, for
                    // example, 3 > 2 passes true, so closing the dialog also backs out of this
                    // screen. With 1 or 2 the user stays and can retry. If parsing throws, the
                    // catch below only prints the trace.
                    int failedCount = Integer.parseInt(otpResult.getData().get(0).getFAIL_COUNT());
                    if (failedCount > 2) {
                        showErrorDialog(mMessage, true);
                    } else showErrorDialog(mMessage, false);
                } else showErrorDialog(mMessage, false);
                mProgressBar.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mOtpAPI.setErrorResponseLitener(error -> {
            try {
                showErrorDialog(error, false);
                mProgressBar.stop();
            } catch (Exception e) {
                Log.d("ErrorOTP", e.toString());
            }
        });
        mOtpAPI.optVerify(AppController.bUser.getMEMBER_MOBILE(), mProduct.getPRODUCT_ID(), mVerifyOTP,mProduct.getPACKAGE_MONEY_INT(),Constants.OTP_PRODUCT_TYPE);
    }

    private void init() {
        // The cast throws ClassCastException if the host activity is not a LoginActivity; every
        // dialog and the navigation depend on this reference.
        mActivity = (LoginActivity) getActivity();
        changeToolbarTitle(getString(R.string.title_change_product));
    }

    /**
     * Puts the product in the arguments bundle so that onCreate can read it back, including when
     * the fragment is recreated.
     */
    public static ChangeProductVerifyOTPFragment newInstance(Product product) {
        ChangeProductVerifyOTPFragment fragment = new ChangeProductVerifyOTPFragment();
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT_PARAM, product);
        fragment.setArguments(args);
        return fragment;
    }

    private void showAlert(String s) {
        mTextViewAlert.setText(s);
        mTextViewAlert.setVisibility(View.VISIBLE);
    }

    /**
     * When checkFailCount is true, dismissing the dialog also triggers the activity's back press.
     * The progress bar is stopped right away, whatever the user does with the dialog.
     */
    private void showErrorDialog(String message, boolean checkFailCount) {
        mActivity.getInstanceAlertDialog(getActivity(),
                getActivity().getString(R.string.dialog_title_info),
                message,
                getActivity().getString(R.string.dialog_button_close),
                (dialog, which) -> {
                    dialog.dismiss();
                    if (checkFailCount) {
                        getActivity().onBackPressed();
                    }
                }).show();
        mProgressBar.stop();
    }

    /**
     * Both buttons only cancel the dialog; no recharge action is started from here.
     */
    private void showNeedRechargeDialog(String message) {
        mActivity.getInstanceAlertDialog(getActivity(),
                getActivity().getString(R.string.dialog_title_info),
                message,
                getActivity().getString(R.string.dialog_button_agree),
                getActivity().getString(R.string.dialog_button_cancel),
                (dialog, which) -> dialog.cancel(),
                (dialog, which) -> dialog.cancel())
                .show();
        mProgressBar.stop();
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @OnClick(R.id.button_verify)
    public void onClick() {
        // Hides any earlier alert before a new attempt; INVISIBLE keeps the view's space in the
        // layout.
        mTextViewAlert.setVisibility(View.INVISIBLE);
        mVerifyOTP = mEditTextVerifyOtp.getText().toString().trim();
        if (checkValidate())
            doVerifyOTP();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mProduct stays null; newInstance is the way to supply it.
        if (getArguments() != null) {
            mProduct = getArguments().getParcelable(PRODUCT_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_product_verify_otp, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound fields are cleared once the view is gone; calling unbind a
        // second time would throw.
        unbinder.unbind();
    }
}
