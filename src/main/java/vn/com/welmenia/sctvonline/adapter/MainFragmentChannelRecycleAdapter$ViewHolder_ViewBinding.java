/*
 * Wires the four view fields of the channel adapter's ViewHolder to views found by id in an
 * inflated item layout, and clears them again on unbind. The constructor has to run before any of
 * the holder's fields are read. After that, unbind may succeed only once.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MainFragmentChannelRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private MainFragmentChannelRecycleAdapter.ViewHolder target;

  @UiThread
  public MainFragmentChannelRecycleAdapter$ViewHolder_ViewBinding(
      MainFragmentChannelRecycleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // has another type, so the row layout must contain all four ids with these widget types.
    target.mChannelEventImageView = Utils.findRequiredViewAsType(source, R.id.channel_event_image_view, "field 'mChannelEventImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mEventTextView = Utils.findRequiredViewAsType(source, R.id.event_text_view, "field 'mEventTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentChannelRecycleAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated call fails here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChannelEventImageView = null;
    target.mTitleTextView = null;
    target.mEventTextView = null;
    target.mProgressBar = null;
  }
}
