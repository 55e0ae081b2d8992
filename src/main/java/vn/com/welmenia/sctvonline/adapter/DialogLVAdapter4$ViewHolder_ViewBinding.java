/*
 * Looks up the text view and image view of a DialogLVAdapter4 row holder in the inflated row, and
 * clears both fields on unbind. A second unbind throws.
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

public class DialogLVAdapter4$ViewHolder_ViewBinding implements Unbinder {
  private DialogLVAdapter4.ViewHolder target;

  @UiThread
  public DialogLVAdapter4$ViewHolder_ViewBinding(DialogLVAdapter4.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if source lacks the id or the view has another class, and the message names
    // the field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLVAdapter4.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;
  }
}
