/*
 * Binds the fourteen views of a channel list row to the ViewHolder's fields by id, and sets them
 * all back to null on unbind. The ViewHolder constructor triggers this binding through
 * ButterKnife.bind. Binding must finish before that constructor reads txtNameChannelCurrent and
 * rlLayout_Live to record their default colour and background.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ChannelTabListRecyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelTabListRecyleAdapter.ViewHolder target;

  @UiThread
  public ChannelTabListRecyleAdapter$ViewHolder_ViewBinding(ChannelTabListRecyleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row layout lacks the id or holds
    // another view type there. The row layout therefore needs all fourteen ids.
    target.mLockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'mLockLayout'", RelativeLayout.class);
    target.mTimeShiftLayout = Utils.findRequiredViewAsType(source, R.id.timeshift_layout, "field 'mTimeShiftLayout'", RelativeLayout.class);
    // The row layout uses the id imageView, while the grid cell uses image_view, so the two
    // layouts cannot stand in for each other.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tsImage = Utils.findRequiredViewAsType(source, R.id.ts_image, "field 'tsImage'", ImageView.class);
    target.txtViewTitleChannel = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'txtViewTitleChannel'", TextView.class);
    target.btnChannel2 = Utils.findRequiredViewAsType(source, R.id.button_channel2, "field 'btnChannel2'", Button.class);
    target.btnChannel3 = Utils.findRequiredViewAsType(source, R.id.button_channel3, "field 'btnChannel3'", Button.class);
    target.txtNameChannelCurrent = Utils.findRequiredViewAsType(source, R.id.textview_name_channel_current, "field 'txtNameChannelCurrent'", TextView.class);
    target.txtNameChannelNext = Utils.findRequiredViewAsType(source, R.id.textview_name_channel_next, "field 'txtNameChannelNext'", TextView.class);
    target.txtTimeChannel = Utils.findRequiredViewAsType(source, R.id.textView_Time_Channel, "field 'txtTimeChannel'", TextView.class);
    target.rlLayout_Live = Utils.findRequiredViewAsType(source, R.id.relativeLayout_Live, "field 'rlLayout_Live'", RelativeLayout.class);
    target.txtLive = Utils.findRequiredViewAsType(source, R.id.textView_Live, "field 'txtLive'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTabListRecyleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws. Dropping the reference first means the
    // holder is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so binding data into this holder again would fail on
    // those fields.
    target.mLockLayout = null;
    target.mTimeShiftLayout = null;
    target.mImageView = null;
    target.mProgressBar = null;
    target.tsImage = null;
    target.txtViewTitleChannel = null;
    target.btnChannel2 = null;
    target.btnChannel3 = null;
    target.txtNameChannelCurrent = null;
    target.txtNameChannelNext = null;
    target.txtTimeChannel = null;
    target.rlLayout_Live = null;
    target.txtLive = null;
    target.frame = null;
  }
}
