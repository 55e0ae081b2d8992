/*
 * Binds the name label, expiry-date label and selection circle of a PackageAdapter row to its
 * holder, and clears them on unbind. Each lookup throws, naming the field, if the id is missing or
 * the view has another type. unbind throws if it is called again.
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

public class PackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageAdapter.ViewHolder target;

  @UiThread
  public PackageAdapter$ViewHolder_ViewBinding(PackageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewLabelName = Utils.findRequiredViewAsType(source, R.id.textView_label_name, "field 'mTextViewLabelName'", TextView.class);
    target.mTextViewLabelExpireDate = Utils.findRequiredViewAsType(source, R.id.textView_label_expire_date, "field 'mTextViewLabelExpireDate'", TextView.class);
    target.mImageViewCircle = Utils.findRequiredViewAsType(source, R.id.imageView_circle, "field 'mImageViewCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mTextViewLabelName = null;
    target.mTextViewLabelExpireDate = null;
    target.mImageViewCircle = null;
  }
}
