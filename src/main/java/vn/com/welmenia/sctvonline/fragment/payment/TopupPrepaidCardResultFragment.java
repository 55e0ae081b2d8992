/*
 * Final screen of the prepaid-card flow. It shows the top-up title with the Up button disabled and
 * offers two buttons. "Charge" finishes the current LoginActivity and starts a new one with an
 * extra asking it to open the top-up fragment. "Home" only finishes the activity. init runs from
 * onActivityCreated after binding and sets mActivity, which onChargeClick relies on.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class TopupPrepaidCardResultFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "TopupPrepaidCardResultFragment";

    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.button_charge)
    Button mButtonCharge;
    @BindView(R.id.button_to_home)
    Button mButtonToHome;

    private LoginActivity mActivity;

    private void init() {
        mActivity = (LoginActivity) getActivity();
        mActivity.setTitle(getString(R.string.title_topup));
        // With Up disabled, the buttons below are the way out of this screen.
        mActivity.disableHomeUp();
    }

    public static TopupPrepaidCardResultFragment newInstance() {
        return new TopupPrepaidCardResultFragment();
    }

    public TopupPrepaidCardResultFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_charge)
    public void onChargeClick() {
        // finish only schedules the close, so the activity can still start its replacement on the
        // next line.
        mActivity.finish();

        Bundle data = new Bundle();
        // The receiving LoginActivity must read these exact literals to open the top-up screen.
        data.putString("OPEN_FRAGMENT_KEY", "TOPUP_FRAGMENT_VALUE");

        // Passes this activity as the context, the target class, and the bundle to the activity's
        // helper.
        mActivity.baseStartActivity(mActivity, LoginActivity.class, data);
    }

    @OnClick(R.id.button_to_home)
    public void onReturnHomeClick() {
        // Uses getActivity() rather than mActivity, so this works even if init has not yet stored
        // the activity.
        getActivity().finish();
    }
}
