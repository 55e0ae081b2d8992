/*
 * Opens a payment URL in a WebView and lets page scripts call into the app through a
 * JavaScriptInterface registered as "PaymentHandler". newInstance stores the URL in the arguments
 * and onCreate reads it back. ButterKnife binds the WebView in onCreateView, and onActivityCreated
 * then runs init, which configures the view and loads the page. Any SSL error cancels the load and
 * shows a dialog, and link taps stay inside the same WebView.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.custom.JavaScriptInterface;

/**
 * A simple {@link Fragment} subclass.
 */
public class TopupPrepaidCardProcessFragment extends Fragment {
    public static final String FRAGMENT_TAG = "TopupBankingProcessFragment";

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String URL_REDIRECT_PARAM = "URL_REDIRECT_PARAM";

    /**
     * Keeps its empty default when the fragment is created without arguments.
     */
    private String mUrlRedirect = "";

    private Unbinder unbinder;

    @BindView(R.id.webView2)
    WebView mWebView;

    private void init() {
        // Any exception during setup is printed and swallowed, so a failure part-way leaves the
        // page unloaded instead of crashing the screen.
        try {
            LoginActivity loginActivity = (LoginActivity) getActivity();
            // Title and Up-button changes are skipped when the fragment is not attached. The
            // interface below still receives the possibly null activity.
            if (loginActivity != null) {
                loginActivity.setTitle(getString(R.string.title_topup));
                loginActivity.disableHomeUp();
            }

            // Passing true also deletes disk-cached files, so the payment page is fetched fresh
            // each time.
            mWebView.clearCache(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // The object is exposed to page JavaScript under the name "PaymentHandler". Page
            // scripts can only call it because JavaScript was enabled on the line above.
            mWebView.addJavascriptInterface(new JavaScriptInterface(loginActivity, mWebView), "PaymentHandler");
            // The method exists from KitKat on, and the flag check limits remote debugging to
            // debuggable builds; other builds skip the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            mWebView.setWebChromeClient(new WebChromeClient());

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // cancel() rejects the connection, so the page with the bad certificate does
                    // not load; the dialog only informs the user.
                    handler.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getString(R.string.error_ssl));
                    builder.setPositiveButton(getString(R.string.action_ok), (dialog, which) -> dialog.dismiss());
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps every navigation in this
                    // WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });

            mWebView.loadUrl(mUrlRedirect);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public TopupPrepaidCardProcessFragment() {
        // Required empty public constructor
    }


    /**
     * @param urlRedirect payment URL.
     * @return A new instance of fragment TopupPrepaidCardProcessFragment.
     */
    public static TopupPrepaidCardProcessFragment newInstance(String urlRedirect) {
        TopupPrepaidCardProcessFragment fragment = new TopupPrepaidCardProcessFragment();
        Bundle args = new Bundle();
        args.putString(URL_REDIRECT_PARAM, urlRedirect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mUrlRedirect keeps its default and init loads that.
        if (getArguments() != null) {
            mUrlRedirect = getArguments().getString(URL_REDIRECT_PARAM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card_process, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView reference once the view is gone.
        unbinder.unbind();
    }
}
