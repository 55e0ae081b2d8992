/*
 * Binds the logo ImageView of a RecyclerBankAdapter row holder when it is built and clears it on
 * unbind. The constructor must run first. unbind works once per instance: a second call finds the
 * target already null and throws.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class RecyclerBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerBankAdapter.ViewHolder target;

  @UiThread
  public RecyclerBankAdapter$ViewHolder_ViewBinding(RecyclerBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'mImageViewLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerBankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewLogo = null;
  }
}
