/*
 * Binds the five views of a grid channel cell to the Holder's fields by id, and clears those
 * fields again on unbind. The constructor has to run with the cell's root view before the holder
 * reads any of these fields.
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

public class ChannelTabGridViewAdapter$Holder_ViewBinding implements Unbinder {
  private ChannelTabGridViewAdapter.Holder target;

  @UiThread
  public ChannelTabGridViewAdapter$Holder_ViewBinding(ChannelTabGridViewAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the cell layout lacks that id
    // or the view there is of another type.
    target.mLockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'mLockLayout'", RelativeLayout.class);
    target.mTimeShiftLayout = Utils.findRequiredViewAsType(source, R.id.timeshift_layout, "field 'mTimeShiftLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tsImage = Utils.findRequiredViewAsType(source, R.id.ts_image, "field 'tsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTabGridViewAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws. Clearing this.target before the fields
    // means each binding releases its holder only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockLayout = null;
    target.mTimeShiftLayout = null;
    target.mImageView = null;
    target.mProgressBar = null;
    target.tsImage = null;
  }
}
