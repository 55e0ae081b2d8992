/*
 * Binds the footer holder's logo image to its view when the binding object is built, and clears
 * that reference again on unbind. The two calls pair up once for each binding object.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MainFragmentRecycleAdapter$VHFooter_ViewBinding implements Unbinder {
  private MainFragmentRecycleAdapter.VHFooter target;

  @UiThread
  public MainFragmentRecycleAdapter$VHFooter_ViewBinding(MainFragmentRecycleAdapter.VHFooter target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout has no such id or the view found is not
    // an ImageView.
    target.mImageViewBCT = Utils.findRequiredViewAsType(source, R.id.image_logo_bct, "field 'mImageViewBCT'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentRecycleAdapter.VHFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBCT = null;
  }
}
