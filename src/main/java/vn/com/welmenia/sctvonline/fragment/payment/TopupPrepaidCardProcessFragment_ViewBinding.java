/*
 * Binds the process fragment's WebView field to its layout view by id and clears it on unbind,
 * which throws if called a second time.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class TopupPrepaidCardProcessFragment_ViewBinding implements Unbinder {
  private TopupPrepaidCardProcessFragment target;

  @UiThread
  public TopupPrepaidCardProcessFragment_ViewBinding(TopupPrepaidCardProcessFragment target,
      View source) {
    this.target = target;

    // Fails at once if webView2 is absent or is not a WebView, so the fragment never gets a null
    // or mistyped field here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupPrepaidCardProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
