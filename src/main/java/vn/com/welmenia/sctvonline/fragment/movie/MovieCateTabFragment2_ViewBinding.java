/*
 * Connects MovieCateTabFragment2 to its inflated layout. The constructor looks up five views by id
 * and stores each in the matching field of the fragment; unbind sets those fields back to null.
 * The fragment obtains this object from ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieCateTabFragment2_ViewBinding implements Unbinder {
  private MovieCateTabFragment2 target;

  @UiThread
  public MovieCateTabFragment2_ViewBinding(MovieCateTabFragment2 target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCateTabFragment2 target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
