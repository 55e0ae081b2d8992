/*
 * Shows a prepaid-card top-up form inside a LoginActivity. The form has a carrier spinner filled
 * with three fixed names, pin and serial fields, and a charge button, all bound through
 * ButterKnife. onCreateView inflates and binds the views, and onActivityCreated then runs init.
 * init uses the bound spinner and the host activity, so it must run after binding. Pressing charge
 * swaps in the result fragment unless one under its tag is already visible.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;

/**
 * Simple {@link Fragment} subclass.
 */
public class TopupPrepaidCardFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "TopupPrepaidCardFragment";

    /**
     * Set in onCreateView and released in onDestroyView. Unbinding nulls the bound view fields, so
     * they must not be used after the view is destroyed.
     */
    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.spinner_telco)
    Spinner mSpinnerTelco;
    @BindView(R.id.editText_pin_code)
    EditText mEditTextPinCode;
    @BindView(R.id.editText_serial)
    EditText mEditTextSerial;
    @BindView(R.id.button_charge_prepaid_card)
    Button mButtonCharge;

    private LoginActivity mActivity;

    /**
     * Backs the spinner adapter. It lives as long as the fragment, so init clears it first;
     * without that, a second run would leave six entries instead of three.
     */
    private ArrayList<String> arrList = new ArrayList<>();

    private void init() {
        // Throws ClassCastException if the host is not a LoginActivity; the field is then reused
        // by onClick.
        mActivity = (LoginActivity) getActivity();
        mActivity.setTitle(getString(R.string.title_topup));

        // Spinner selection
        arrList.clear();
        arrList.add("Vinaphone");
        arrList.add("Mobifone");
        arrList.add("Viettel");
        // simple_spinner_item draws the closed spinner and the dropdown resource draws each row of
        // the open list.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                mActivity, android.R.layout.simple_spinner_item, arrList);
        spinnerArrayAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTelco.setAdapter(spinnerArrayAdapter);
    }

    public TopupPrepaidCardFragment() {
        // Required empty public constructor
    }

    public static TopupPrepaidCardFragment newInstance() {
        return new TopupPrepaidCardFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references and the button listener so the destroyed view is not kept
        // alive by this fragment.
        unbinder.unbind();
    }

    @OnClick(R.id.button_charge_prepaid_card)
    public void onClick() {
        // Skipping when the result screen is already visible stops repeated taps from stacking
        // copies of it.
        if (!mActivity.checkFragmentIsVisible(TopupPrepaidCardResultFragment.FRAGMENT_TAG)) {
            mActivity.changeFragment(TopupPrepaidCardResultFragment.newInstance(), TopupPrepaidCardResultFragment.FRAGMENT_TAG);
        }
    }
}
