/*
 * Binds the six view fields of a schedule row ViewHolder to views in an inflated row and clears
 * them on unbind. A missing id or a view of the wrong class throws while the holder is being
 * built. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ChannelScheTabRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelScheTabRecycleAdapter.ViewHolder target;

  @UiThread
  public ChannelScheTabRecycleAdapter$ViewHolder_ViewBinding(ChannelScheTabRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mBeginTimeTextView = Utils.findRequiredViewAsType(source, R.id.begin_time_text_view, "field 'mBeginTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'mContentTextView'", TextView.class);
    target.mReplayLayout = Utils.findRequiredViewAsType(source, R.id.replay_layout, "field 'mReplayLayout'", FrameLayout.class);
    // mLineView is declared as a plain View, so it is looked up with findRequiredView, which still
    // requires the id but does no class check.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.liveTV = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'liveTV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelScheTabRecycleAdapter.ViewHolder target = this.target;
    // This guard relies on the target being nulled below before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeginTimeTextView = null;
    target.mContentTextView = null;
    target.mReplayLayout = null;
    target.mLineView = null;
    target.mRootLayout = null;
    target.liveTV = null;
  }
}
