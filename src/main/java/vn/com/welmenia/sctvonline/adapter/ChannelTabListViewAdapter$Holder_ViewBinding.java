/*
 * Looks up each widget of a channel row by its view id and stores it into the matching field of a
 * ChannelTabListViewAdapter.Holder, then clears those fields again on unbind. The constructor does
 * every lookup at once, so a row layout missing one of these ids fails when the holder is created
 * rather than later, when the adapter first touches the field. The target reference is the only
 * state kept, and whether it is null tells if the bindings are still live.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ChannelTabListViewAdapter$Holder_ViewBinding implements Unbinder {
  private ChannelTabListViewAdapter.Holder target;

  /**
   * Utils.findRequiredViewAsType throws when the id is absent or the view is not of the given
   * class; the quoted field name is only used in that error message.
   */
  @UiThread
  public ChannelTabListViewAdapter$Holder_ViewBinding(ChannelTabListViewAdapter.Holder target,
      View source) {
    this.target = target;

    target.mLockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'mLockLayout'", RelativeLayout.class);
    target.mTimeShiftLayout = Utils.findRequiredViewAsType(source, R.id.timeshift_layout, "field 'mTimeShiftLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tsImage = Utils.findRequiredViewAsType(source, R.id.ts_image, "field 'tsImage'", ImageView.class);
    target.txtViewTitleChannel = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'txtViewTitleChannel'", TextView.class);
    target.btnChannel2 = Utils.findRequiredViewAsType(source, R.id.button_channel2, "field 'btnChannel2'", Button.class);
    target.btnChannel3 = Utils.findRequiredViewAsType(source, R.id.button_channel3, "field 'btnChannel3'", Button.class);
  }

  /**
   * Valid once per binding: target is read and nulled before any field is cleared, so a second
   * call sees null and throws IllegalStateException instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelTabListViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockLayout = null;
    target.mTimeShiftLayout = null;
    target.mImageView = null;
    target.mProgressBar = null;
    target.tsImage = null;
    target.txtViewTitleChannel = null;
    target.btnChannel2 = null;
    target.btnChannel3 = null;
  }
}
