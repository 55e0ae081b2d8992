/*
 * Connects ChannelTabFragment's nine bound fields to views in the inflated fragment layout by ID,
 * and clears them on unbind. ButterKnife.bind(this, rootView) in the fragment leads here, and
 * unbinder.unbind() in onDestroyView calls unbind. Each lookup fails at once if a view is missing
 * or has an unexpected type, so the layout must keep all nine IDs. After unbind every field is
 * null, so code that runs later must not use these views without a check. Unbinding a second time
 * throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ChannelTabFragment_ViewBinding implements Unbinder {
  private ChannelTabFragment target;

  @UiThread
  public ChannelTabFragment_ViewBinding(ChannelTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycle_view_list, "field 'mRecyclerViewList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toogleButtonChannel, "field 'toggleButton'", SwitchCompat.class);
    // The lookup order does not matter; each field is set on its own.
    target.mProgressBarItem = Utils.findRequiredViewAsType(source, R.id.progressBarItem, "field 'mProgressBarItem'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields lets the check above catch a repeated unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewList = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
    target.toggleButton = null;
    target.mProgressBarItem = null;
  }
}
