/*
 * Looks up the name and expiry-date TextViews of a service result row and stores them in
 * ServiceResultAdapter.ViewHolder. unbind nulls them, so the holder no longer points at the views.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ServiceResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceResultAdapter.ViewHolder target;

  @UiThread
  public ServiceResultAdapter$ViewHolder_ViewBinding(ServiceResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view there is not a TextView.
    target.mTextViewLabelName = Utils.findRequiredViewAsType(source, R.id.textView_label_name, "field 'mTextViewLabelName'", TextView.class);
    target.mTextViewLabelExpireDate = Utils.findRequiredViewAsType(source, R.id.textView_label_expire_date, "field 'mTextViewLabelExpireDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceResultAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLabelName = null;
    target.mTextViewLabelExpireDate = null;
  }
}
