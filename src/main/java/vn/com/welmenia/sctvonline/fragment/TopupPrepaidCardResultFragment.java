/*
 * Shows the outcome screen of a prepaid-card top-up, with one button to start another top-up and
 * one to close the screen. setupTitle, called from onActivityCreated, stores the host
 * LoginActivity that onChargeClick uses, so that click handler depends on this step having run
 * first.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;

public class TopupPrepaidCardResultFragment extends BaseFragment {

    @Bind(R.id.progressBar)
    ProgressView mProgressBar;
    @Bind(R.id.textView_alert)
    TextView mTextViewAlert;
    @Bind(R.id.button_charge)
    Button mButtonCharge;
    @Bind(R.id.button_to_home)
    Button mButtonToHome;

    private LoginActivity loginActivity;

    /**
     * Creates a new instance of this fragment.
     * @return A new instance of fragment TopupPrepaidCardResultFragment.
     */
    public static TopupPrepaidCardResultFragment newInstance() {
        return new TopupPrepaidCardResultFragment();
    }

    private void setupTitle() {
        // The cast throws ClassCastException when the host is not a LoginActivity.
        loginActivity = (LoginActivity)getActivity();
        loginActivity.setToolbarTitle(getString(R.string.title_topup));
        loginActivity.refreshToolbar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card_result, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.button_charge)
    public void onChargeClick() {

        // finish only schedules the activity to close, so the same activity object is still used
        // to start the new one below.
        loginActivity.finish();

        Bundle bundle = new Bundle();
        bundle.putString("OPEN_FRAGMENT_KEY", "TOPUP_FRAGMENT_VALUE");

        loginActivity.openActivity(loginActivity, LoginActivity.class, bundle);
    }

    @OnClick(R.id.button_to_home)
    public void onReturnHomeClick() {
        // Unlike onChargeClick, this reads getActivity directly, so it does not depend on
        // setupTitle.
        this.getActivity().finish();
    }
}
