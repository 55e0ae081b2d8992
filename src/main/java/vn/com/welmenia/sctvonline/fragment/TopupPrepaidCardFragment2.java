/*
 * Shows the prepaid-card top-up screen: a tap on the charge button asks PaymentService for a
 * prepaid-card payment for the logged-in member and device, then reacts to the reply. A result of
 * "1" with at least one data item opens TopupPrepaidCardProcessFragment on that item's payment
 * link and shows a fixed notice, while any other reply shows the server message in the alert text.
 * loginActivity is set in onActivityCreated and used by the reply callback, so the button must not
 * fire before that step. Views are bound in onCreateView and released in onDestroyView.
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
import vn.com.welmenia.sctvonline.api.payment.PaymentService;
import vn.com.welmenia.sctvonline.model.payment.PaymentPrepaidCard;
import vn.com.welmenia.sctvonline.model.payment.PaymentPrepaidCardResult;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.ActivityUtils;

public class TopupPrepaidCardFragment2 extends BaseFragment {

    @Bind(R.id.progressBar)
    ProgressView mProgressBar;
    @Bind(R.id.textView_alert)
    TextView mTextViewAlert;
    @Bind(R.id.button_charge_prepaid_card)
    Button mButtonChargePrepaidCard;

    /**
     * Host activity, cast in setupTitle; the cast throws ClassCastException if the fragment is
     * hosted by another activity type.
     */
    private LoginActivity loginActivity;
    private PaymentService paymentService = new PaymentService();
    /**
     * Last server message, kept in a field so the catch block can still show it; if a failure
     * comes before getMessage runs, the value from an earlier reply is shown instead.
     */
    private String message = "";

    /**
     * Creates a new instance of this fragment.
     * @return A new instance of fragment TopupPrepaidCardFragment2.
     */
    public static TopupPrepaidCardFragment2 newInstance() {
        return new TopupPrepaidCardFragment2();
    }

    private void setupTitle() {
        loginActivity = (LoginActivity)getActivity();
        loginActivity.setToolbarTitle(getString(R.string.title_topup));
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
        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card_fragment2, container, false);
        // Binding must follow inflation; the view fields stay null until here, so code touching
        // them earlier would throw.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.button_charge_prepaid_card)
    public void onClick() {
        // The indicator keeps running until one of the result branches or the catch block stops
        // it.
        mProgressBar.start();

        // Callbacks are set again on every tap, replacing the previous ones on the shared
        // paymentService before the request is sent.
        paymentService.setPaymentCallback(new PaymentService.PaymentCallback() {

            @Override
            public void onResult(Object result) {

                try {

                    // A reply of another type, or a null result, makes this cast or the calls
                    // below throw, which ends in the catch block.
                    PaymentPrepaidCardResult paymentPrepaidCardResult = (PaymentPrepaidCardResult)result;
                    message = paymentPrepaidCardResult.getMessage();

                    // Only the exact string "1" counts as success; because equals is called on
                    // getResult, a null result code also ends in the catch block.
                    if (paymentPrepaidCardResult.getResult().equals("1")) {

                        if (paymentPrepaidCardResult.getData().size() > 0) {

                            // Only the first data item is read; a reply with two items, for
                            // example, uses the link at index 0.
                            String url = ((PaymentPrepaidCard)paymentPrepaidCardResult.getData().get(0)).getLINK_PAYMENT();

                            ActivityUtils.hideSoftKeyboard(getActivity());

                            // The tag check keeps repeated taps from stacking a second process
                            // fragment; the tag string must match the one passed to addFragment on
                            // the next line.
                            if (!loginActivity.isFragmentAdded("TopupBankingProcessFragment")) {
                                loginActivity.addFragment(TopupPrepaidCardProcessFragment.newInstance(url), "TopupBankingProcessFragment");
                            }

                            mTextViewAlert.setText(getString(R.string.label_charge_prepaid_card));
                            mTextViewAlert.setVisibility(View.VISIBLE);
                            mProgressBar.stop();

                        } else {

                            mTextViewAlert.setText(paymentPrepaidCardResult.getMessage());
                            mTextViewAlert.setVisibility(View.VISIBLE);
                            mProgressBar.stop();

                        }
                    } else {

                        // Reply code other than "1": the server's message is shown as is.
                        mTextViewAlert.setText(message);
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mProgressBar.stop();

                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // The null check keeps the catch block from touching views after onDestroyView
                    // cleared them, such as when the reply arrives after the user has left the
                    // screen.
                    if (mProgressBar != null) {
                        mTextViewAlert.setText(message);
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mProgressBar.stop();
                    }
                }
            }
        });

        paymentService.setErrorCallback(new PaymentService.PaymentErrorCallback() {

            @Override
            public void onError(String errorMessage) {

            }
        });

        // The member id is turned into a string by concatenation; AppController.loginInfo must be
        // set before the tap, or this line throws NullPointerException.
        paymentService.requestPrepaidCardPayment("" + AppController.loginInfo.getMEMBER_ID(), AppController.loginInfo.getDEVICE_ID());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the callback's null check relies on.
        ButterKnife.unbind(this);
    }
}
