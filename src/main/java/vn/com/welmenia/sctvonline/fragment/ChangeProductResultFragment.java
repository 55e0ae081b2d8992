/*
 * Confirms a finished product change. It shows the message passed in at creation, then reloads the
 * member's product details from ProductAPI to display the new name, expiry date and coin balance.
 * The message travels in the fragment arguments, so the fragment must be made with newInstance for
 * the text to appear. init removes the Up arrow, so the user leaves through the continue button,
 * which sets RESULT_OK on the activity and finishes it.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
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
import vn.com.welmenia.sctvonline.model.product.ProductResult;
import vn.com.welmenia.sctvonline.restapi.product.ProductAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ChangeProductResultFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "ChangeProductResultFragment";

    /**
     * Arguments key for the message shown in the alert view.
     */
    private static final String MSG_PARAM = "MSG_PARAM";

    private LoginActivity mActivity;
    private Unbinder unbinder;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_alert)
    TextView mTextViewAlert;
    @BindView(R.id.textView_product)
    TextView mTextViewProduct;
    @BindView(R.id.textView_expire_date)
    TextView mTextViewExpireDate;
    @BindView(R.id.textView_money)
    TextView mTextViewMoney;
    @BindView(R.id.button_continute)
    Button mButtonContinute;

    private ProductAPI mProductAPI = new ProductAPI();
    /**
     * Holds the message from the arguments. A failed reload shows this same text again, because
     * the reply's own message is never read here.
     */
    private String mMessage = "";

    public ChangeProductResultFragment() {
        // Required empty public constructor
    }

    public static ChangeProductResultFragment newInstance(String message) {
        ChangeProductResultFragment fragment = new ChangeProductResultFragment();
        Bundle args = new Bundle();
        args.putString(MSG_PARAM, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is missing this yields null, which setText shows as empty.
            mMessage = getArguments().getString(MSG_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_product_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs both the bound views and the LoginActivity host, so it waits until the
        // activity exists.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        mActivity = (LoginActivity) getActivity();
        // Without the Up arrow, the continue button is the exit this screen offers.
        mActivity.disableHomeUp();
        mActivity.setTitle(getString(R.string.title_change_product));

        // Set before the reload, so the message shows while the details are still loading.
        mTextViewAlert.setText(mMessage);
        mProgressBar.start();
        mProductAPI.setCompleteResponseLitener(object -> {
            try {
                ProductResult mResult = (ProductResult) object;
                // On "1" only the three detail views change. On any other code the alert is made
                // visible again with the original message.
                if (mResult.getResult().equals("1")) {
                    mTextViewProduct.setText(mResult.getData().getPRODUCT_NAME());
                    mTextViewExpireDate.setText(mResult.getData().getPRODUCT_EXPIRY_DATE());
                    mTextViewMoney.setText(mResult.getData().getMEMBER_SCOIN());
                } else {
                    mTextViewAlert.setText(mMessage);
                    mTextViewAlert.setVisibility(View.VISIBLE);
                }
                // Stops the spinner after either branch.
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("ProductReponse",ex.toString());
            }
        });
        mProductAPI.setErrorResponseLitener(object -> {
            try {
                mTextViewAlert.setText(mMessage);
                mTextViewAlert.setVisibility(View.VISIBLE);
                mProgressBar.stop();
            } catch (Exception ex) {
                Log.d("ErroProduct",ex.toString());
            }
        });
        // Reloads the details for the logged-in member, whose id is sent as a string.
        mProductAPI.getListProduct(AppController.bUser.getMEMBER_ID()+"");
    }

    @OnClick(R.id.button_continute)
    public void onClick() {
        // RESULT_OK with no data tells the caller of LoginActivity that the change went through.
        // The call then closes the whole activity, not just this fragment.
        mActivity.setResult(Activity.RESULT_OK, null);
        mActivity.finish();
    }
}
