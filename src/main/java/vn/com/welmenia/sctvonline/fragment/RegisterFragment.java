/*
 * Runs the phone sign-up form inside the login activity. It collects name, email, mobile,
 * password, gender, city and birthday, checks some of them, and submits them to the user API. init
 * wires the click handlers once the views are bound. doRegister validates the form and calls
 * registerByPhone, whose callbacks either move on to the mobile verification screen or show an
 * alert. Form values are copied into fields such as mMobile and mBirthDay so that the request and
 * its asynchronous callbacks share them.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.Calendar;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.activity.MyBaseActivity;
import vn.com.welmenia.sctvonline.activity.PolicyActivity;
import vn.com.welmenia.sctvonline.custom.SpinnerDialog;
import vn.com.welmenia.sctvonline.model.user.UserResult;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class RegisterFragment extends MyBaseFragment implements View.OnClickListener {
    public static final String FRAGMENT_TAG = "RegisterFragment";

    @BindView(R.id.editText_name)
    EditText mEditTextFullname;
    @BindView(R.id.editText_email)
    EditText mEditTextEmail;
    @BindView(R.id.editText_mobile)
    EditText mEditTextMobile;
    @BindView(R.id.editText_password)
    EditText mEditTextPassword;
    @BindView(R.id.address_city)
    TextView mAddressCity;
    @BindView(R.id.editText_retype_password)
    EditText mEditTextRetypePassword;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.policy_text_view)
    TextView policyTextView;
    @BindView(R.id.policy_check_box)
    CheckBox policyCheckbox;

    @BindView(R.id.textViewdateTime)
    TextView mTextViewBirthday;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;

    @BindView(R.id.login_form)
    LinearLayout mLinearlayout;

    @BindView(R.id.button_register)
    Button mButtonRegister;

    @BindView(R.id.radioButton_male)
    RadioButton radioButtonMale;
    @BindView(R.id.radioButton_female)
    RadioButton radioButtonFemale;
    @BindView(R.id.group_gender)
    RadioGroup genDerGroup;

    /**
     * Set to today's date by showDiaLog and used only as the date picker's initial selection.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Trimmed copies of the input, taken in doRegister. registerByPhone and its success callback
     * read them after the request returns.
     */
    private String mMobile = "";
    private String mPassword = "";
    private UserAPI userAPI = new UserAPI();

    private LoginActivity mActivity;

    private String mMessage = "";
    private Unbinder unbinder;

    private void changeToolbarTitle(String message) {
        mActivity.setTitle(message);
    }

    /**
     * Must run after onCreateView, because it reads bound views and the arrayListAddress that
     * onCreateView sets. The host must be a LoginActivity, or the cast throws. The device name
     * returned on the first line is discarded.
     */
    private void init() {
        Utilities.getDeviceName();
        mActivity = (LoginActivity) getActivity();

        getAddress();

        mTextViewBirthday.setOnClickListener(v -> showDiaLog());



        changeToolbarTitle(getString(R.string.title_register));
        mButtonRegister.setOnClickListener(this);
        policyTextView.setOnClickListener(this);
        mLinearlayout.setOnClickListener(this);
    }

    public static RegisterFragment newInstance() {
        RegisterFragment mRegisterFragment = new RegisterFragment();
        return mRegisterFragment;
    }

    /**
     * Validation stops at the first failing check: empty mobile, then empty password, then
     * passwords that differ. Each check that passes has its error cleared. Only when all three
     * pass does the spinner start and the request go out. Name, email, city and birthday are sent
     * without checks.
     */
    private void doRegister() {
        try {

            if (policyCheckbox.isChecked()) {
                mTextViewAlert.setVisibility(View.INVISIBLE);

                mMobile = mEditTextMobile.getText().toString().trim();
                mPassword = mEditTextPassword.getText().toString().trim();
                String retypePassword = mEditTextRetypePassword.getText().toString().trim();
                mfullName = mEditTextFullname.getText().toString().trim();
                mEmail = mEditTextEmail.getText().toString().trim();

                // male becomes the position of the checked button within the group. If no button
                // is checked, the switch matches nothing and male keeps its earlier value, which
                // starts at 0.
                switch (genDerGroup.getCheckedRadioButtonId()) {
                    case R.id.radioButton_male:
                        male = genDerGroup.indexOfChild(radioButtonMale);
                        break;
                    case R.id.radioButton_female:
                        male = genDerGroup.indexOfChild(radioButtonFemale);
                        break;
                }
                mAddress = mAddressCity.getText().toString().trim();



                if (mMobile.isEmpty()) {
                    mEditTextMobile.setError(getString(R.string.error_invalid_mobile));
                } else {
                    mEditTextMobile.setError(null);
                    if (mPassword.isEmpty()) {
                        mEditTextPassword.setError(getString(R.string.error_invalid_password));
                    } else {
                        mEditTextPassword.setError(null);
                        if (!mPassword.equals(retypePassword)) {
                            mEditTextRetypePassword.setError(getString(R.string.error_invalid_reconfirm_new_password));
                        } else {
                            mEditTextRetypePassword.setError(null);
                            mProgressBar.start();
                            registerByPhone();
                        }
                    }
                }
            } else {
                ((MyBaseActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                        getString(R.string.dialog_title_info),
                        getString(R.string.toast_not_agree_policy),
                        getString(R.string.dialog_button_agree),
                        (dialogInterface, i) -> dialogInterface.dismiss()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a date picker that starts at today. The picker's months are zero-based, so picking 5
     * March 1990 yields month 2. That is shown as "5/3/1990" and stored in mBirthDay as
     * "1990-3-5", with no zero padding.
     */
    private void showDiaLog() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                (arg0, year, month, dayOfMonth) -> {
                    mTextViewBirthday.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    mBirthDay = year + "-" + (month + 1) + "-" + dayOfMonth;
                }
                , year, month, day);
        dialog.show();
    }

    private void registerByPhone() {
        // The request carries the value from Utilities.md5Hash rather than the typed password, and
        // the same value is handed to the verification screen.
        String password = Utilities.md5Hash(mPassword);


        // A result of "1" counts as success. Any other result shows the server's own message in
        // the alert text.
        userAPI.setCompleteResponseLitener(response -> {
            try {
                UserResult mResult = (UserResult) response;

                Log.d("result123", "" + mResult);
                mMessage = mResult.getMessage();
                if (mResult.getResult().equals("1")) {
                    Utilities.hideVirtualKeyboard(AppController.context);
                    // Skips pushing the verification screen when it is already visible, so
                    // repeated success responses don't stack copies of it.
                    if (!mActivity.checkFragmentIsVisible("InputVerifyMobileFragment")) {
                        mActivity.changeFragment(InputVerifyMobileFragment.newInstance(mMobile, password, AppController.bUUID), "InputVerifyMobileFragment");
                    }
                    mProgressBar.stop();
                } else {
                    mTextViewAlert.setText(mMessage);
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                }
            } catch (Exception e) {
                Log.d("registerByPhone()", e.toString());
            }
        });
        // Any error response shows a fixed failure message instead of server text.
        userAPI.setErrorResponseLitener(error -> {
            try {
                mTextViewAlert.setText(getString(R.string.error_register_fail));
                mTextViewAlert.setVisibility(View.VISIBLE);
                mProgressBar.stop();
            } catch (Exception e) {
                Log.d("dangkyerr", e.toString());
            }
        });

        userAPI.registerByMobile(mMobile,
                password, AppController.bUUID,
                Utilities.getDeviceName(),
                AppController.REGISTER_TYPE_ID, mfullName,
                mEmail, mAddress, mBirthDay, male);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The register button, the policy text and the form background are routed here by init. A tap
     * on the background only hides the keyboard.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.policy_text_view:
                Intent i = new Intent(getActivity(), PolicyActivity.class);
                startActivity(i);
                break;
            case R.id.button_register:
                doRegister();
                break;

            case R.id.login_form:
                Utilities.hideVirtualKeyboard(mActivity);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_register, container, false);

        unbinder = ButterKnife.bind(this, mView);
        // Takes the shared city list before init builds the spinner dialog from it.
        arrayListAddress = AppController.arrayListAddress;
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. API callbacks that arrive afterwards hit null views, and their
        // catch blocks only log the result.
        unbinder.unbind();
    }

    private SpinnerDialog spinnerDialog;
    private ArrayList<String> arrayListAddress;
    private String mAddress = "";

    /**
     * Picking a city only writes the item text into mAddressCity. doRegister later reads mAddress
     * back from that text view.
     */
    private void getAddress() {
        spinnerDialog = new SpinnerDialog(getActivity(), arrayListAddress, "Chọn hoặc tìm kiếm thành phố");
        spinnerDialog = new SpinnerDialog(getActivity(), arrayListAddress, "Chọn hoặc tìm kiếm thành phố", R.style.DialogAnimations_SmileWindow, "Đóng");// With animation and custom close text
        spinnerDialog.bindOnSpinerListener((item, position) -> {
            Log.d("maddd", mAddress);
            mAddressCity.setText(item);
        });
        //Set onclick open Dialog
        mAddressCity.setOnClickListener(v -> spinnerDialog.showSpinerDialog());
    }

    private String mBirthDay = "";

    //RADIO BUTTON
    private int male = 0;

    private String mfullName = "";
    private String mEmail = "";

}
