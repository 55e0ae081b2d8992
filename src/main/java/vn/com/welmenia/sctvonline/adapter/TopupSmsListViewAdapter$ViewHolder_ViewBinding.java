/*
 * Attaches the short-code and price TextViews of a top-up row to
 * TopupSmsListViewAdapter.ViewHolder and detaches them in unbind. There is one instance per
 * holder.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class TopupSmsListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopupSmsListViewAdapter.ViewHolder target;

  @UiThread
  public TopupSmsListViewAdapter$ViewHolder_ViewBinding(TopupSmsListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the row lacks that id or the view there is not a
    // TextView.
    target.mTextViewServiceNumber = Utils.findRequiredViewAsType(source, R.id.textView_service_number, "field 'mTextViewServiceNumber'", TextView.class);
    target.mTextViewLabelPrice = Utils.findRequiredViewAsType(source, R.id.textView_label_price, "field 'mTextViewLabelPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupSmsListViewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewServiceNumber = null;
    target.mTextViewLabelPrice = null;
  }
}
