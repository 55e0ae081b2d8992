/*
 * Looks up the name label, expiry label and selection circle of a ServiceAdapter row holder and
 * stores them in its fields. It throws with the field name if the layout lacks one of these ids.
 * unbind sets all three fields to null and clears its own target, so it can run only once; a
 * repeat call throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ViewHolder target;

  @UiThread
  public ServiceAdapter$ViewHolder_ViewBinding(ServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewLabelName = Utils.findRequiredViewAsType(source, R.id.textView_label_name, "field 'mTextViewLabelName'", TextView.class);
    target.mTextViewLabelExpireDate = Utils.findRequiredViewAsType(source, R.id.textView_label_expire_date, "field 'mTextViewLabelExpireDate'", TextView.class);
    target.mImageViewCircle = Utils.findRequiredViewAsType(source, R.id.imageView_circle, "field 'mImageViewCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLabelName = null;
    target.mTextViewLabelExpireDate = null;
    target.mImageViewCircle = null;
  }
}
