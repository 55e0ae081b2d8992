/*
 * Shows the verification-code screen for mobile login and sends the code, with the mobile number
 * and manufacture id, to the server. On success it saves the returned user and closes
 * LoginActivity with RESULT_OK. onCreate reads the arguments from newInstance, onCreateView binds
 * the views, and onActivityCreated caches the host activity and sets the login title. The verify
 * button rejects an empty code, starts the progress view and calls doVerify, which sets the
 * UserAPI callbacks before sending the request.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.Activity;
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
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class InputVerifyMobileLoginFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "InputVerifyMobileLoginFragment";
    public static final String MOBILE_PARAM = "MOBILE_PARAM";
    public static final String MANUFACTURE_ID_PARAM = "MANUFACTURE_ID_PARAM";


    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_verify_code)
    EditText mEditTextVerifyCode;
    @BindView(R.id.button_verify)
    Button mButtonVerify;


    /**
     * Set in init during onActivityCreated; the callbacks in doVerify need it to finish the
     * activity.
     */
    private LoginActivity mActivity;
    private Unbinder unbinder;

    private String mMessage = "";
    private String mMobile = "";
    private String mManufactureId = "";
    private String mVerifyCode = "";

    private UserAPI userAPI = new UserAPI();

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }



    /**
     * The listeners are replaced on every call and must be registered before VerifyMobileLogin is
     * sent.
     */
    private void doVerify() {
        userAPI.setCompleteResponseLitener(response -> {
            try {
                UserResult objResult = (UserResult) response;
                mMessage = objResult.getMessage();
                String resResult = objResult .getResult();
                // Only "1" counts as success here; any other result shows the server's message in
                // the alert.
                if (resResult.equals("1")) {
                    if (objResult.getData().size() > 0) {
                        // The first data item becomes the app-wide user, with the mobile
                        // overwritten and OPEN_ID set to "0", but no password is written. It is
                        // saved under the same "USER_BE_KEY" as in registration, so both flows
                        // share one stored user.
                        AppController.bUser = objResult .getData().get(0);
                        AppController.bUser.setMEMBER_MOBILE(mMobile);
                        AppController.bUser.setOPEN_ID("0");
                        PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                        Utilities.hideVirtualKeyboard(AppController.context);
                        // The activity is finished at once, with no dialog and without touching
                        // isNeedRestart.
                        mActivity.setResult(Activity.RESULT_OK, null);
                        mActivity.finish();
                    } else {
                        // A success code with no data shows a fixed login-failure string instead
                        // of the server message.
                        mTextViewAlert.setText(getString(R.string.error_login_fail));
                        mTextViewAlert.setVisibility(View.VISIBLE);
                    }

                    // Still runs after finish, because finish only schedules the activity's close.
                    mProgressBar.stop();
                } else {
                    mTextViewAlert.setText(mMessage);
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                }


            } catch (Exception resEx) {
                Log.d("CompleteVerity", resEx.toString());

            }
        });

        // The error details are ignored; the same fixed login-failure text is shown.
        userAPI.setErrorResponseLitener(error -> {
            try {
                mTextViewAlert.setText(getString(R.string.error_login_fail));
                mTextViewAlert.setVisibility(View.VISIBLE);
                mProgressBar.stop();
            } catch (Exception resEx) {
                Log.d("ErrVerity", resEx.toString());
            }
        });

        userAPI.VerifyMobileLogin(mMobile,mVerifyCode, mManufactureId);
    }

    private void init() {
        mActivity = (LoginActivity) getActivity();
        changeToolbarTitle(getString(R.string.title_login));

    }

    public static InputVerifyMobileLoginFragment newInstance(String mobile, String manufactureId) {

        InputVerifyMobileLoginFragment fragment = new InputVerifyMobileLoginFragment();
        Bundle args = new Bundle();
        args.putString(MOBILE_PARAM, mobile);
        args.putString(MANUFACTURE_ID_PARAM, manufactureId);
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
        // The code is trimmed before the check, so a blank or spaces-only entry sets a field error
        // and returns before the progress view starts.
        if (mVerifyCode.equals("")) {
            mEditTextVerifyCode.setError(getString(R.string.error_invalid_verify_code));
            return;
        } else {
            mEditTextVerifyCode.setError(null);
        }
        mProgressBar.start();

        doVerify();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMobile = getArguments().getString(MOBILE_PARAM);
            mManufactureId = getArguments().getString(MANUFACTURE_ID_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_input_verify_mobile, container, false);
        // The Unbinder is kept for onDestroyView, which clears the bound fields once the view is
        // gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
