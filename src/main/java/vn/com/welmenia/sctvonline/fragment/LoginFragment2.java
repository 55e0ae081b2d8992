/*
 * Login screen shown inside LoginActivity, offering mobile-and-password sign-in, Facebook sign-in
 * and links to the forgot-password and register screens. onCreateView binds the views, then
 * onActivityCreated runs init(), which makes this fragment the click handler for five views and
 * registers Facebook callbacks on AppController. onClick() then dispatches by view id. A
 * successful mobile login stores the user in AppController.bUser and in preferences and finishes
 * the activity with RESULT_OK. Results from the sign-in flows return through onActivityResult(),
 * which routes Google sign-in to handleSignInResult() and everything else to the Facebook callback
 * manager.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.rey.material.widget.ProgressView;

import java.util.Arrays;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.model.user.FacebookUser;
import vn.com.welmenia.sctvonline.model.user.UserResult;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class LoginFragment2 extends MyBaseFragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    public static final String FRAGMENT_TAG = "LoginFragment2";

    private LoginActivity mActivity;
    private UserAPI mUserAPI = new UserAPI();

    /**
     * Set from the mobile field by doLoginMobile() and from the Facebook e-mail by the Facebook
     * callback; the login response handler reads it when the reply arrives, not when the request
     * was sent.
     */
    private String mMobile = "";
    /**
     * Last server message from a mobile login, shown when the result is not "1".
     */
    private String mMessage = "";

    private Unbinder unbinder;
    @BindView(R.id.login_form)
    LinearLayout mLinearlayout;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_mobile)
    EditText mEditTextMobile;
    @BindView(R.id.editText_password)
    EditText mEditTextPassword;
    @BindView(R.id.button_sign_in)
    Button mButtonSignIn;
    @BindView(R.id.button_forgot_password)
    Button mButtonForgotPassword;
    @BindView(R.id.button_register)
    Button mButtonRegister;
    @BindView(R.id.button_sign_in_with_facebook)
    Button mButtonFacbook;

    public LoginFragment2() {
    }

    private void doLoginMobile() {
        try {
            String password = "";

            // Clears any alert from a previous attempt before validating again.
            mTextViewAlert.setVisibility(View.INVISIBLE);
            mMobile = mEditTextMobile.getText().toString().trim();
            password = mEditTextPassword.getText().toString().trim();

            // Empty fields set an inline error and return before the progress bar starts or any
            // request is sent. The mobile field is checked first, so with both fields empty only
            // it shows an error.
            if (mMobile.isEmpty()) {
                mEditTextMobile.setError(getString(R.string.error_invalid_mobile));
                return;
            } else {
                mEditTextMobile.setError(null);
            }

            if (password.isEmpty()) {
                mEditTextPassword.setError(getString(R.string.error_invalid_password));
                return;
            }
            else {
                mEditTextPassword.setError(null);
            }

            // Only the MD5 hash is sent, and the same hash is stored on the user object after a
            // successful login.
            String pwdMD5 = Utilities.md5Hash(password);

            mProgressBar.start();
            // Listeners are registered before loginMobile() so the reply is delivered to them;
            // both result branches below stop the progress bar.
            mUserAPI.setCompleteResponseLitener(response -> {
                try {
                    UserResult data = (UserResult) response;
                    mMessage = data.getMessage();

                    Log.d("result123", data.getResult());
                    // Result "1" with at least one data entry is a success. Result "1" with an
                    // empty list shows the generic failure text, and any other result shows the
                    // server's own message.
                    if (data.getResult().equals("1")) {
                        if (data.getData().size() > 0) {
                            // The first returned user is kept app-wide, with the entered mobile,
                            // the password hash and OPEN_ID "0" written onto it before it is saved
                            // under "USER_BE_KEY".
                            AppController.bUser = data.getData().get(0);
                            AppController.bUser.setMEMBER_MOBILE(mMobile);
                            AppController.bUser.setMEMBER_PASSWORD(pwdMD5);
                            AppController.bUser.setOPEN_ID("0");
                            PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);

                            mActivity.setResult(Activity.RESULT_OK, null);
                            mActivity.finish();
                        } else {
                            mTextViewAlert.setText(getString(R.string.error_login_fail));
                            mTextViewAlert.setVisibility(View.VISIBLE);
                        }

                        mProgressBar.stop();
                    } else {
                        mTextViewAlert.setText(mMessage);
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mProgressBar.stop();
                    }
                } catch (Exception ex) {
                    Log.d("doLoginMobile()", ex.toString());
                }
            });

            // The error path has no server message, so it shows the generic failure text.
            mUserAPI.setErrorResponseLitener(error -> {
                try {
                    mTextViewAlert.setText(getString(R.string.error_login_fail));
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                } catch (Exception ex) {
                    Log.d("Error", ex.toString());
                }
            });

            mUserAPI.loginMobile(mMobile, pwdMD5, AppController.bUUID, Utilities.getDeviceName(), AppController.REGISTER_TYPE_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void init() {
        try {
            // The cast requires the host to be LoginActivity; otherwise the catch below ends
            // init() before any listener is set.
            mActivity = (LoginActivity) getActivity();
            mButtonSignIn.setOnClickListener(this);
            mButtonRegister.setOnClickListener(this);
            mButtonFacbook.setOnClickListener(this);
            mButtonForgotPassword.setOnClickListener(this);
            // A tap on the form background goes through onClick() and hides the keyboard.
            mLinearlayout.setOnClickListener(this);

            changeToolbarTitle(getString(R.string.title_login));
            setupLoginFacebooklogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }

    public static LoginFragment2 newInstance() {
        LoginFragment2 fragment = new LoginFragment2();
        return fragment;
    }

    private void setupLoginFacebooklogin() {
        // Facebook setup happens on AppController; this fragment only supplies the three
        // callbacks.
        AppController.appController.initFacebookLogin();
        AppController.appController.setFacebookCompleteResponseLitener((object, response) -> {
            // The returned JSON object is mapped to FacebookUser with Gson. Its e-mail takes the
            // place of the mobile number, and type "1" marks the Facebook route, while Google uses
            // "2".
            FacebookUser fUser = new Gson().fromJson(object.toString(), FacebookUser.class);
            mMobile = fUser.getEmail();

            callLoginOpenIdAPI(fUser.getId(), fUser.getName(), "1");
        });

        AppController.appController.setFacebookCancelResponseLitener(() -> {
            mProgressBar.stop();
        });

        AppController.appController.setFacebookErrorResponseLitener(error -> {
            mTextViewAlert.setText(getString(R.string.error_login_fail));
            mTextViewAlert.setVisibility(View.VISIBLE);
            mProgressBar.stop();
        });
    }

    private void signInFacebook() {
        mProgressBar.start();
        // Passing the fragment as caller sends the login result to this fragment's
        // onActivityResult().
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_friends"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Constants.RC_SIGN_IN is treated as Google sign-in; every other request code goes to
        // AppController.callbackManager.
        if (requestCode == Constants.RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            AppController.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_sign_in:
                doLoginMobile();
                break;
            case R.id.button_forgot_password:
                // The tag check keeps repeated taps from opening another copy of a screen that is
                // already visible; the tag passed to changeFragment must match the one checked.
                if (!mActivity.checkFragmentIsVisible("ForgotPasswordFragment")) {
                    mActivity.changeFragment(ForgotPasswordFragment.newInstance(), "ForgotPasswordFragment");
                }
                break;
            case R.id.button_register:
                if (!mActivity.checkFragmentIsVisible("RegisterFragment")) {
                    mActivity.changeFragment(RegisterFragment.newInstance(), "RegisterFragment");
                }
                break;
            case R.id.button_sign_in_with_facebook:
                signInFacebook();
                break;
            case R.id.login_form:
                Utilities.hideVirtualKeyboard(mActivity);
                break;
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            // A successful result with no account does nothing further.
            if (account != null) {
                callLoginOpenIdAPI(account.getId(), account.getDisplayName(), "2");
            }
        } else {
            mTextViewAlert.setText(getString(R.string.error_login_fail));
            mTextViewAlert.setVisibility(View.VISIBLE);
            mProgressBar.stop();
        }
    }

    private void callLoginOpenIdAPI(String openId, String name, String typeLogin) {
        // Open-id login is not performed
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
