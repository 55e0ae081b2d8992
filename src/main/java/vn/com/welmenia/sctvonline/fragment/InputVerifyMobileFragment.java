/*
 * Shows the verification-code screen for mobile registration and sends the code, with the mobile
 * number and manufacture id, to the server. On success it stores the returned user as the app-wide
 * user. onCreate reads the arguments from newInstance, onCreateView binds the views and registers
 * an SMS receiver, and onDestroyView unregisters it. The receiver can fill the code field from an
 * incoming SMS, and the verify button checks the field before calling doVerify. doVerify installs
 * callbacks on the UserAPI, then sends the request; on success a dialog's button finishes
 * LoginActivity with RESULT_OK.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.telephony.SmsMessage;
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
import vn.com.welmenia.sctvonline.model.user.UserResult;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class InputVerifyMobileFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "InputVerifyMobileFragment";
    public static final String MOBILE_PARAM = "MOBILE_PARAM";
    public static final String MANUFACTURE_ID_PARAM = "MANUFACTURE_ID_PARAM";
    public static final String PASSWORD_PARAM = "PASSWORD_PARAM";


    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_verify_code)
    EditText mEditTextVerifyCode;
    @BindView(R.id.button_verify)
    Button mButtonVerify;


    private LoginActivity mActivity;
    private Unbinder unbinder;

    /**
     * Overwritten by the message of each server response and shown in the dialog or the alert.
     */
    private String mMessage = "";
    private String mMobile = "";
    private String mManufactureId = "";
    /**
     * Not sent with the request; it is only written onto the stored user after a successful reply.
     */
    private String mPassword = "";
    private String mVerifyCode = "";

    private UserAPI userAPI = new UserAPI();

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }



    /**
     * Each call replaces the previous listeners on the shared UserAPI, which must be set before
     * VerifyMobileRegister sends the request.
     */
    private void doVerify() {
        userAPI.setCompleteResponseLitener(response -> {
            try {
                UserResult objResult = (UserResult) response;
                mMessage = objResult.getMessage();
                String resResult = objResult .getResult();
                // Both "1" and "2" take the success path; they differ only in when isNeedRestart
                // is set.
                if (resResult.equals("1") || resResult.equals("2")) {
                    if (objResult.getData().size() > 0) {
                        // Only the first data item is used. The mobile and password from this
                        // screen overwrite its fields and OPEN_ID becomes "0" before the object is
                        // saved under "USER_BE_KEY", so the stored copy matches
                        // AppController.bUser.
                        AppController.bUser = objResult .getData().get(0);
                        AppController.bUser.setMEMBER_MOBILE(mMobile);
                        AppController.bUser.setMEMBER_PASSWORD(mPassword);
                        AppController.bUser.setOPEN_ID("0");
                        PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                        Utilities.hideVirtualKeyboard(AppController.context);

                        AlertDialog dlg;
                        // For "1" the restart flag is set at once, even if the dialog is closed
                        // without its button. For "2" it is set only when the dialog button is
                        // pressed.
                        if (resResult.equals("1")) {
                            AppController.isNeedRestart = true;
                            dlg = mActivity.getInstanceAlertDialog(mActivity, getString(R.string.dialog_title_info), mMessage, getActivity().getString(R.string.dialog_button_close), (dialog, which) -> {
                                dialog.dismiss();
                                mActivity.setResult(Activity.RESULT_OK, null);
                                mActivity.finish();
                            });
                        } else {
                            dlg = mActivity.getInstanceAlertDialog(mActivity, getString(R.string.dialog_title_info), mMessage, getActivity().getString(R.string.dialog_button_close), (dialog, which) -> {
                                dialog.dismiss();

                                AppController.isNeedRestart = true;
                                mActivity.setResult(Activity.RESULT_OK, null);
                                mActivity.finish();
                            });
                        }

                        dlg.show();

                    } else {
                        // A success code with an empty data list shows a fixed
                        // registration-failure string rather than the server message.
                        mTextViewAlert.setText(getString(R.string.error_register_fail));
                        mTextViewAlert.setVisibility(View.VISIBLE);
                    }

                    // The progress view stops as soon as the dialog is shown; the activity
                    // finishes only after the dialog button is pressed.
                    mProgressBar.stop();
                } else {
                    mTextViewAlert.setText(mMessage);
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                }


            } catch (Exception resEx) {
                Log.d("CompleteInputVerity", resEx.toString());
            }
        });

        userAPI.setErrorResponseLitener(error -> {
            try {
                mTextViewAlert.setText(getString(R.string.error_register_fail));
                mTextViewAlert.setVisibility(View.VISIBLE);
                mProgressBar.stop();
            } catch (Exception resEx) {
                Log.d("ErroInPutVerity", resEx.toString());

            }
        });

        userAPI.VerifyMobileRegister(mMobile,mVerifyCode, mManufactureId);
    }

    private void init() {
        mActivity = (LoginActivity) getActivity();
        changeToolbarTitle(getString(R.string.title_register));

    }

    public static InputVerifyMobileFragment newInstance(String mobile, String password, String manufactureId) {

        InputVerifyMobileFragment fragment = new InputVerifyMobileFragment();
        Bundle args = new Bundle();
        args.putString(MOBILE_PARAM, mobile);
        args.putString(MANUFACTURE_ID_PARAM, manufactureId);
        args.putString(PASSWORD_PARAM, password);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @OnClick(R.id.button_verify)
    public void onClick() {

        mTextViewAlert.setVisibility(View.INVISIBLE);
        mVerifyCode = mEditTextVerifyCode.getText().toString().trim();
        // Trimming first means a code of only spaces, such as "  ", becomes "" and is rejected
        // here without any request.
        if (mVerifyCode.equals("")) {
            mEditTextVerifyCode.setError(getString(R.string.error_invalid_verify_code));
            return;
        } else {
            mEditTextVerifyCode.setError(null);
        }


        mProgressBar.start();
        doVerify();
    }

    /**
     * Fills the code field from matching incoming SMS messages; it is registered and unregistered
     * with the fragment's view.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        // Highest sequence number accepted so far. Starting at -1 lets the first message numbered
        // 0 or higher through; the value resets whenever the fragment is recreated.
        private int noNumber = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                SmsMessage msg = null;
                try {
                    // From KitKat the platform helper parses the intent; older builds decode the
                    // "pdus" extra by hand. In both cases only the first message part is read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        msg = Telephony.Sms.Intents.getMessagesFromIntent(intent)[0];
                    } else {
                        Object pdus[] = (Object[]) bundle.get("pdus");
                        if (pdus != null) {
                            SmsMessage messages[] = new SmsMessage[pdus.length];
                            for (int i = 0; i < pdus.length; i++) {
                                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            }
                            msg = messages[0];

                        }
                    }

                    // Check the originating phone number
                    if (msg != null && "CTy SCTV".equals(msg.getOriginatingAddress())) {
                        // Example: a body of `code "123456" (5)` splits on "(" into items[1] =
                        // "5)", which becomes "5"; since 5 > -1, splitting on the double quote
                        // gives items2[1] = "123456", which fills the field, and noNumber becomes
                        // 5. Any later message numbered 5 or less is skipped.
                        String[] items = msg.getMessageBody().split("\\(");
                        items[1] = items[1].replace(")","");
                        Log.e("STT",items[1]);
                        // Anything other than digits between "(" and ")" makes parseInt throw, and
                        // a body without "(" or quotes overruns the array; both land in the catch
                        // below.
                        if (Integer.parseInt(items[1]) > noNumber) {
                            String[] items2 = msg.getMessageBody().split("\"");
                            Log.e("Code",items2[1]);
                            mEditTextVerifyCode.setText(items2[1]);
                            noNumber = Integer.parseInt(items[1]);
                        }

                    }
                } catch (Exception e) {
                    // Any parse failure only logs a fixed line and leaves the code field
                    // unchanged.
                    Log.e("Message Receiver", "Message Receiver Error");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMobile = getArguments().getString(MOBILE_PARAM);
            mManufactureId = getArguments().getString(MANUFACTURE_ID_PARAM);
            mPassword = getArguments().getString(PASSWORD_PARAM);
        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_input_verify_mobile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here pairs the receiver with the bound view it writes to; onDestroyView
        // unregisters it, so each view has exactly one registration.
        getActivity().registerReceiver(mMessageReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistered after unbind; the receiver must not outlive the view, because
        // mEditTextVerifyCode is then null.
        getActivity().unregisterReceiver(mMessageReceiver);
    }

}
