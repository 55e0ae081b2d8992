/*
 * Exposes processEnd to JavaScript in a WebView; the page calls it when payment ends.
 */
package vn.com.welmenia.sctvonline.custom;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import vn.com.welmenia.sctvonline.activity.LoginActivity;

public class JavaScriptInterface {
    protected LoginActivity activity;
    protected WebView webView;

    public JavaScriptInterface(LoginActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Runs on a WebView thread, not the UI thread; it logs the result and calls the activity's
     * processEndPayment.
     */
    @JavascriptInterface
    public void processEnd(int result) {
        Log.v("mylog", "JavaScriptHandler.setResult is called : " + result);
        this.activity.processEndPayment();
    }
}
