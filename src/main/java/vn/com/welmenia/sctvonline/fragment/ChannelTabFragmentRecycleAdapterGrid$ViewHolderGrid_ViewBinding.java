/*
 * Connects a grid row holder's title TextView and MyGridView to views in the row layout by ID, and
 * clears them again on unbind. findRequiredViewAsType fails at bind time if either view is missing
 * or has another type. unbind works once per binding and throws on a second call.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.MyGridView;

public class ChannelTabFragmentRecycleAdapterGrid$ViewHolderGrid_ViewBinding implements Unbinder {
  private ChannelTabFragmentRecycleAdapterGrid.ViewHolderGrid target;

  @UiThread
  public ChannelTabFragmentRecycleAdapterGrid$ViewHolderGrid_ViewBinding(
      ChannelTabFragmentRecycleAdapterGrid.ViewHolderGrid target, View source) {
    this.target = target;

    target.mCateTitleTextView = Utils.findRequiredViewAsType(source, R.id.cate_title_text_view, "field 'mCateTitleTextView'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTabFragmentRecycleAdapterGrid.ViewHolderGrid target = this.target;
    // Clearing target first lets this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTitleTextView = null;
    target.mGridView = null;
  }
}
