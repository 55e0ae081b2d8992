/*
 * Binds a channel category row holder's title text and MyGridView to views in the inflated row.
 * Construction fails if either id is missing or of another class. unbind nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.MyGridView;

public class ChannelTabFragmentRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelTabFragmentRecycleAdapter.ViewHolder target;

  @UiThread
  public ChannelTabFragmentRecycleAdapter$ViewHolder_ViewBinding(
      ChannelTabFragmentRecycleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCateTitleTextView = Utils.findRequiredViewAsType(source, R.id.cate_title_text_view, "field 'mCateTitleTextView'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTabFragmentRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTitleTextView = null;
    target.mGridView = null;
  }
}
