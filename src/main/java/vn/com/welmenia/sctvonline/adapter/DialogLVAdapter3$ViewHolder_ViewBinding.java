/*
 * Fills the four view fields of a DialogLVAdapter3 row holder from an inflated row view, and
 * clears them again on unbind. The constructor binds first, and unbind may then run only once for
 * each binding.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class DialogLVAdapter3$ViewHolder_ViewBinding implements Unbinder {
  private DialogLVAdapter3.ViewHolder target;

  @UiThread
  public DialogLVAdapter3$ViewHolder_ViewBinding(DialogLVAdapter3.ViewHolder target, View source) {
    // Kept so that unbind can reach the holder; unbind sets it to null, which marks the binding as
    // cleared.
    this.target = target;

    // Each lookup is required: a missing id in source, or a view of another class, makes the call
    // fail with the quoted field name in the message.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mDeviceImageView = Utils.findRequiredViewAsType(source, R.id.device_image_view, "field 'mDeviceImageView'", ImageView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLVAdapter3.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;
    target.mDeviceImageView = null;
    target.mParentLayout = null;
  }
}
