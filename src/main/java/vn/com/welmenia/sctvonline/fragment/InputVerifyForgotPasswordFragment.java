/*
 * Shows the verification-code screen for the password-reset flow and sends the entered code,
 * together with the mobile number passed in, to the server. onCreate reads the mobile number and a
 * message from the arguments built by newInstance. onCreateView inflates the layout and binds the
 * views, and onActivityCreated caches the host LoginActivity and sets the toolbar title. A tap on
 * the verify button hides the alert, starts the progress view and calls doVerify. doVerify
 * installs success and error callbacks on the fragment's single UserAPI and then fires the
 * request; the callbacks either open the result screen or show a message in the alert view.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class InputVerifyForgotPasswordFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "InputVerifyMobileFragment";
    public static final String MOBILE_PARAM = "MOBILE_PARAM";
    public static final String MSG_PARAM = "MSG_PARAM";


    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_verify_code)
    EditText mEditTextVerifyCode;
    @BindView(R.id.button_verify)
    Button mButtonVerify;



    /**
     * Assigned in init from onActivityCreated, so it is null before then; changeToolbarTitle and
     * the response callbacks depend on that order.
     */
    private LoginActivity mActivity;
    private Unbinder unbinder;

    /**
     * Starts as the message from the arguments, but every server response overwrites it with the
     * response message.
     */
    private String mMessage = "";
    private String mMobile = "";
    private String mVerifyCode = "";

    private UserAPI userAPI = new UserAPI();

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }



    /**
     * The listeners are set again on every call, replacing earlier ones on the same UserAPI
     * instance, and must be in place before verifyForgotPassword is sent.
     */
    private void doVerify() {
        userAPI.setCompleteResponseLitener(response -> {
            try {
                UserResult objResult = (UserResult) response;
                mMessage = objResult.getMessage();
                String resResult = objResult .getResult();
                // Only a result of exactly "1" with a non-empty data list opens
                // AccountResultFragment; a null result or data list throws into the catch below,
                // which only logs.
                if (resResult.equals("1")) {
                    if (objResult.getData().size() > 0) {
                        // The tag check keeps a second result screen from being pushed if one is
                        // already visible.
                        if (!mActivity.checkFragmentIsVisible("AccountResultFragment")) {
                            mActivity.changeFragment(AccountResultFragment.newInstance(2, mMessage), "AccountResultFragment");
                        }

                    } else {
                        mTextViewAlert.setText(mMessage);
                        mTextViewAlert.setVisibility(View.VISIBLE);
                    }

                    mProgressBar.stop();

                } else {
                    mTextViewAlert.setText(mMessage);
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                }


            } catch (Exception resEx) {
                Log.d("ForgotPass", resEx.toString());
            }
        });

        // The error object is ignored; a fixed reset-failure string is always shown instead.
        userAPI.setErrorResponseLitener(error -> {
            try {
                mTextViewAlert.setText(getString(R.string.error_reset_pass_fail));
                mTextViewAlert.setVisibility(View.VISIBLE);
                mProgressBar.stop();
            } catch (Exception resEx) {
                Log.d("ErroVerity", resEx.toString());
            }
        });

        userAPI.verifyForgotPassword(mMobile, mVerifyCode);
    }

    private void init() {
        mActivity = (LoginActivity) getActivity();
        changeToolbarTitle(getString(R.string.title_reset_pass));

    }

    /**
     * Values go into the arguments bundle rather than fields so that onCreate can read them back
     * when the fragment is recreated.
     */
    public static InputVerifyForgotPasswordFragment newInstance(String mobile, String message) {

        InputVerifyForgotPasswordFragment fragment = new InputVerifyForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString(MOBILE_PARAM, mobile);
        args.putString(MSG_PARAM, message);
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
        // INVISIBLE keeps the alert's layout space. No empty check is made here, so an empty
        // trimmed code is still sent.
        mTextViewAlert.setVisibility(View.INVISIBLE);
        mVerifyCode = mEditTextVerifyCode.getText().toString().trim();

        mProgressBar.start();
        doVerify();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMobile = getArguments().getString(MOBILE_PARAM);
            mMessage = getArguments().getString(MSG_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_input_verify_mobile, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
