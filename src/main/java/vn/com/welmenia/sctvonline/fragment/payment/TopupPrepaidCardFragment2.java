/*
 * Requests a prepaid-card payment for the logged-in member and, on success, hands the returned
 * payment link to the process fragment. A click starts the progress view, sets success and error
 * listeners on this fragment's PaymentAPI, then sends the member id and device id from
 * AppController.bUser. The success listener expects a PaymentPrepaidCardResult. Result "1" with at
 * least one data row opens the process fragment with the first row's link; every other case shows
 * the server message in the alert text.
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
import vn.com.welmenia.sctvonline.model.payment.PaymentPrepaidCardResult;
import vn.com.welmenia.sctvonline.restapi.payment.PaymentAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Utilities;

/**
 * A simple {@link Fragment} subclass.
 */
public class TopupPrepaidCardFragment2 extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "TopupPrepaidCardFragment2";

    private Unbinder unbinder;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.button_charge_prepaid_card)
    Button mButtonChargePrepaidCard;

    private LoginActivity mActivity;
    /**
     * Created once per fragment and reused by every click; the listeners below are set again
     * before each request.
     */
    private PaymentAPI mPaymentAPI = new PaymentAPI();
    /**
     * Updated from each response before its result is checked, so the catch block can still show
     * that response's message. If the cast itself throws, it keeps the earlier value or the empty
     * default.
     */
    private String mMessage = "";

    private void init() {
        mActivity = (LoginActivity) getActivity();
        mActivity.setTitle(getString(R.string.title_topup));
    }

    public TopupPrepaidCardFragment2() {
        // Required empty public constructor
    }
    public static TopupPrepaidCardFragment2 newInstance() {
        return new TopupPrepaidCardFragment2();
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
        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card_fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_charge_prepaid_card)
    public void onClick() {
        // Every branch below and the error listener stop it again, so the spinner never stays
        // running after a reply.
        mProgressBar.start();
        // Both listeners are set before the request is sent, so a reply always finds them in
        // place.
        mPaymentAPI.setCompleteResponseLitener(new PaymentAPI.OnCompleteResponseLitener() {
            @Override
            public void OnCompleteResponse(Object response) {
                try {
                    PaymentPrepaidCardResult paymentPrepaidCardResult = (PaymentPrepaidCardResult)response;
                    mMessage = paymentPrepaidCardResult.getMessage();
                    // If getResult() or getData() returns null, the call throws and the catch
                    // block stops the progress and shows mMessage.
                    if (paymentPrepaidCardResult.getResult().equals("1")) {
                        if (paymentPrepaidCardResult.getData().size() > 0) {
                            // Only the first data row is used; with two rows, the second link is
                            // ignored.
                            String Link_payment = paymentPrepaidCardResult.getData().get(0).getLINK_PAYMENT();
                            // Hide Virtual Keyboard if it's on
                            Utilities.hideVirtualKeyboard(getActivity());

                            // Guards against pushing a second process screen when a reply arrives
                            // while one is already showing.
                            if (!mActivity.checkFragmentIsVisible(TopupPrepaidCardProcessFragment.FRAGMENT_TAG)) {
                                mActivity.changeFragment(TopupPrepaidCardProcessFragment.newInstance(Link_payment), TopupPrepaidCardProcessFragment.FRAGMENT_TAG);
                            }

                            // The alert is set after navigating, so it is still visible if the
                            // user comes back to this screen.
                            mTextViewAlert.setText(getString(R.string.label_charge_prepaid_card));
                            mTextViewAlert.setVisibility(View.VISIBLE);

                            mProgressBar.stop();
                        } else {
                            mTextViewAlert.setText(paymentPrepaidCardResult.getMessage());
                            mTextViewAlert.setVisibility(View.VISIBLE);

                            mProgressBar.stop();
                        }
                    } else {
                        mTextViewAlert.setText(paymentPrepaidCardResult.getMessage());
                        mTextViewAlert.setVisibility(View.VISIBLE);

                        mProgressBar.stop();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // After onDestroyView the unbinder has nulled the fields, so a late reply
                    // skips all UI work instead of touching a destroyed view.
                    if (mProgressBar != null) {
                        mProgressBar.stop();
                        mTextViewAlert.setText(mMessage);
                        mTextViewAlert.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mPaymentAPI.setErrorResponseLitener(new PaymentAPI.OnErrorResponseLitener() {
            @Override
            public void OnErrorResponse(String error) {
                // Same null check as the success path: the error text is shown only while the view
                // still exists.
                if (mProgressBar != null) {
                    mProgressBar.stop();
                    mTextViewAlert.setText(error);
                    mTextViewAlert.setVisibility(View.VISIBLE);
                }
            }
        });

        // Get param
        String member_id = "" + AppController.bUser.getMEMBER_ID();
        String deviceID = AppController.bUser.getDEVICE_ID();

        // Sends the logged-in user's member id, turned into text by the string concatenation
        // above, together with the device id. The outcome reaches one of the two listeners set
        // above.
        mPaymentAPI.requestPrepaidCardPayment(member_id, deviceID);
    }
}
