/*
 * Fills and clears the text view of a CustomSpinnerAdapter row holder. The constructor looks up
 * textView_spinner in the source view, and ButterKnife throws if it is missing or not a TextView.
 * unbind clears the field, and calling it twice throws.
 */
package vn.com.welmenia.sctvonline.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class CustomSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomSpinnerAdapter.ViewHolder target;

  @UiThread
  public CustomSpinnerAdapter$ViewHolder_ViewBinding(CustomSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_spinner, "field 'mTextViewAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAddress = null;
  }
}
