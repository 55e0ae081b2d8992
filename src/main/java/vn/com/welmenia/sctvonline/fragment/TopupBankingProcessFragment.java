/*
 * Displays the payment page at a redirect URL inside a WebView. newInstance puts the URL into the
 * arguments bundle, and onCreate copies it into url. onCreateView binds the WebView.
 * onActivityCreated then configures JavaScript, a bridge object and the clients before loading
 * url. That order matters: url must be read in onCreate before setUpWebView loads it.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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

public class TopupBankingProcessFragment extends BaseFragment {
    /**
     * This is the arguments key for the URL. Arguments are kept by the framework when the fragment
     * is recreated, so the URL survives that.
     */
    private static final String URL_REDIRECT_PARAM = "URL_REDIRECT_PARAM";

    private LoginActivity activity;
    @Bind(R.id.webView2) WebView mWebView;

    /**
     * Stays "" when the fragment has no arguments. getString returns null if the key is absent.
     */
    private String url = "";

    public static TopupBankingProcessFragment newInstance(String url) {
        TopupBankingProcessFragment fragment = new TopupBankingProcessFragment();
        Bundle args = new Bundle();
        args.putString(URL_REDIRECT_PARAM, url);
        fragment.setArguments(args);
        return fragment;
    }

    public TopupBankingProcessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpWebView();
    }

    private void setUpWebView(){
        // Any exception here, such as a host that is not LoginActivity, is printed and the page is
        // not loaded.
        try {
            activity = (LoginActivity)getActivity();
            activity.setTitle(getActivity().getString(R.string.title_topup));
            activity.setupToolbar();
            mWebView.clearCache(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // The page's JavaScript can call PaymentJsBridge through the global name
            // PaymentHandler. This needs the JavaScript setting from the line above.
            mWebView.addJavascriptInterface(new PaymentJsBridge(activity, mWebView), "PaymentHandler");

            // setWebContentsDebuggingEnabled exists only from API 19, so older devices skip the
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    String message = getString(R.string.error_ssl);
                    builder.setMessage(message);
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
                            // Only the key-up event is handled, so a single Back press cancels
                            // once rather than on both down and up.
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            mWebView.loadUrl(url);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null when the fragment is made with the plain constructor rather than
        // newInstance.
        if (getArguments() != null) {
            url  = getArguments().getString(URL_REDIRECT_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topup_banking_process, container, false);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
