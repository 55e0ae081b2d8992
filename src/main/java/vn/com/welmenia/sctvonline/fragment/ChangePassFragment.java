/*
 * Lets a logged-in user change the password inside LoginActivity. The button click, routed through
 * the binding class, runs doChangePass, which checks the three fields in order and stops at the
 * first failure, then compares the MD5 of the typed old password with the stored hash before
 * asking UserAPI to change it. On a "1" result the new hash is stored in AppController.bUser and
 * persisted under USER_BE_KEY, the socket is told, and AccountResultFragment shows the server
 * message; other outcomes put text in mTextViewAlert.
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
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class ChangePassFragment extends MyBaseFragment {


    public static final String FRAGMENT_TAG = "ChangePassFragment";
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_old_password)
    EditText mEditTextOldPassword;
    @BindView(R.id.editText_new_password)
    EditText mEditTextNewPassword;
    @BindView(R.id.editText_reconfirm_new_password)
    EditText mEditTextReconfirmNewPassword;
    @BindView(R.id.button_change_pass)
    Button mButtonChangePass;
    private Unbinder unbinder;

    /**
     * Set in init; stays null if the host is not a LoginActivity, because the failed cast is
     * caught there.
     */
    private LoginActivity mActivity;
    private UserAPI mUserAPI = new UserAPI();
    /**
     * Message from the last server reply, passed to AccountResultFragment or shown as the alert.
     */
    private String mMessage = "";

    public static ChangePassFragment newInstance() {
        return new ChangePassFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pass, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, caching it and setting its title.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        try {
            mActivity = ((LoginActivity) getActivity());
            changeToolbarTitle(getString(R.string.title_change_pass));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }

    @OnClick(R.id.button_change_pass)
    public void onClick() {
        doChangePass();
    }

    private void doChangePass() {
        try {
            View focusView;
            String errorMsg;
            // Hides any alert left from an earlier attempt before validating.
            mTextViewAlert.setVisibility(View.INVISIBLE);
            String oldPass = mEditTextOldPassword.getText().toString();
            String newPass = mEditTextNewPassword.getText().toString();
            String confirmPass = mEditTextReconfirmNewPassword.getText().toString();
            // Validation goes old, new, then confirm; only the first failing field gets an error,
            // and fields already passed have theirs cleared. For old "a", new "x", confirm "y",
            // the confirm field is marked because the new values differ.
            if (oldPass.equals("")) {
                focusView = mEditTextOldPassword;
                errorMsg = getString(R.string.error_invalid_old_password);
                ((EditText) focusView).setError(errorMsg);
            } else {
                mEditTextOldPassword.setError(null);
                if (newPass.equals("")) {
                    focusView = mEditTextNewPassword;
                    errorMsg = getString(R.string.error_invalid_new_password);
                    ((EditText) focusView).setError(errorMsg);
                } else {
                    mEditTextNewPassword.setError(null);
                    if (confirmPass.equals("") || !newPass.equals(confirmPass)) {
                        focusView = mEditTextReconfirmNewPassword;
                        errorMsg = getString(R.string.error_invalid_reconfirm_new_password);
                        ((EditText) focusView).setError(errorMsg);
                    } else {
                        mEditTextReconfirmNewPassword.setError(null);
                        mProgressBar.start();
                        // Nothing is sent while no user is logged in.
                        if (AppController.isUserLogined()) {
                            String oldPassMd5 = Utilities.md5Hash(oldPass);
                            String newPassMd5 = Utilities.md5Hash(newPass);
                            // The old password is checked locally against the stored hash; a
                            // mismatch shows the incorrect-old-password alert with no server call.
                            if (AppController.bUser.getMEMBER_PASSWORD().equals(oldPassMd5)) {
                                // Both listeners are set before changePass so that its reply
                                // reaches them.
                                mUserAPI.setCompleteResponseLitener(response -> {
                                    try {
                                        GeneralResult generalResult = (GeneralResult) response;
                                        mMessage = generalResult.getMessage();
                                        if (generalResult.getResult().equals("1")) {//success
                                            // On success the socket is told first, then the
                                            // in-memory hash is updated so later local checks
                                            // accept the new password, then the whole user object
                                            // is persisted so the change outlasts the process.
                                            SocketSingleton.getInstance().sendChangePass();
                                            AppController.bUser.setMEMBER_PASSWORD(newPassMd5);
                                            Utilities.hideVirtualKeyboard(AppController.context);
                                            PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                                            // Skips pushing AccountResultFragment when it is
                                            // already visible, so it is not stacked twice.
                                            if (!mActivity.checkFragmentIsVisible("AccountResultFragment")) {
                                                mActivity.changeFragment(
                                                        AccountResultFragment.newInstance(1, mMessage),
                                                        "AccountResultFragment"
                                                );
                                            }
                                        } else {
                                            mTextViewAlert.setText(mMessage);
                                            mTextViewAlert.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        Log.d("ErroChangePass", e.toString());
                                    }
                                });
                                mUserAPI.setErrorResponseLitener(response -> {
                                    try {
                                        mTextViewAlert.setText(getString(R.string.error_change_pass_fail));
                                        mTextViewAlert.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Log.d("ErChangePass", e.toString());
                                    }
                                });
                                // Sends the account's mobile number with the two hashes rather
                                // than the plain text.
                                mUserAPI.changePass(AppController.bUser.getMEMBER_MOBILE(), oldPassMd5, newPassMd5);
                            } else {
                                mTextViewAlert.setText(getString(R.string.error_incorrect_old_password));
                                mTextViewAlert.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit from this method, whichever branch was taken.
            mProgressBar.stop();
        }
    }
}
