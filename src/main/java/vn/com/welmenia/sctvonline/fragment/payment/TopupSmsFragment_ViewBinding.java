/*
 * Binds TopupSmsFragment's LinearLayout, the material ProgressView and the ListView to the ids
 * linearLayout, progressBar and listView in the inflated view. Unbind nulls all three fields and
 * marks the binding as spent.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class TopupSmsFragment_ViewBinding implements Unbinder {
  private TopupSmsFragment target;

  @UiThread
  public TopupSmsFragment_ViewBinding(TopupSmsFragment target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // The view with id progressBar must be a com.rey ProgressView, not a platform ProgressBar, or
    // the type check in this lookup throws.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupSmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A later unbind reads null here and throws.
    this.target = null;

    target.mLinearLayout = null;
    target.mProgressBar = null;
    target.mListView = null;
  }
}
