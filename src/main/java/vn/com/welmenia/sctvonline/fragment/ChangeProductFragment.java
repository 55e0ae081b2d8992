/*
 * Shows the member's current product, expiry date and coin balance, lists the products they can
 * switch to, and sends the chosen one on to a bank-choice payment screen. init runs once the host
 * activity exists: it registers success and error callbacks on ProductAPI and only then calls
 * getListProduct for the logged-in member, so the handlers are in place before any reply.
 * mSelectedPosition ties the list and the button together: a successful load preselects row 0, row
 * taps move it, and the button reads it to build a PaymentContent. A separate OTP request path can
 * open a verify screen or offer a recharge dialog.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.ListProductListViewAdapter;
import vn.com.welmenia.sctvonline.fragment.payment.TopupBankingChooseBankFragment;
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.payment.PaymentContent;
import vn.com.welmenia.sctvonline.model.product.Product;
import vn.com.welmenia.sctvonline.model.product.ProductResult;
import vn.com.welmenia.sctvonline.restapi.payment.OtpAPI;
import vn.com.welmenia.sctvonline.restapi.product.ProductAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;

public class ChangeProductFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChangeProductFragment";

    private LoginActivity mActivity;
    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_product)
    TextView mTextViewProduct;
    @BindView(R.id.textView_expire_date)
    TextView mTextViewExpireDate;
    @BindView(R.id.textView_money)
    TextView mTextViewMoney;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.button_change_product)
    Button mButtonChangeProduct;

    private ProductAPI mProductAPI = new ProductAPI();
    private ArrayList<Product> mArrListProduct = new ArrayList<>();
    /**
     * Index of the chosen row in mListView. It starts at -1, meaning nothing is chosen, becomes 0
     * when a non-empty list loads, and follows taps after that.
     */
    private int mSelectedPosition=-1;

    /**
     * Last server message. Each reply from either API overwrites it, so a dialog always shows the
     * newest text.
     */
    private String mMessage = "";
    private OtpAPI mOtpAPI = new OtpAPI();

    public ChangeProductFragment() {
        // Required empty public constructor
    }

    public static ChangeProductFragment newInstance() {
        ChangeProductFragment fragment = new ChangeProductFragment();
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_product, container, false);
        // Kept so onDestroyView can release the bound views; binding throws at once if the layout
        // lacks any required id.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs both the bound views and getActivity() cast to LoginActivity, so it runs here
        // rather than in onCreate.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. The API callbacks wrap their view work in try/catch, so a
        // reply arriving after this is logged rather than thrown.
        unbinder.unbind();
    }

    private void init() {
        try {
            // The cast requires the host to be LoginActivity; any other host throws
            // ClassCastException, which the outer catch only prints.
            mActivity = (LoginActivity) getActivity();
            mActivity.setTitle(getString(R.string.title_change_product));
            // The spinner runs until a reply arrives. On success the end of the success branch
            // stops it; on any other result code, or on error, showErrorDialog stops it.
            mProgressBar.start();

            mProductAPI.setCompleteResponseLitener(object -> {
                try {
                    ProductResult mResult = (ProductResult) object;
                    mMessage = mResult.getMessage();
                    // "1" means success; any other code shows the server message in a close-only
                    // dialog. For example, result "0" with message "x" shows "x".
                    if (mResult.getResult().equals("1")) {
                        mTextViewProduct.setText(mResult.getData().getPRODUCT_NAME());
                        mTextViewExpireDate.setText(mResult.getData().getPRODUCT_EXPIRY_DATE());
                        mTextViewMoney.setText(mResult.getData().getMEMBER_SCOIN());

                        // An empty LIST_PRODUCT leaves the list without an adapter and
                        // mSelectedPosition at -1. getItemAtPosition then returns null, so the
                        // button does nothing.
                        if(mResult.getData().getLIST_PRODUCT().size()>0) {
                            mArrListProduct=mResult.getData().getLIST_PRODUCT();
                            ListProductListViewAdapter listProductListViewAdapter = new ListProductListViewAdapter(mArrListProduct, getActivity());
                            mListView.setAdapter(listProductListViewAdapter);

                            if (listProductListViewAdapter.getCount() > 0) {
                                // Preselecting row 0 lets the button work without a tap. The
                                // adapter highlight and mSelectedPosition are set together so they
                                // stay in step.
                                listProductListViewAdapter.setPositionSeleted(0);
                                mSelectedPosition=0;
                            }
                        }
                        mProgressBar.stop();
                    } else {
                        showErrorDialog(mMessage);
                    }
                }catch (Exception ex){
                    Log.d("ProductComPlete",ex.toString());
                }
            });
            mProductAPI.setErrorResponseLitener(object -> {
                try {
                    mProgressBar.stop();
                    // On a transport error, the object is shown as the dialog text.
                    showErrorDialog(object);
                }catch (Exception ex){
                    Log.d("ProdutErro",ex.toString());
                }
            });
            // The member id is sent as a string. This needs AppController.bUser to be set; if it
            // is null, the outer catch prints the trace and the row-click listener below is never
            // installed.
            mProductAPI.getListProduct(AppController.bUser.getMEMBER_ID() + "");


            //Event for ListView When Click on Item
            mListView.setOnItemClickListener((parent, view, position, id) -> {

                // The adapter is read back from parent, which is the one set in the success
                // callback, so the highlight and the index move together.
                ListProductListViewAdapter lfa = (ListProductListViewAdapter) parent.getAdapter();
                lfa.setPositionSeleted(position);
                mSelectedPosition=position;
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.button_change_product)
    public void onClick() {
        doChangeProduct();
    }

    /**
     * Asks the OTP API to send a code for the product. Result "1" opens the OTP verify screen for
     * it, OtpAPI.RESULT_NOT_ENOUGH_MONEY offers the recharge dialog, and any other code shows the
     * message. The handlers are set again on every call.
     */
    private void doRequestOTP(Product product) {
        mProgressBar.start();
        mOtpAPI.setCompleteResponseLitener(object -> {
            try {
                GeneralResult mResult = (GeneralResult) object;
                mMessage = mResult.getMessage();
                if (mResult.getResult().equals("1")) {

                    // The check by tag stops a repeated reply or a double tap from stacking a
                    // second verify screen.
                    if (!mActivity.checkFragmentIsVisible("ChangeProductVerifyOTPFragment")) {
                        mActivity.changeFragment(ChangeProductVerifyOTPFragment.newInstance(product), "ChangeProductVerifyOTPFragment");
                    }
                } else if(mResult.getResult().equals(OtpAPI.RESULT_NOT_ENOUGH_MONEY)){
                    showNeedRechargeDialog(mMessage);
                } else {
                    showErrorDialog(mMessage);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                mProgressBar.stop();
            }
        });
        mOtpAPI.setErrorResponseLitener(object -> {
            try {
                showErrorDialog(object);
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("ErroReponse",ex.toString());
            }
        });
        // Sends the member's mobile number, the product id, the package name, the integer price
        // and the product OTP type.
        mOtpAPI.optRequest(AppController.bUser.getMEMBER_MOBILE(), product.getPRODUCT_ID(), product.getPACKAGE_NAME(), product.getPACKAGE_MONEY_INT(), Constants.OTP_PRODUCT_TYPE);
    }

    /**
     * Info dialog with one close button. It also stops the spinner, so every path that calls it
     * ends the loading state.
     */
    private void showErrorDialog(String message){
        mActivity.getInstanceAlertDialog(getActivity(),
                getActivity().getString(R.string.dialog_title_info),
                message,
                getActivity().getString(R.string.dialog_button_close),
                (dialog, which) -> {
                    dialog.dismiss();
                }).show();
        mProgressBar.stop();
    }

    /**
     * Show Need Recharge Dialog with messageContent
     *
     * @param message
     */
    private void showNeedRechargeDialog(String message) {
        // Both the agree and cancel buttons only close the dialog; the spinner is stopped
        // afterwards.
        mActivity.getInstanceAlertDialog(getActivity(),
                        getActivity().getString(R.string.dialog_title_info),
                        message,
                        getActivity().getString(R.string.dialog_button_agree),
                        getActivity().getString(R.string.dialog_button_cancel),
                        (dialog, which) -> dialog.cancel(),
                        (dialog, which) -> dialog.cancel())
                .show();
        mProgressBar.stop();
    }

    /**
     * Builds a PaymentContent from the selected row's package id, name, product content type and
     * integer price, then opens the bank chooser with it. When mSelectedPosition is -1 or no
     * adapter is set, getItemAtPosition returns null and nothing happens.
     */
    private void doChangeProduct() {
        try {
            Product mProduct= (Product) mListView.getItemAtPosition(mSelectedPosition);
            if(mProduct!=null) {
                PaymentContent paymentContent=new PaymentContent(mProduct.getPACKAGE_ID(),
                        mProduct.getPACKAGE_NAME(),
                        Constants.PAYMENT_CONTENT_TYPE_PRODUCT,
                        mProduct.getPACKAGE_MONEY_INT());
                // The check by tag stops repeated taps from opening a second bank chooser.
                if (!mActivity.checkFragmentIsVisible("TopupBankingChooseBankFragment")) {
                    mActivity.changeFragment(TopupBankingChooseBankFragment.newInstance(paymentContent),"TopupBankingChooseBankFragment");
                }
            }
        }
        catch (Exception ex){
            Log.d("ChangeProduct",ex.toString());
        }
    }
}
