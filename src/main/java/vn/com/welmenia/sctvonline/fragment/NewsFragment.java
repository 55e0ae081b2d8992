/*
 * Shows a news page in a WebView with a progress indicator, loading either a link passed in the
 * fragment arguments or a fixed default address. onCreateView inflates and binds the views;
 * onActivityCreated then reads the "link" argument and calls init, which configures the WebView
 * and starts the load. Links followed on the page open in the same WebView, and canGoBack and
 * goBack let the host step back through that history. Certificate errors are put to the user in a
 * dialog that either continues or cancels the load.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.content.pm.ApplicationInfo;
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

public class NewsFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "NewsFragment";
    @BindView(R.id.webView)
    WebView mWebView;


    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    private Unbinder unbinder;

    /**
     * Sets the activity title, clears the WebView cache, enables JavaScript, installs the clients
     * and loads the URL; any exception is printed and the page stays unloaded.
     */
    private void init(String link) {
        try {
            ((MainActivity) getActivity()).setTitle(getString(R.string.news));
            mWebView.clearCache(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // Remote debugging of the page is turned on only on KitKat or later and only when the
            // app is built debuggable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getString(R.string.error_ssl));
                    // OK lets the load continue despite the error; Cancel stops it.
                    builder.setPositiveButton(getString(R.string.action_ok), (dialog, which) -> handler.proceed());
                    builder.setNegativeButton(getString(R.string.action_cancel), (dialog, which) -> handler.cancel());
                    builder.setOnKeyListener((dialog, keyCode, event) -> {
                        // Only the release of the back key is handled: it cancels the load and
                        // closes the dialog, while every other key event is left to the dialog.
                        if ((event.getAction() != KeyEvent.ACTION_UP) || (keyCode != KeyEvent.KEYCODE_BACK))
                            return false;
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL in this same view and returning true keeps navigation inside
                    // the fragment instead of handing the link to another app.
                    view.loadUrl(url);
                    Log.d("laod", url);
                    return true;
                }

            });
            // An empty link selects the default news page.
            String url = (link.isEmpty() ? "http://app.example/client/mobile/news" : link);

            // load web
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    try {
                        // At 100 percent the indicator stops; any lower value keeps it running.
                        if (newProgress == 100) {
                            mProgressBar.stop();
                        } else {
                            mProgressBar.start();
                        }
                    } catch (Exception E) {
                        Log.e(FRAGMENT_TAG, "null error");
                    }
                }
            });
            mWebView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String strLink;
        try {
            // A missing "link" argument gives an empty string; with no arguments bundle at all,
            // the exception is caught below and the link is also empty.
            strLink = getArguments().getString("link") == null ? "" : getArguments().getString("link");
            Log.d("getlink", strLink);
        } catch (Exception e) {
            strLink = "";
        }
        init(strLink);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // The fragment_intro layout supplies the webView and progressBar ids bound here.
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Lets the host decide whether a back press should go back in the page history instead of
     * leaving the fragment; false once the views are unbound.
     */
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateMenu(FRAGMENT_TAG);
        // Reports to the socket that the user is on the news screen.
        SocketSingleton.getInstance().trackingPosition(getString(R.string.news));
    }
}
