/*
 * Shows a form for topping up with a prepaid card: an operator spinner, PIN and serial fields and
 * a charge button. onCreateView binds the views. onActivityCreated calls setUp, which fills the
 * spinner from telcoList through an ArrayAdapter. A charge tap replaces this screen with
 * TopupPrepaidCardResultFragment.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;

public class TopupPrepaidCardFragment extends BaseFragment {
    private LoginActivity activity;
    @Bind(R.id.progressBar) ProgressView mProgressBar;
    @Bind(R.id.spinner_telco) Spinner mSpinnerTelco;
    @Bind(R.id.editText_pin_code) EditText mEditTextPinCode;
    @Bind(R.id.editText_serial) EditText mEditTextSerial;
    @Bind(R.id.button_charge_prepaid_card) Button mButtonCharge;

    /**
     * The spinner's backing list. The adapter reads from this list, so adding entries changes what
     * the spinner offers.
     */
    private ArrayList<String> telcoList = new ArrayList<>();

    public TopupPrepaidCardFragment() {
        // Required empty public constructor
    }


    private void setUp(){
        activity = (LoginActivity) getActivity();
        activity.setTitle(getString(R.string.title_topup));

        // Three fixed operator names are appended on each call to setUp.
        telcoList.add("Vinaphone");
        telcoList.add("Mobifone");
        telcoList.add("Viettel");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_item, telcoList);
        // The closed spinner uses simple_spinner_item and the open list uses the dropdown layout,
        // both built-in platform layouts.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTelco.setAdapter(dataAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUp();
    }

    @OnClick(R.id.button_charge_prepaid_card)
    public void onClick() {
        // The tag passed to replaceFragment is the same string hasFragment checks. That keeps a
        // second result fragment from being added when the button is tapped again while one is
        // already shown.
        if (!activity.hasFragment("TopupPrepaidCardResultFragment")) {
            activity.replaceFragment(TopupPrepaidCardResultFragment.newInstance(), "TopupPrepaidCardResultFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card, container, false);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed so the fragment does not keep it.
        ButterKnife.unbind(this);
    }
}
