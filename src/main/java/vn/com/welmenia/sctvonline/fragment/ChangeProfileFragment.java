/*
 * Lets a logged-in member view and edit their profile: full name, email, gender, birthday and city
 * address. After the views are bound, init wires the address picker and the birthday date picker.
 * initUserProfile then fetches the member's current data through a UserAPI and fills the form.
 * Pressing the change button reads the form into fields and calls updateProfile, which swaps that
 * UserAPI's listeners for ones that show the result or open a result screen. Both requests share
 * one UserAPI, so whichever method set the listeners last receives the callbacks.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.custom.SpinnerDialog;
import vn.com.welmenia.sctvonline.model.user.UserResult;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class ChangeProfileFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "ChangeProfileFragment";

    @BindView(R.id.button_change_profile)
    Button mButtonChangeProfile;
    @BindView(R.id.editText_update_email)
    EditText mEditTextUpdateEmail;
    @BindView(R.id.editText_update_username)
    EditText mEditTextUpdateUsername;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.textView_update_birthday)
    TextView mTextViewUpdateBirthday;
    @BindView(R.id.group_gender)
    RadioGroup mRadioGroup;
    @BindView(R.id.radioButton_male)
    RadioButton mRadioButtonMale;
    @BindView(R.id.radioButton_female)
    RadioButton mRadioButtonFemale;
    /**
     * Created in getAddress and opened each time the address text is tapped; its selection
     * callback writes both adddress and the visible label.
     */
    private SpinnerDialog spinnerDialog;
    /**
     * Taken from AppController in onCreateView, which runs before onActivityCreated builds the
     * address dialog from it.
     */
    private ArrayList<String> arrayAddress;
    @BindView(R.id.update_address)
    TextView mUpdateAddress;
    private Unbinder unbinder;
    private LoginActivity mActivity;
    /**
     * One instance serves both the profile fetch and the update; each call site replaces the
     * listeners before sending its request.
     */
    private UserAPI mUserAPI = new UserAPI();
    private String mMessage = "";
    /**
     * Starts at 1. It changes only when a radio button is checked at submit time, and it is read
     * when matching the fetched gender.
     */
    private int gender=1;
    /**
     * Sent to the server in yyyy-MM-dd form. The date picker sets it, but doChangeProfile
     * recomputes it from the birthday text before each update.
     */
    private String mBirthDay = "";
    /**
     * Today's date, captured each time the picker opens so the picker starts on the current day;
     * month is zero-based, as Calendar returns it.
     */
    private int year, month, day;
    private String message = "";
    /**
     * Holds the address that is actually sent; it is set by the fetched profile and by the spinner
     * selection, never read back from the TextView.
     */
    private String adddress="";
    private String mFullname = "";
    private String mEmail = "";

    public ChangeProfileFragment() {
    }

    public static ChangeProfileFragment newInstance() {
        ChangeProfileFragment fragment = new ChangeProfileFragment();
        return fragment;
    }

    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }

    /**
     * Gender becomes the checked button's child position inside the group, so it follows the
     * layout order; if no button is checked the previous value is kept. The birthday label, shown
     * day first, is converted to year first: "5-3-1990" becomes "1990-03-05", and an empty or
     * unreadable label yields "".
     */
    private void doChangeProfile(){
        mFullname = mEditTextUpdateUsername.getText().toString().trim();
        mEmail = mEditTextUpdateEmail.getText().toString().trim();
        switch (mRadioGroup.getCheckedRadioButtonId()){
            case R.id.radioButton_female:
                gender = mRadioGroup.indexOfChild(mRadioButtonFemale);
                break;
            case R.id.radioButton_male:
                gender = mRadioGroup.indexOfChild(mRadioButtonMale);
                break;
            default: break;
        }
        mBirthDay = formatConverDate(mTextViewUpdateBirthday.getText().toString().trim());
        updateProfile();
    }

    /**
     * A parse failure is printed and returns "" rather than throwing. Example: "05-03-1990" gives
     * "1990-03-05".
     */
    private String formatConverDate(String date){
        DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat destDf = new SimpleDateFormat("yyyy-MM-dd");

        // parse the date string into Date object
        Date aDate = null;
        try {
            aDate= srcDf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (aDate == null) {
            return "";
        }
        // format the date into another format
        return destDf.format(aDate);
    }

    /**
     * The reverse of formatConverDate, used to display the server's birthday: "1990-03-05" becomes
     * "05-03-1990", and unparseable input gives "".
     */
    private String formatDate(String date){
        DateFormat srcDf = new SimpleDateFormat("yyyy-MM-dd");

        DateFormat destDf = new SimpleDateFormat("dd-MM-yyyy");

        // parse the date string into Date object
        Date aDate = null;
        try {
            aDate= srcDf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (aDate == null) {
            return "";
        }
        // format the date into another format
        return destDf.format(aDate);
    }

    /**
     * Builds the searchable city dialog over arrayAddress and makes a tap on the address text open
     * it; the chosen name updates both the stored address and the label.
     */
    private void getAddress(){
        spinnerDialog = new SpinnerDialog(getActivity(), arrayAddress, "Chọn hoặc tìm kiếm thành phố");// With No Animation
        spinnerDialog = new SpinnerDialog(getActivity(), arrayAddress, "Chọn hoặc tìm kiếm thành phố", R.style.DialogAnimations_SmileWindow, "Đóng");// With Animation

        spinnerDialog.bindOnSpinerListener((adddress, position) -> {
            ChangeProfileFragment.this.adddress = adddress;
            mUpdateAddress.setText(adddress);
        });

        mUpdateAddress.setOnClickListener(v -> spinnerDialog.showSpinerDialog());
    }

    /**
     * Returns the position of the first item whose text matches data ignoring case, or 0 when
     * nothing matches, so a miss selects the first item.
     */
    private int getIndex(Spinner spinner, String data){
        for(int i=0; i < spinner.getCount(); i++){
            String item = spinner.getItemAtPosition(i).toString();
            if(item.equalsIgnoreCase(data)){
                return i;
            }
        }

        return 0;
    }

    /**
     * The cast sits inside the try, so a host that is not LoginActivity only prints a stack trace
     * and leaves mActivity null; the pickers are still wired afterwards.
     */
    private void init(){
        try{
            mActivity = (LoginActivity) getActivity();
            changeToolbarTitle(getString(R.string.title_update_profile));
        }catch (Exception e){
            e.printStackTrace();
        }
        getAddress();
        mTextViewUpdateBirthday.setOnClickListener(view -> showDiaLog());
    }

    /**
     * Runs only for a logged-in user, since it reads the member id from AppController.bUser. On
     * success the form is filled from the first data record; a result other than "1", or an error,
     * shows a dialog.
     */
    private void initUserProfile(){
        if(AppController.isUserLogined()) {
            mUserAPI.setCompleteResponseLitener(new UserAPI.OnCompleteResponseLitener() {
                @Override
                public void OnCompleteResponse(Object data) {
                    // unbind sets the bound views to null in onDestroyView, so a response that
                    // arrives after the view is gone stops here.
                    if (mEditTextUpdateEmail == null) {
                        return;
                    }
                    UserResult result = (UserResult) data;
                    message = result.getMessage();
                    if (result.getResult().equals("1")) {
                        mEditTextUpdateEmail.setText(result.getData().get(0).getMEMBER_EMAIL());
                        mEditTextUpdateUsername.setText(result.getData().get(0).getMEMBER_FULLNAME());
                        // With gender still at its initial 1, a fetched 1 checks male and a
                        // fetched 2 checks female; any other value leaves both buttons unchanged.
                        if (result.getData().get(0).getMEMBER_GENDER() == gender) {
                            mRadioButtonMale.setChecked(true);
                            mRadioButtonFemale.setChecked(false);
                        }
                        if (result.getData().get(0).getMEMBER_GENDER() == 2) {
                            mRadioButtonMale.setChecked(false);
                            mRadioButtonFemale.setChecked(true);
                        }
                        if (result.getData().get(0).getMEMBER_BIRTHDAY() != null) {
                            mTextViewUpdateBirthday.setText(formatDate(result.getData().get(0).getMEMBER_BIRTHDAY()));
                        }
                        // Stored in the field as well as the label because updateProfile sends the
                        // field.
                        adddress = result.getData().get(0).getMEMBER_ADDRESS();
                        mUpdateAddress.setText(result.getData().get(0).getMEMBER_ADDRESS());
                    } else {
                        showErrorDialog(message);
                    }
                }
            });

            mUserAPI.setErrorResponseLitener(error_msg -> {
                try {
                    showErrorDialog(error_msg);
                    mProgressBar.stop();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "get product error");
                }
            });

            Log.d("memberid", "" + AppController.bUser.getMEMBER_ID());
            mUserAPI.getUserInfo("" + AppController.bUser.getMEMBER_ID());
        }

    }

    /**
     * Opens a date picker that starts on today. The listener receives a zero-based month, so
     * picking 5 March 1990 gives month 2, shows "5-3-1990" and stores "1990-3-5".
     */
    private void showDiaLog(){
        final Calendar dateTime = Calendar.getInstance();
        year = dateTime.get(Calendar.YEAR);
        month = dateTime.get(Calendar.MONTH);
        day = dateTime.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener mDateSetListener = (view, year, month, dayOfMonth) -> {
            mTextViewUpdateBirthday.setText(dayOfMonth+"-"+(month+1)+"-"+year);
            mBirthDay = year+"-"+(month+1)+"-"+dayOfMonth;
        };

        DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), mDateSetListener, year, month, day);
        dateDialog.show();
    }

    /**
     * Shows an info dialog with a close button and stops the spinner; it depends on mActivity
     * having been set by init.
     */
    private void showErrorDialog(String errorMsg){
        mActivity.getInstanceAlertDialog(getActivity(), getActivity().getString(R.string.dialog_title_info),
                errorMsg, getActivity().getString(R.string.dialog_button_close),
                (dialog, which) -> dialog.dismiss()).show();
        mProgressBar.stop();
    }

    /**
     * Replaces the shared UserAPI listeners before sending, so the fetch listeners from
     * initUserProfile no longer fire. Result "1" hides the keyboard and opens
     * AccountResultFragment with code 4 and the server message, unless InputVerifyMobileFragment
     * is already visible. Any other result shows the message in the alert text. Exceptions in
     * either callback, such as after the view is gone, are only logged.
     */
    private void updateProfile(){
        mUserAPI.setCompleteResponseLitener(data -> {
            try {
                UserResult result = (UserResult) data;
                mMessage = result.getMessage();
                if (result.getResult().equals("1")) {
                    mTextViewAlert.setText(mMessage);
                    Utilities.hideVirtualKeyboard(AppController.context);
                    if(!mActivity.checkFragmentIsVisible("InputVerifyMobileFragment")) {
                        mActivity.changeFragment(AccountResultFragment.newInstance(4, mMessage), "AccountResultFragment");
                    }
                    mProgressBar.stop();
                }else {
                    mTextViewAlert.setText(mMessage);
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                }
            } catch (Exception e) {
                Log.d("error", e.toString());
            }
        });

        mUserAPI.setErrorResponseLitener(new UserAPI.OnErrorResponseLitener() {
            @Override
            public void OnErrorResponse(String error_msg) {
                try {
                    mTextViewAlert.setText(getString(R.string.error_update_fail));
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                } catch (Exception e) {
                    Log.d("capnhaterr", e.toString());
                }
            }
        });
        mUserAPI.updateProfile(""+AppController.bUser.getMEMBER_ID(), mFullname, mEmail, adddress, mBirthDay, gender);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run first because the profile callbacks use mActivity and the address label's
        // listener.
        init();
        initUserProfile();
    }

    @OnClick(R.id.button_change_profile)
    public void onClick() {
        doChangeProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_profile, container, false);
        // Fills every @BindView field; the returned unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, view);

        // Must be assigned before onActivityCreated, where getAddress hands this list to the
        // dialog.
        arrayAddress = AppController.arrayListAddress;

        setupUI(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Walks the view tree recursively. Each view that is not an EditText gets a touch listener
     * that hides the keyboard on press and calls performClick on release. Returning true consumes
     * the touch, so click listeners on those views fire only through that performClick.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Utilities.hideVirtualKeyboard(AppController.context);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                }
                return true;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

}
