/*
 * Binds the account action row's icon and title fields by id within the row view, and clears both
 * when unbound.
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

public class AccountActionRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountActionRecyclerAdapter.ViewHolder target;

  @UiThread
  public AccountActionRecyclerAdapter$ViewHolder_ViewBinding(AccountActionRecyclerAdapter.ViewHolder target,
      View source) {
    // The stored target is what lets unbind() detect a second call.
    this.target = target;

    // Both lookups search only the given row view, so each row layout must contain imageView_icon
    // and textView_title, or an exception is thrown here.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTextViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActionRecyclerAdapter.ViewHolder target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewTitle = null;
  }
}
