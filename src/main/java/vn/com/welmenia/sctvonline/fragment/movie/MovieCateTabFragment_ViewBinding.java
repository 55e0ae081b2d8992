/*
 * Connects MovieCateTabFragment to its layout by looking up ten views by id and writing them into
 * the fragment's fields. The ten include two separate swipe-refresh layouts, a grid view with its
 * container and two progress bars. unbind reverses this: it drops its own reference to the
 * fragment and clears the same ten fields, so nothing here keeps the old views reachable once the
 * fragment's view is gone.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieCateTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also serves as the already-unbound
   * flag.
   */
  private MovieCateTabFragment target;

  @UiThread
  public MovieCateTabFragment_ViewBinding(MovieCateTabFragment target, View source) {
    this.target = target;

    // Every lookup throws, naming the field in its message, if the id is missing from the layout
    // or the view has a different type; the string argument is used only for that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'mLoadingBar'", ProgressBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The second swipe-refresh layout has its own id, so both are bound independently and the
    // layout must contain both.
    target.mSwipeRefreshLayout1 = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout1, "field 'mSwipeRefreshLayout1'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCateTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mGridLayout = null;
    target.mGridView = null;
    target.mLoadingBar = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
    target.mSwipeRefreshLayout = null;
    target.mSwipeRefreshLayout1 = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
