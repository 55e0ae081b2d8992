/*
 * Binds the image and two text views of a device row into a DevicesRecyclerAdapter.ViewHolderItem
 * by id when constructed, and nulls them again on unbind. The lookups happen at once, so a row
 * layout lacking any of these ids fails as soon as the holder is built. The stored target shows
 * whether the bindings are still active.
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

public class DevicesRecyclerAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private DevicesRecyclerAdapter.ViewHolderItem target;

  @UiThread
  public DevicesRecyclerAdapter$ViewHolderItem_ViewBinding(DevicesRecyclerAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.mImageViewDevice = Utils.findRequiredViewAsType(source, R.id.imageView_device, "field 'mImageViewDevice'", ImageView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'mTextViewContent'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'mTextViewDate'", TextView.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DevicesRecyclerAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewDevice = null;
    target.mTextViewContent = null;
    target.mTextViewDate = null;
  }
}
