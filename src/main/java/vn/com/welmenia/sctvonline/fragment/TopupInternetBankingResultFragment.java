/*
 * Shows the end of an internet-banking top-up and offers two exits. onChargeClick closes the
 * current LoginActivity and opens a new one with a bundle asking it to open the top-up screen.
 * onReturnHomeClick only closes the activity. Both rely on activity, which setUp assigns in
 * onActivityCreated.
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

public class TopupInternetBankingResultFragment extends BaseFragment {
    private LoginActivity activity;

    @Bind(R.id.progressBar) ProgressView mProgressBar;
    @Bind(R.id.textView_alert) TextView mTextViewAlert;
    @Bind(R.id.button_charge) Button mButtonCharge;
    @Bind(R.id.button_to_home) Button mButtonToHome;

    public TopupInternetBankingResultFragment() {
        // Required empty public constructor
    }

    private void setUp(){
        // The cast fails if the host is not LoginActivity. activity stays null until this runs, so
        // the click handlers depend on it having run.
        activity = (LoginActivity)getActivity();
        activity.setTitle(getString(R.string.title_topup));
        activity.setupToolbar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUp();
    }

    @OnClick(R.id.button_charge)
    public void onChargeClick() {
        // finish is only requested here and does not stop this method, so the new activity is
        // still opened with the bundle below.
        activity.finish();

        Bundle bundle = new Bundle();
        // The receiving LoginActivity reads this key and value pair to decide which fragment to
        // show first.
        bundle.putString("OPEN_FRAGMENT_KEY", "TOPUP_FRAGMENT_VALUE");
        activity.openActivity(activity, LoginActivity.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topup_internet_banking_result, container, false);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.button_to_home)
    public void onReturnHomeClick() {
        // Closing the activity returns to whatever screen was below it in the task.
        activity.finish();
    }
}
