/*
 * Binds the single text view of a DialogScheduleLVAdapter row holder from the row view and nulls
 * it on unbind. A second unbind throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class DialogScheduleLVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogScheduleLVAdapter.ViewHolder target;

  @UiThread
  public DialogScheduleLVAdapter$ViewHolder_ViewBinding(DialogScheduleLVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row has no text_view id or that view is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogScheduleLVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
