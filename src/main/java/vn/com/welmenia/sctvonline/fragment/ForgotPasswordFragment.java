/*
 * Asks the server to reset the password for a mobile number and, on success, moves to the
 * verification screen. A reset-button click reaches doResetPassword through the generated binding.
 * That method rejects an empty number, registers UserAPI's listeners and calls forgotPass. A
 * result of "1" hides the keyboard and switches to InputVerifyForgotPasswordFragment with the
 * number and server message; any other result, or a network error, is shown in the alert text
 * view.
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
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class ForgotPasswordFragment extends MyBaseFragment {


    @BindView(R.id.editText_mobile)
    EditText mEditTextMobile;

    @BindView(R.id.button_reset_pass)
    Button mButtonResetPass;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;

    private Unbinder unbinder;
    private LoginActivity mActivity;
    /**
     * Captured when the button is pressed and read again in the success callback, so the next
     * screen gets the number that was actually submitted.
     */
    private String mMobile = "";
    private UserAPI mUserAPI = new UserAPI();
    /**
     * Holds the server message from the last response; it is passed to the verification screen or
     * shown as the alert.
     */
    private String mMessage = "";
    public static final String FRAGMENT_TAG = "ForgotPasswordFragment";

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }

    /**
     * The finally block stops the spinner as soon as this method returns. That includes right
     * after the request is sent, so the spinner covers only the synchronous part, not the wait for
     * the response.
     */
    private void doResetPassword() {
        try {

            // Hides any alert left from a previous attempt.
            mTextViewAlert.setVisibility(View.INVISIBLE);

            mMobile = mEditTextMobile.getText().toString();

            // Only emptiness is checked; for example " " passes and is sent to the server as is.
            if (!mMobile.isEmpty()) {
                mEditTextMobile.setError(null);

                mProgressBar.start();

                // When a user is already logged in, no request is made; the finally block still
                // stops the spinner.
                if (AppController.isUserLogined())
                    return;

                mUserAPI
                        .setCompleteResponseLitener(new UserAPI.OnCompleteResponseLitener() {
                            @Override
                            public void OnCompleteResponse(Object result) {
                                try {
                                    GeneralResult objResult = (GeneralResult) result;
                                    mMessage = objResult.getMessage();

                                    // Result "1" means the server accepted the reset request.
                                    if (objResult.getResult().equals("1")) {
                                        Utilities.hideVirtualKeyboard(AppController.context);

                                        // The check and the change use the same tag, so a second
                                        // success does not add another verification screen while
                                        // one is visible.
                                        if (mActivity.checkFragmentIsVisible("InputVerifyMobileFragment") == false) {
                                            mActivity.changeFragment(InputVerifyForgotPasswordFragment.newInstance(mMobile, mMessage), "InputVerifyMobileFragment");
                                        }
                                    } else {
                                        // The server's own message explains the refusal.
                                        mTextViewAlert.setText(mMessage);
                                        mTextViewAlert.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    Log.d("ReponseFOrgotPass", e.toString());
                                }
                            }
                        });

                mUserAPI
                        .setErrorResponseLitener(new UserAPI.OnErrorResponseLitener() {
                            @Override
                            public void OnErrorResponse(String error) {
                                try {
                                    // Network or transport errors show a fixed string rather than
                                    // the error text passed in.
                                    mTextViewAlert.setText(getString(R.string.error_reset_pass_fail));
                                    mTextViewAlert.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Log.d("ErroForgotPass", e.toString());
                                }
                            }
                        });

                // Listeners were registered just above, so this response reaches the handlers
                // defined in this call.
                mUserAPI.forgotPass(mMobile);

            } else {
                // Empty input shows a field error and sends nothing.
                mEditTextMobile
                        .setError(getString(R.string.error_invalid_mobile));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mProgressBar.stop();
        }

    }

    /**
     * Init default data
     */
    private void init() {

        try {
            // Casting here ties this fragment to a LoginActivity host; a failure is caught and
            // printed, leaving mActivity null.
            mActivity = (LoginActivity) getActivity();
            changeToolbarTitle(getString(R.string.title_reset_pass));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return A new instance of fragment ForgotPasswordFragment.
     */
    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        init();

    }

    /**
     * Called through the debounced listener installed by ForgotPasswordFragment_ViewBinding.
     */
    @OnClick(R.id.button_reset_pass)
    public void onClick() {
        doResetPassword();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
