package vn.com.welmenia.sctvonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.about.IntroResult;
import vn.com.welmenia.sctvonline.restapi.user.PolicyAPI;

/**
 * Terms of use, opened from the register screen's policy link: the HTML that privacy_policy
 * returns (data[0].CONTENT) shown in a WebView. Back closes it.
 */
public class PolicyActivity extends MyBaseActivity {
    private static final String TAG = "PolicyActivity";

    @BindView(R.id.webView)
    WebView mWebView;

    private PolicyAPI mPolicyAPI = new PolicyAPI();

    private void loadPolicy() {
        // Anonymous classes: a lambda would match both PolicyAPI's listener types and the base
        // class's.
        mPolicyAPI.setCompleteResponseListener(new PolicyAPI.OnCompleteResponseListener() {
            @Override
            public void OnCompleteResponse(Object response) {
                try {
                    IntroResult result = (IntroResult) response;
                    mWebView.getSettings().setDefaultTextEncodingName("utf-8");
                    mWebView.loadDataWithBaseURL(null, result.getData().get(0).getCONTENT(), "text/html", "utf-8", null);
                } catch (Exception e) {
                    Log.e(TAG, "" + e);
                }
            }
        });
        mPolicyAPI.setErrorResponseListener(new PolicyAPI.OnErrorResponseListener() {
            @Override
            public void OnErrorResponse(String errorMessage) {
                Log.e(TAG, "" + errorMessage);
            }
        });
        mPolicyAPI.getPolicy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_policy));

        loadPolicy();
    }
}
