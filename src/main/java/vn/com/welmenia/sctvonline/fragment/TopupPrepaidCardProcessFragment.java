/*
 * Displays the payment page for a prepaid-card top-up inside a WebView. newInstance stores the
 * link in the arguments, onCreate reads it into url, onCreateView binds the WebView, and
 * onActivityCreated configures the WebView and loads url, so these steps must run in that order.
 * Page scripts can call into the app through the object exposed to JavaScript as "PaymentHandler",
 * and links clicked in the page stay in the same WebView.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.custom.PaymentJsBridge;

public class TopupPrepaidCardProcessFragment extends Fragment {

    @Bind(R.id.webView2)
    WebView mWebView;

    /**
     * Keeps its initial value when the fragment has no arguments; getString can also return null
     * when the key is absent.
     */
    private String url = "";
    private LoginActivity loginActivity;

    /**
     * Creates a new instance of this fragment that opens the given payment URL.
     * @return A new instance of fragment TopupPrepaidCardProcessFragment.
     */
    public static TopupPrepaidCardProcessFragment newInstance(String url) {
        TopupPrepaidCardProcessFragment fragment = new TopupPrepaidCardProcessFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putString("URL_REDIRECT_PARAM", url);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupWebView() {

        try {

            // Any failure during setup, including a host that is not a LoginActivity or a null
            // mWebView, is caught below and only printed, leaving the page unloaded.
            loginActivity = (LoginActivity)getActivity();
            loginActivity.setToolbarTitle(getActivity().getString(R.string.title_topup));
            loginActivity.refreshToolbar();

            // Clearing the cache, including disk files, before each load makes the payment page be
            // fetched again rather than served from cache.
            mWebView.clearCache(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // Exposes a PaymentJsBridge to page scripts under the name PaymentHandler; it is
            // reachable only because JavaScript is enabled on the line above.
            mWebView.addJavascriptInterface(new PaymentJsBridge(loginActivity, mWebView), "PaymentHandler");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                    // Inform the user that the page cannot be loaded because of the certificate error
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    builder.setMessage(getString(R.string.error_ssl));
                    builder.setPositiveButton(getString(R.string.action_ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });

                    builder.setNegativeButton(getString(R.string.action_cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });

                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                            // Returns true only for the back-key release so the dialog consumes
                            // it; other keys fall through to default handling.
                            boolean result = true;

                            // Matching ACTION_UP alone keeps cancel and dismiss from running twice
                            // for the down and up events of one press.
                            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                                handler.cancel();
                                dialog.dismiss();
                            } else {
                                result = false;
                            }

                            return result;
                        }
                    });

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // url was filled in onCreate, which runs before onActivityCreated calls this method.
            mWebView.loadUrl(url);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, url keeps its initial value.
        if (getArguments() != null) {
            url = getArguments().getString("URL_REDIRECT_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_prepaid_card_process, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mWebView once the view is gone.
        ButterKnife.unbind(this);
    }
}
