/*
 * Looks up the five views that ChannelScheduleTabFragment uses by id in the inflated layout and
 * assigns them to its fields. unbind clears those fields again. ButterKnife.bind in the fragment's
 * onCreateView creates this binding, and the fragment keeps the returned Unbinder until
 * onDestroyView.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ChannelScheduleTabFragment_ViewBinding implements Unbinder {
  private ChannelScheduleTabFragment target;

  @UiThread
  public ChannelScheduleTabFragment_ViewBinding(ChannelScheduleTabFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the
    // field from the quoted string.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelScheduleTabFragment target = this.target;
    // Clearing target makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A null mRecyclerView is the signal the fragment's complete listener uses to drop responses
    // after the view is destroyed.
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
