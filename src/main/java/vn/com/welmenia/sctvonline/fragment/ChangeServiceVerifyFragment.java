/*
 * Asks the member to re-enter a password to confirm moving a service to a new package, then sends
 * the change request. The service and package ids come from the arguments that newInstance stores,
 * and onCreate reads them. The verify button reads and trims the typed password, starts the
 * spinner and calls doVerifyChangeProductService. That method passes the password through
 * Utilities.md5Hash and sends it with the member, service and package ids. A "1" reply replaces
 * this screen with the result fragment carrying the server message; any other reply shows the
 * message in an alert.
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
import vn.com.welmenia.sctvonline.restapi.service.ServiceAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class ChangeServiceVerifyFragment extends MyBaseFragment {
    private LoginActivity mActivity;
    public static final String FRAGMENT_TAG = "ChangeServiceVerifyFragment";
    private Unbinder unbinder;
    private static final String SERVICE_ID_PARAM = "SERVICE_ID_PARAM";
    private static final String PACKAGE_ID_PARAM = "PACKAGE_ID_PARAM";
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_verify_password)
    EditText mEditTextVerifyPassword;
    @BindView(R.id.button_verify)
    Button mButtonVerify;
    private ServiceAPI mServiceAPI = new ServiceAPI();
    private String mServiceId;
    private String mPackcageId;
    private String mMessage = "";
    /**
     * Holds the trimmed text from the field, then its hashed form once the request is built.
     * onClick reloads it from the field on each tap, so a retry never hashes a value that is
     * already hashed.
     */
    private String mVerifyPassword = "";

    public ChangeServiceVerifyFragment() {

    }

    public static ChangeServiceVerifyFragment newInstance(String serviceId, String packageId) {
        ChangeServiceVerifyFragment fragment = new ChangeServiceVerifyFragment();
        Bundle args = new Bundle();
        args.putString(SERVICE_ID_PARAM, serviceId);
        args.putString(PACKAGE_ID_PARAM, packageId);
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {
        mActivity = (LoginActivity) getActivity();
        // The title is set only when a host activity is attached.
        if (mActivity != null)
            mActivity.setTitle(R.string.title_change_service);
    }

    private void doVerifyChangeProductService() {
        try {
            // The hash overwrites the field, so the plain text is not what gets sent.
            mVerifyPassword = Utilities.md5Hash(mVerifyPassword);
            mServiceAPI.setCompleteResponseLitener(response -> {
                try {
                    GeneralResult result = (GeneralResult) response;
                    mMessage = result.getMessage();
                    if (result.getResult().equals("1")) {
                        // The keyboard is hidden before the screen is switched.
                        Utilities.hideVirtualKeyboard(AppController.context);
                        // If the result screen is already showing, it is not opened again. It
                        // replaces this screen without a back-stack entry.
                        if (!mActivity.checkFragmentIsVisible(ChangeServiceResultFragment.FRAGMENT_TAG)) {
                            mActivity.changeFragmentNotAddBackStack(ChangeServiceResultFragment.newInstance(mMessage), ChangeServiceResultFragment.FRAGMENT_TAG);
                        }
                    } else {
                        showErrorDialog(mMessage);
                    }
                    mProgressBar.stop();
                } catch (Exception ex) {
                    Log.d("ChangeReponseService", ex.toString());
                }
            });
            // The error path shows the message in an alert, and showErrorDialog also stops the
            // spinner.
            mServiceAPI.setErrorResponseLitener(message -> {
                try {
                    showErrorDialog(message);
                } catch (Exception ex) {
                    Log.d("ErroReponseSevice", ex.toString());
                }
            });
            // The member id is turned into a String by concatenation and sent with the hashed
            // password and the ids from the arguments.
            mServiceAPI.changeProductService("" + AppController.bUser.getMEMBER_ID(), mVerifyPassword, mServiceId, mPackcageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showErrorDialog(String message) {
        // The alert has only a close button, which just cancels the dialog; the spinner is stopped
        // right after it is shown.
        mActivity.getInstanceAlertDialog(mActivity, getString(R.string.dialog_title_info), message, getActivity().getString(R.string.dialog_button_close), (dialog, which) -> {
            dialog.cancel();
        }).show();
        mProgressBar.stop();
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
            mPackcageId = getArguments().getString(PACKAGE_ID_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_service_verify, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_verify)
    public void onClick() {
        // Any earlier alert text is hidden before each new attempt.
        mTextViewAlert.setVisibility(View.INVISIBLE);
        mVerifyPassword = mEditTextVerifyPassword.getText().toString().trim();
        mProgressBar.start();
        doVerifyChangeProductService();
    }
}
