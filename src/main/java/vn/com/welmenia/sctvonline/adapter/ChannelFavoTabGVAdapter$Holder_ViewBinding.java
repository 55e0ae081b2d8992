/*
 * Binds the four view fields of a favourite-channel grid cell Holder to views in an inflated cell,
 * and clears them again on unbind. The constructor looks up each view by id and sets it on the
 * holder. unbind nulls the target reference before clearing the fields, so it can run once only.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ChannelFavoTabGVAdapter$Holder_ViewBinding implements Unbinder {
  private ChannelFavoTabGVAdapter.Holder target;

  @UiThread
  public ChannelFavoTabGVAdapter$Holder_ViewBinding(ChannelFavoTabGVAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.mTimeShiftLayout = Utils.findRequiredViewAsType(source, R.id.timeshift_layout, "field 'mTimeShiftLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tsImage = Utils.findRequiredViewAsType(source, R.id.ts_image, "field 'tsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFavoTabGVAdapter.Holder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeShiftLayout = null;
    target.mImageView = null;
    target.mProgressBar = null;
    target.tsImage = null;
  }
}
