/*
 * Wires the text view and image view of a DialogQualityLVAdapter row holder from the row view. On
 * unbind it clears them once, and throws if the binding was already cleared.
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

public class DialogQualityLVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogQualityLVAdapter.ViewHolder target;

  @UiThread
  public DialogQualityLVAdapter$ViewHolder_ViewBinding(DialogQualityLVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view class fails, and the message names the field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogQualityLVAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;
  }
}
