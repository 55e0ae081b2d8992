/*
 * Stores the content, date and price TextViews of a transaction row in
 * TransactionRecyclerAdapter.ViewHolder. unbind nulls them again and may run only once per
 * binding.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class TransactionRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionRecyclerAdapter.ViewHolder target;

  @UiThread
  public TransactionRecyclerAdapter$ViewHolder_ViewBinding(TransactionRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message if the row lacks the id or
    // the view is not a TextView.
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'mTextViewContent'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'mTextViewPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecyclerAdapter.ViewHolder target = this.target;
    // This check stops a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewContent = null;
    target.mTextViewDate = null;
    target.mTextViewPrice = null;
  }
}
