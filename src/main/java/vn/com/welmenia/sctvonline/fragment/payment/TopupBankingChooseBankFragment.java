/*
 * Lets a logged-in user pick a bank to pay for a top-up described by a PaymentContent passed in
 * the arguments. On start it fetches the bank list and shows it in a grid. Tapping a bank
 * validates the amount, then sends one of two payment requests, chosen by the bank's provider. A
 * successful reply with at least one payment opens TopupBankingProcessFragment with the returned
 * redirect URL. Failures and exceptions go to a dialog with a single close button, and the
 * progress view runs from each request until its reply is handled.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.RecyclerBankAdapter;
import vn.com.welmenia.sctvonline.custom.AutofitRecyclerView;
import vn.com.welmenia.sctvonline.custom.MarginDecoration;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.model.payment.BankObject;
import vn.com.welmenia.sctvonline.model.payment.BankResult;
import vn.com.welmenia.sctvonline.model.payment.Payment;
import vn.com.welmenia.sctvonline.model.payment.PaymentContent;
import vn.com.welmenia.sctvonline.model.payment.PaymentResult;
import vn.com.welmenia.sctvonline.restapi.payment.BankAPI;
import vn.com.welmenia.sctvonline.restapi.payment.PaymentAPI2;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class TopupBankingChooseBankFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "TopupBankingChooseBankFragment";
    /**
     * Bundle key under which newInstance stores the PaymentContent and onCreate reads it back.
     */
    public static final String PAYMENT_CONTENT_PARAM = "PAYMENT_CONTENT_PARAM";

    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreate; checkValidate and both payment requests take the amount
     * and content fields from it.
     */
    private PaymentContent mPaymentContent;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;

    @BindView(R.id.recyclerView_bank)
    AutofitRecyclerView mRecyclerViewBank;

    private LoginActivity mActivity;
    private RecyclerBankAdapter mRecyclerBankAdapter;
    /**
     * The click handler indexes into this list by adapter position, so it must be the same list
     * the adapter shows; loadData replaces both together.
     */
    private ArrayList<BankObject> mDataSet = new ArrayList<>();
    /**
     * Replaced by a new client on every payment tap, each with its own pair of listeners.
     */
    private PaymentAPI2 mPaymentAPI = new PaymentAPI2();
    /**
     * The last message from the payment server, shown in the dialog when the result is not "1".
     */
    private String mMessage = "";

    public TopupBankingChooseBankFragment() {
        // Required empty public constructor
    }

    /**
     * Runs once the activity exists; the adapter is attached before loadData starts, so the reply
     * has an adapter to swap its data into.
     */
    private void init() {
        mActivity = (LoginActivity) getActivity();
        mRecyclerBankAdapter = new RecyclerBankAdapter(getActivity(),
                mDataSet);
        mRecyclerBankAdapter.setOnItemClickLitener((view, position) -> {
            // The provider name is upper-cased before comparison, so a lower-case provider still
            // matches an upper-case constant; any other provider goes to the MKSmart request.
            if (mDataSet.get(position).getbANK_PROVIDER().toUpperCase().equals(Constants.BANK_PROVIDER_VNPAY)) {
                doRequestPayment(mDataSet.get(position));
            } else {
                doRequestPaymentMKSmart(mDataSet.get(position));
            }
        });

        mRecyclerViewBank.addItemDecoration(new MarginDecoration(mActivity));
        mRecyclerViewBank.setHasFixedSize(true);
        mRecyclerViewBank.setAdapter(mRecyclerBankAdapter);
        loadData();
    }

    /**
     * Accepts only a non-empty amount made of decimal digits: "50000" passes, while "50.000" and
     * "-5" fail. On failure it only logs, so the tap sends nothing and shows no message.
     */
    private boolean checkValidate() {
        if (TextUtils.isEmpty(mPaymentContent.getMoney()) || !TextUtils.isDigitsOnly(mPaymentContent.getMoney())) {
            Log.e("SCTVOnline", "mPaymentContent.getMoney()Not valid");
            return false;
        }
        return true;
    }

    private void doRequestPayment(BankObject transaction) {

        // Invalid amounts stop here, before the spinner starts.
        if (checkValidate()) {
            mProgressBar.start();
            // Because each tap gets a new client, a reply to an earlier request still runs that
            // earlier request's own listeners.
            mPaymentAPI = new PaymentAPI2();
            mPaymentAPI.setCompleteResponseLitener(paymentResult -> {
                try {
                    PaymentResult mPaymentResult = (PaymentResult) paymentResult;
                    mMessage = mPaymentResult.getMessage();
                    // The server reports success as the string "1"; any other value shows the
                    // server's message.
                    if (mPaymentResult.getResult().equals("1")) {

                        // A success with an empty data list stops the spinner without navigating.
                        if (mPaymentResult.getData().size() > 0) {
                            Payment mPayment = mPaymentResult.getData().get(0);

                            String redirectUrl = mPayment.getURL_REDIRECT();
                            //ẩn bàn phím
                            Utilities.hideVirtualKeyboard(getActivity());
                            // Navigation is skipped if the process screen is already visible, so a
                            // repeated reply does not stack a second copy.
                            if (!mActivity.checkFragmentIsVisible("TopupBankingProcessFragment")) {
                                mActivity.changeFragment(
                                        TopupBankingProcessFragment.newInstance(redirectUrl),
                                        "TopupBankingProcessFragment");
                            }
                        }
                        mProgressBar.stop();
                    } else {
                        mProgressBar.stop();
                        showErrorDialog(mMessage);
                    }
                } catch (Exception e) {
                    // Covers a reply that is not a PaymentResult or lacks fields; showErrorDialog
                    // also stops the spinner here.
                    showErrorDialog(e.getMessage());
                }
            });
            // Network errors are logged and shown in a dialog, and the spinner stops.
            mPaymentAPI.setErrorResponseLitener(error -> {
                try {
                    mProgressBar.stop();
                    Log.e("SCTVOnline", error);
                    showErrorDialog(error);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // The member id becomes a string by concatenation. The bank code comes from the tapped
            // item; everything else comes from the payment content and the logged-in user held in
            // AppController.
            mPaymentAPI.requestPayment(
                    mPaymentContent.getMoney(),
                    "" + AppController.bUser.getMEMBER_ID(),
                    AppController.bUser.getDEVICE_ID(),
                    transaction.getBANKCODE(),
                    mPaymentContent.getContentId(),
                    mPaymentContent.getContentName(),
                    mPaymentContent.getContentType());
        }
    }

    /**
     * Same flow as doRequestPayment except that it calls requestPaymentMKSmart; any change to
     * reply handling must be made in both methods.
     */
    private void doRequestPaymentMKSmart(BankObject transaction) {

        if (checkValidate()) {
            mProgressBar.start();
            mPaymentAPI = new PaymentAPI2();
            mPaymentAPI.setCompleteResponseLitener(paymentResult -> {
                try {
                    PaymentResult mPaymentResult = (PaymentResult) paymentResult;
                    mMessage = mPaymentResult.getMessage();
                    if (mPaymentResult.getResult().equals("1")) {

                        if (mPaymentResult.getData().size() > 0) {
                            Payment mPayment = mPaymentResult.getData().get(0);

                            String redirectUrl = mPayment.getURL_REDIRECT();
                            //ẩn bàn phím
                            Utilities.hideVirtualKeyboard(getActivity());
                            if (!mActivity.checkFragmentIsVisible("TopupBankingProcessFragment")) {
                                mActivity.changeFragment(
                                        TopupBankingProcessFragment.newInstance(redirectUrl),
                                        "TopupBankingProcessFragment");
                            }
                        }
                        mProgressBar.stop();
                    } else {
                        mProgressBar.stop();
                        showErrorDialog(mMessage);
                    }
                } catch (Exception e) {
                    showErrorDialog(e.getMessage());
                }
            });
            mPaymentAPI.setErrorResponseLitener(error -> {
                try {
                    mProgressBar.stop();
                    Log.e("SCTVOnline", error);
                    showErrorDialog(error);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // Takes the same seven arguments, in the same order, as requestPayment.
            mPaymentAPI.requestPaymentMKSmart(
                    mPaymentContent.getMoney(),
                    "" + AppController.bUser.getMEMBER_ID(),
                    AppController.bUser.getDEVICE_ID(),
                    transaction.getBANKCODE(),
                    mPaymentContent.getContentId(),
                    mPaymentContent.getContentName(),
                    mPaymentContent.getContentType());
        }
    }

    /**
     * Fetches the bank list. Only a result of "1" updates the grid; any other result just hides
     * the spinner and leaves the current list in place.
     */
    private void loadData() {
        showLoading();
        BankAPI mBankAPI = new BankAPI();
        mBankAPI.setCompleteResponseLitener(jsonObject -> {
            hideLoading();
            BankResult mResult = (BankResult) jsonObject;
            if (mResult.getResult().equals("1")) {
                // Reassigning the field keeps the click handler's lookups in step with the list
                // the adapter now shows.
                mDataSet = mResult.getData();
                mRecyclerBankAdapter.swapDataSet(mDataSet);
            }
        });
        mBankAPI.setErrorResponseLitener(error -> {
            // The try guards the error path in case the fragment's views or activity are gone when
            // the reply arrives.
            try {
                hideLoading();
                showErrorDialog(error);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        mBankAPI.getBankCode();
    }

    /**
     * Wrapped in try because mProgressBar is null once onDestroyView has unbound the views, and
     * replies can arrive after that.
     */
    private void hideLoading(){
        try {
            mProgressBar.stop();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    private void showLoading(){
        try {
            mProgressBar.start();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Shows a dialog through the host activity with a single close button that dismisses it, then
     * stops the spinner so callers need not.
     */
    private void showErrorDialog(String error){
        mActivity.getInstanceAlertDialog(getActivity(),
                getActivity().getString(R.string.dialog_title_info),
                error,
                getActivity().getString(R.string.dialog_button_close),
                (dialog, which) -> dialog.dismiss()).show();
        //Ẩn loading view
        mProgressBar.stop();
    }

    /**
     * Stores the content in the arguments so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static TopupBankingChooseBankFragment newInstance(PaymentContent paymentContent) {
        TopupBankingChooseBankFragment fragment = new TopupBankingChooseBankFragment();
        Bundle args = new Bundle();
        args.putParcelable(PAYMENT_CONTENT_PARAM, paymentContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs both the host activity and the views bound in onCreateView.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mPaymentContent stays null.
            mPaymentContent = getArguments().getParcelable(PAYMENT_CONTENT_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_banking_choose_bank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mProgressBar and mRecyclerViewBank, which is why the loading helpers
        // catch exceptions.
        unbinder.unbind();
    }
}
