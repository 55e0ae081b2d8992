/*
 * Shows a dialog that cannot be cancelled by the user, asks for an OTP code, and sends it for
 * verification together with the video id and price given to newInstance. Tapping verify reads the
 * text field and rejects an empty code. doVerifyOTP then starts the spinner, installs response
 * listeners and calls the API with the user's mobile number. On success the dialog reports
 * RESULT_OK to its target fragment and closes. A not-enough-money code shows a recharge prompt. A
 * failure shows an error alert that also cancels the dialog once the server's fail count goes past
 * 2, and the cancel button reports RESULT_CANCELED the same way.
 */
package vn.com.welmenia.sctvonline.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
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
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.model.otp.OTPResult;
import vn.com.welmenia.sctvonline.restapi.payment.OtpAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class DialogVerifyOTP extends DialogFragment {
    public static String DIALOG_TAG = "DIALOG_TAG";
    private MainActivity mActivity;
    private Unbinder unbinder;
    /**
     * newInstance stores the video id and price in the Bundle under these keys, and onCreate reads
     * them back.
     */
    public static String VOD_ID_PARAM = "VOD_ID_PARAM";
    public static String PRICE_PARAM = "PRICE_PARAM";
    private String mMessage = "";
    /**
     * Holds the last code read from the text field; it is set on each verify tap before
     * validation.
     */
    private String mVerifyOTP = "";
    private OtpAPI mOtpAPI = new OtpAPI();
    /**
     * The "0" defaults stay only when the dialog has no arguments. With arguments, onCreate
     * overwrites both fields, and a missing key yields null.
     */
    private String mVodId = "0";
    private String mPrice = "0";

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;

    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;

    @BindView(R.id.editText_verify_otp)
    EditText mEditTextVerifyOTP;

    @BindView(R.id.button_verify)
    Button mButtonVerify;

    @OnClick({
            R.id.button_cancel,
            R.id.button_verify
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
                doCancel();
                break;
            case R.id.button_verify:
                // The code is copied into the field first because checkValidate and doVerifyOTP
                // both read mVerifyOTP, not the view.
                mVerifyOTP = mEditTextVerifyOTP.getText().toString();
                if (checkValidate()) {
                    doVerifyOTP();
                }
                break;
        }
    }

    /**
     * Reports success to the fragment set through setTargetFragment, if there is one, using the
     * request code it was given. With no target fragment, the dialog only dismisses.
     */
    private void doDone() {
        try {
            if(getTargetFragment()!= null)
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            getDialog().dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Works like doDone but reports RESULT_CANCELED. It is also reached from the error alert once
     * the failure limit is passed.
     */
    private void doCancel() {
        try {
            if(getTargetFragment()!= null)
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            getDialog().dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only emptiness is checked, with null and "" treated alike, so any non-empty text, even a
     * space, is sent to the server.
     */
    private boolean checkValidate() {
        if (TextUtils.isEmpty(mVerifyOTP)) {
            mEditTextVerifyOTP.setError(getString(R.string.error_invalid_verify_code));
            return false;
        }
        return true;
    }

    /**
     * The listeners are set on the shared OtpAPI object before the request, so each tap replaces
     * the previous ones.
     */
    private void doVerifyOTP() {
        mProgressBar.start();
        mOtpAPI.setCompleteResponseLitener(result -> {
            try {
                OTPResult oTPResult = ((OTPResult) result);
                mMessage = oTPResult.getMessage();
                // Result codes are compared as strings. Any code other than "1" or one of the two
                // OtpAPI constants ends in a plain error alert.
                if (oTPResult.getResult().equals("1")) {
                    doDone();
                } else if (oTPResult.getResult().equals(OtpAPI.RESULT_NOT_ENOUGH_MONEY)) {
                    showNeedRechargeDialog(mMessage);
                } else if (oTPResult.getResult().equals(OtpAPI.RESULT_FAIL)) {
                    // The fail count is read as a string from the first data entry. With "2" the
                    // dialog stays open behind the alert; with "3" the alert's close button also
                    // cancels this dialog. A non-numeric value throws NumberFormatException, which
                    // is caught below, and then no alert is shown.
                    int lFailCount = Integer.parseInt(oTPResult.getData().get(0).getFAIL_COUNT());
                    if (lFailCount > 2) {
                        showErrorDialog(mMessage, true);
                    } else {
                        showErrorDialog(mMessage, false);
                    }
                } else {
                    showErrorDialog(mMessage, false);
                }
                mProgressBar.stop();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        mOtpAPI.setErrorResponseLitener(error -> {
            try {
                // No response arrived, so the error itself is described.
                showErrorDialog(String.valueOf(error), false);
                mProgressBar.stop();
            }catch (Exception e){
                Log.d("ErroApIOtp", e.toString());
            }
        });

        // The arguments go in this order: mobile number, video id, code, price, then the VOD OTP
        // type from Constants.
        mOtpAPI.optVerify(AppController.bUser.getMEMBER_MOBILE(), mVodId, mVerifyOTP, mPrice, Constants.OTP_VOD_TYPE);
    }

    /**
     * isCancelDialog decides whether closing the alert also closes this dialog with
     * RESULT_CANCELED. The alert itself has only a close button.
     */
    private void showErrorDialog(String pMessage, boolean isCancelDialog) {
        mActivity.getInstanceAlertDialog(getActivity(), getActivity().getString(R.string.dialog_title_info),
                pMessage,
                getActivity().getString(R.string.dialog_button_close),
                (dialog, which) -> {
                    dialog.dismiss();
                    // The cancel runs after the alert is dismissed, so the target fragment
                    // receives RESULT_CANCELED only after the user has closed the message.
                    if(isCancelDialog){
                        doCancel();
                    }
                }).show();
        mProgressBar.stop();
    }

    /**
     * Both the agree and the cancel button only cancel the alert, so this dialog stays open for
     * another attempt.
     */
    private void showNeedRechargeDialog(String pMessage) {
        mActivity.getInstanceAlertDialog(getActivity(), getActivity().getString(R.string.dialog_title_info),
                pMessage,
                getActivity().getString(R.string.dialog_button_agree),
                getActivity().getString(R.string.dialog_button_cancel),
                (dialog, which) -> dialog.cancel(),
                (dialog, which) -> {
                    dialog.cancel();
                }
        ).show();
        mProgressBar.stop();
    }

    public DialogVerifyOTP() {
    }

    /**
     * The id and price are strings passed unchanged into the OTP request. With
     * setCancelable(false), the back button and taps outside do not close the dialog, which leaves
     * verify and cancel as the ways out.
     */
    public static DialogVerifyOTP newInstance(String vodId, String price) {
        DialogVerifyOTP fragment = new DialogVerifyOTP();
        Bundle args = new Bundle();
        args.putString(VOD_ID_PARAM, vodId);
        args.putString(PRICE_PARAM, price);

        fragment.setArguments(args);
        fragment.setCancelable(false);

        return fragment;
    }

    private void init() {
        mActivity = ((MainActivity) getActivity());
    }

    private void showAlert(String pMessage){
        mTextViewAlert.setText(pMessage);
        mTextViewAlert.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVodId = getArguments().getString(VOD_ID_PARAM);
            mPrice = getArguments().getString(PRICE_PARAM);
        }

        // init casts getActivity() to MainActivity, so showing this dialog from another activity
        // type throws ClassCastException during onCreate.
        init();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_otp, container);
        unbinder = ButterKnife.bind(this, view);

        getDialog().setTitle("");

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the views are null, so a response arriving later throws inside the listener
        // and is caught there.
        unbinder.unbind();
    }
}
