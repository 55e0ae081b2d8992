/*
 * Shows a promotion web page inside the main activity, with a spinner while the page loads.
 * onCreateView inflates the layout and binds the web view and progress view. onActivityCreated
 * then reads an optional "link" argument and passes it to init, which configures the web view and
 * starts loading. canGoBack and goBack let the host activity route Back presses into the page
 * history. onResume updates the host menu and reports the screen to the socket tracker.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class PromoteFragment extends MyBaseFragment {

    public static final String FRAGMENT_TAG = "PromoteFragment";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view
     * fields are null outside that span.
     */
    private Unbinder unbinder;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.progressBar)
    ProgressView mProgressBar;

    /**
     * Any exception during setup, including a failed cast of the host to MainActivity, is printed
     * and swallowed, which can leave the web view only partly configured.
     */
    private void init(String url){
        try {
            ((MainActivity) getActivity()).setTitle(getString(R.string.promotion));
            mWebView.clearCache(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError err) {
                    super.onReceivedSslError(view, handler, err);
                }

                // Loads every link the page navigates to in this same web view. Returning true
                // stops the system from handing the link to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view2, String url2) {
                    view2.loadUrl(url2);
                    return true;
                }
            });
            // An empty url falls back to a fixed promotion page. onActivityCreated passes an empty
            // url when there is no "link" argument.
            String links = (url.isEmpty()) ? "http://streaming.example/client/mobile/promotion" : url;
            // This client replaces the plain one set above. It starts the spinner on every
            // progress value below 100 and stops it at 100.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //Update the progress bar with page loading progress
                    try {
                        if (newProgress == 100) {
                            mProgressBar.stop();
                        } else {
                            mProgressBar.start();
                        }
                    }
                    catch (Exception ee){
                        Log.e(FRAGMENT_TAG,"null error");
                    }

                }
            });
            mWebView.loadUrl(links);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PromoteFragment newInstance() {
        PromoteFragment mFragment = new PromoteFragment();
        return mFragment;
    }

    /**
     * Both methods check for null because the bound web view is cleared after onDestroyView.
     */
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) mWebView.goBack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // newInstance sets no arguments, so getArguments returns null and the exception it causes
        // is ignored. url then stays empty unless a caller supplied arguments.
        String url = "";
        try {
            if (this.getArguments().getString("link") == null) {
                url = "";
            } else {
                url = this.getArguments().getString("link");
            }
        } catch (Exception ignored) {}
        init(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_intro, container, false);

        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateMenu(FRAGMENT_TAG);
        SocketSingleton.getInstance().trackingPosition(getString(R.string.promotion));
    }
}
