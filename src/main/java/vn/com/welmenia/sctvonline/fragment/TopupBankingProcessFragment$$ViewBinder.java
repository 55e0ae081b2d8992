/*
 * Binds the WebView with id webView2 to mWebView, and unbind sets it back to null.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class TopupBankingProcessFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.TopupBankingProcessFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView2, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView2, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
    }
}
