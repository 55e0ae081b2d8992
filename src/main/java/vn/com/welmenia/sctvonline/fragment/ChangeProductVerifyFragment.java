/*
 * Confirms a product change with the member's password. The product arrives as a Parcelable
 * argument. The button reads and trims the password, starts the spinner and calls
 * doVerifyChangeProduct, which MD5-hashes it, registers reply handlers and calls
 * ProductAPI.changeProduct with the member id, hash, product id and package id. On success the new
 * product id is stored in the shared user, persisted, and the result screen opens; "-13" opens the
 * recharge dialog, and any other code is shown in the alert view.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.product.Product;
import vn.com.welmenia.sctvonline.restapi.product.ProductAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class ChangeProductVerifyFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChangeProductVerifyFragment";

    /**
     * Arguments key for the Product parcelable; it is public, so other code can refer to it.
     */
    public static final String PRODUCT_PARAM = "PRODUCT_PARAM";

    private LoginActivity mActivity;
    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    com.rey.material.widget.ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.editText_verify_password)
    EditText mEditTextVerifyPassword;
    @BindView(R.id.button_verify)
    Button mButtonVerify;

    private ProductAPI mProductAPI = new ProductAPI();

    private String mMessage = "";
    /**
     * Set only from the arguments in onCreate. doVerifyChangeProduct reads its ids, so the
     * fragment must be created through newInstance.
     */
    private Product mProduct;
    /**
     * Holds the trimmed input at first; doVerifyChangeProduct then replaces it with its MD5 hash
     * before sending.
     */
    private String mVerifyPassword = "";

    public ChangeProductVerifyFragment() {
        // Required empty public constructor
    }

    public static ChangeProductVerifyFragment newInstance(Product param1) {
        ChangeProductVerifyFragment fragment = new ChangeProductVerifyFragment();
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProduct = getArguments().getParcelable(PRODUCT_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_product_verify, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Change the Toolbar Title to the given title
     *
     * @param title
     */
    private void changeToolbarTitle(String title) {
        mActivity.setTitle(title);
    }

    private void init() {
        mActivity = (LoginActivity) getActivity();
        // The screen is titled like the product-change list it follows.
        changeToolbarTitle(getString(R.string.title_change_product));
    }

    @OnClick(R.id.button_verify)
    public void onClick() {
        // Hides any earlier error before a new attempt. INVISIBLE keeps the layout space, so the
        // form does not shift.
        mTextViewAlert.setVisibility(View.INVISIBLE);
        // Read fresh on each tap, so the hash below is always taken over the typed text.
        mVerifyPassword = mEditTextVerifyPassword.getText().toString().trim();

        mProgressBar.start();
        doVerifyChangeProduct();
    }

    private void showNeedRechargeDialog(String message) {
        mActivity.getInstanceAlertDialog(getActivity(),
                        getActivity().getString(R.string.dialog_title_info),
                        message,
                        getActivity().getString(R.string.dialog_button_agree),
                        getActivity().getString(R.string.dialog_button_cancel),
                        (dialog, which) -> dialog.cancel(),
                        (dialog, which) -> dialog.cancel())
                .show();
        // Also stops the spinner started by the verify tap.
        mProgressBar.stop();
    }

    private void doVerifyChangeProduct() {
        try {
            // This is safe only because onClick reloads the plain text first; calling this method
            // twice without onClick would hash the hash.
            mVerifyPassword = Utilities.md5Hash(mVerifyPassword);
            mProductAPI.setCompleteResponseLitener(object -> {
                try {
                    GeneralResult mResult = (GeneralResult) object;
                    mMessage = mResult.getMessage();
                    switch (mResult.getResult()) {
                        case "1":
                            // The in-memory user is updated first, so the object written to
                            // preferences next already carries the new product id.
                            AppController.bUser.setPRODUCT_ID(mProduct.getPRODUCT_ID());
                            //Write User
                            PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                            // The check by tag stops a second result screen from stacking. The
                            // server message goes along as its alert text.
                            if (!mActivity.checkFragmentIsVisible(ChangeProductResultFragment.FRAGMENT_TAG)) {
                                mActivity.changeFragment(ChangeProductResultFragment.newInstance(mMessage), ChangeProductResultFragment.FRAGMENT_TAG);
                            }
                            break;
                        // "-13" goes to the recharge dialog, while every other non-"1" code is
                        // shown inline below.
                        case "-13":
                            showNeedRechargeDialog(mMessage);
                            break;
                        default:
                            mTextViewAlert.setText(mMessage);
                            mTextViewAlert.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Runs after every branch, so the spinner stops whether the change succeeded
                    // or not.
                    mProgressBar.stop();
                }
                catch (Exception ex){
                    Log.d("VarityChange",ex.toString());
                }

            });
            mProductAPI.setErrorResponseLitener(object -> {
                try {
                    // String.valueOf turns any error object into text; a null becomes "null".
                    mTextViewAlert.setText(String.valueOf(object));
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mProgressBar.stop();
                }catch (Exception ex){
                    Log.d("ProductErro",ex.toString());
                }
            });
            // The member id is sent as a string, along with the hashed password and the chosen
            // product's product and package ids.
            mProductAPI.changeProduct(AppController.bUser.getMEMBER_ID() + "", mVerifyPassword, mProduct.getPRODUCT_ID(), mProduct.getPACKAGE_ID());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
