/*
 * Binds the text and check image of a dialog list row into a DialogLVAdapter.ViewHolder when
 * constructed, failing at once if either id is missing from the row, and clears both fields on
 * unbind. Because target is nulled by the first unbind, a second call throws
 * IllegalStateException.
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

public class DialogLVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogLVAdapter.ViewHolder target;

  @UiThread
  public DialogLVAdapter$ViewHolder_ViewBinding(DialogLVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;
  }
}
