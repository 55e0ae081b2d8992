/*
 * Lets the user type a top-up amount and formats it with comma groupings while they type. A tap on
 * charge sends the amount to PaymentService, and a success result opens the returned redirect URL
 * in TopupBankingProcessFragment. onCreateView binds the views. onActivityCreated then calls
 * setUp, which attaches MoneyTextWatcher. onChargeClick strips the commas, scales the value and
 * registers fresh callbacks before calling pay. Those callbacks run later and share the message
 * and amount fields with the click handler.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.api.payment.PaymentService;
import vn.com.welmenia.sctvonline.model.payment.Payment;
import vn.com.welmenia.sctvonline.model.payment.PaymentResult;
import vn.com.welmenia.sctvonline.utls.ActivityUtils;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PriceUtils;

public class TopupBankingFragment extends BaseFragment {

    /**
     * Assigned in setUp and null before onActivityCreated. The cast throws if the fragment is
     * hosted by any activity other than LoginActivity.
     */
    private LoginActivity activity;
    @Bind(R.id.progressBar) ProgressView mProgressBar;
    @Bind(R.id.textView_product) TextView mTextViewProduct;
    @Bind(R.id.textView_alert) TextView mTextViewAlert;
    @Bind(R.id.textView_price_to_string) TextView mTextViewPriceToString;
    @Bind(R.id.editText_money) EditText mEditTextMoney;
    @Bind(R.id.button_charge_banking) Button mButtonChargeBanking;

    private PaymentService paymentService = new PaymentService();
    /**
     * Holds the last message from the server so the exception path in the success callback can
     * still show it.
     */
    private String message = "";
    /**
     * Holds the entered value with three zeros appended. It is rewritten on every charge tap, even
     * when the field is empty.
     */
    private String amount = "0";

    public TopupBankingFragment() {
        // Required empty public constructor
    }

    public static TopupBankingFragment newInstance() {
        TopupBankingFragment fragment = new TopupBankingFragment();
        return fragment;
    }

    /**
     * setUp touches bound views, so it depends on onCreateView having run ButterKnife.bind first.
     */
    private void setUp(){
        activity = (LoginActivity) getActivity();
        activity.setTitle(getString(R.string.title_topup));
        mEditTextMoney.requestFocus();
        ActivityUtils.hideKeyboard(activity);

        mEditTextMoney.addTextChangedListener(new MoneyTextWatcher(mEditTextMoney));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUp();
    }

    @OnClick(R.id.button_charge_banking)
    public void onChargeClick() {
        // The commas are the grouping separators inserted by MoneyTextWatcher. For example,
        // "1,500" becomes "1500", and amount becomes "1500000".
        String money = mEditTextMoney.getText().toString().replaceAll(",", "");
        amount = money + "000";

        // Empty input sends no request and starts no spinner.
        if(!money.isEmpty()){
            mProgressBar.start();
            // The callbacks are set again before each pay call, so each request reports through
            // handlers that capture this fragment's current views.
            paymentService.setCallback(new PaymentService.PaymentCallback() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        PaymentResult  paymentResult = (PaymentResult) result;
                        // The message is saved before anything else can throw, so the catch block
                        // has text to display.
                        message = paymentResult.getMessage();

                        // "1" selects the success path. Any other result shows the server's
                        // message in the alert. A null result throws and falls into the catch
                        // block.
                        if(paymentResult.getResult().equals("1")){
                            // With empty data there is no navigation, but the alert is still
                            // cleared and the spinner stopped.
                            if(paymentResult.getData().size() > 0) {
                                String url = ((Payment) paymentResult.getData().get(0)).getURL_REDIRECT();
                                ActivityUtils.hideSoftInput(getActivity());
                                // The tag check keeps a second processing fragment from being
                                // stacked if a success arrives twice.
                                if (!activity.hasFragment("TopupBankingProcessFragment")) {
                                    activity.replaceFragment(TopupBankingProcessFragment.newInstance(url), "TopupBankingProcessFragment");
                                }
                            }

                            mTextViewAlert.setText("");
                            mTextViewAlert.setVisibility(View.INVISIBLE);

                            mProgressBar.stop();
                        } else {
                            mTextViewAlert.setText(paymentResult.getMessage());
                            mTextViewAlert.setVisibility(View.VISIBLE);

                            mProgressBar.stop();
                        }
                    } catch (Exception e){
                        if (mProgressBar != null) {
                            mProgressBar.stop();
                            mTextViewAlert.setText(message);
                            mTextViewAlert.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });

            paymentService.setErrorCallback(new PaymentService.PaymentErrorCallback() {
                @Override
                public void onError(String e) {
                    // An error only stops the spinner and shows no text. The empty catch absorbs
                    // the failure when the views are already unbound.
                    try {
                        mProgressBar.stop();
                    } catch (Exception ee){

                    }
                }
            });
            // Concatenating with "" turns the member id into a String.
            paymentService.pay(amount,
                    "" + AppController.userInfo.getMEMBER_ID(),
                    AppController.userInfo.getDEVICE_ID());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topup_banking, container, false);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Rewrites the field with comma groupings as the user types and keeps the cursor near the same
     * digit. It also updates the label under the field that shows the formatted price.
     */
    private class MoneyTextWatcher implements TextWatcher {

        private EditText editText;
        private DecimalFormat decimalFormat;
        private DecimalFormat integerFormat;
        /**
         * onTextChanged sets this and afterTextChanged reads it. This works because Android calls
         * onTextChanged before afterTextChanged for each edit.
         */
        private boolean decimalMode = false;

        public MoneyTextWatcher(EditText editText) {
            Locale locale = new Locale("en", "UK"); // get the local
            DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale); // set the DecimalFormatSymbols of the locale
            dfs.setDecimalSeparator('.'); // set the custom decimal separater
            dfs.setGroupingSeparator(','); // set the custom 000 separater
            // The pattern groups digits by three and keeps at most two decimals. With the
            // separator always shown, "12." stays "12." instead of losing the dot the user just
            // typed.
            decimalFormat = new DecimalFormat("#,###.##", dfs);
            decimalFormat.setDecimalSeparatorAlwaysShown(true);
            // Used when no dot is present. For example, 1234567 is shown as "1,234,567".
            integerFormat = new DecimalFormat("#,###", dfs);

            this.editText = editText;
            this.decimalMode = false;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(String.valueOf(decimalFormat.getDecimalFormatSymbols()
                    .getDecimalSeparator()))) {
                decimalMode = true;
            } else {
                decimalMode = false;
            }

            String moneyVal = s.toString().replaceAll(",", "");

            // The label receives the value multiplied by 1000 through the same "000" suffix that
            // onChargeClick uses, so "1,500" is shown as formatPrice("1500000").
            if(!moneyVal.isEmpty() && PriceUtils.isNumeric(moneyVal)){
                mTextViewPriceToString.setText(PriceUtils.formatPrice(moneyVal + "000"));
            } else {
                mTextViewPriceToString.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // to do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // setText below would fire this watcher again. Without removing it first, every
            // reformat would recurse.
            editText.removeTextChangedListener(this); // remove the watcher whilst we modify the
            // text field to avoid recusrsive loop
            try {
                try {
                    int selectionIndexPrior = 0;
                    int digitsAdded = 0;
                    int originalLength = editText.getText().length();
                    String withoutSeperators = editable.toString().replace(String.valueOf
                            (decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");
                    // parse throws ParseException for empty or non-numeric text. The field is then
                    // left exactly as typed, for example empty after the last digit is deleted.
                    Number n = decimalFormat.parse(withoutSeperators);
                    selectionIndexPrior = editText.getSelectionStart();

                    if (decimalMode) {
                        editText.setText(decimalFormat.format(n));
                    } else {
                        editText.setText(integerFormat.format(n));
                    }

                    // The cursor shift is the change in length. Typing "4" after "123" gives
                    // "1234", which has length 4. It is reformatted to "1,234", length 5, so
                    // digitsAdded is 1 and a cursor at 4 moves to 5.
                    digitsAdded = editText.getText().length() - originalLength;

                    int newPosition = selectionIndexPrior + digitsAdded;
                    // The new position is clamped into the text: positions at or below zero go to
                    // 0, and positions past the end go to length minus one.
                    if (newPosition > 0 && newPosition <= editText.getText().length()) {
                        editText.setSelection(selectionIndexPrior + digitsAdded);
                    } else if (newPosition <= 0) {
                        editText.setSelection(0);
                    } else {
                        editText.setSelection(editText.getText().length() - 1);
                    }
                } catch (NumberFormatException ne) {

                }
            } catch (ParseException pe) {

            }
            // This line sits outside both try blocks, so the watcher is restored even when parsing
            // failed.
            editText.addTextChangedListener(this); // restore the watcher once the field has been
            // modifed.
        }
    }
}
