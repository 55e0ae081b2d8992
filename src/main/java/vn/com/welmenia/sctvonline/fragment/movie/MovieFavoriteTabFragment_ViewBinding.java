/*
 * Binds the six views that MovieFavoriteTabFragment marks with @BindView. The constructor looks
 * each view up by id in the inflated layout and assigns it to the fragment's field, and unbind
 * sets those fields back to null. The fragment's onDestroyView calls unbind, after which its view
 * fields stay null until the next onCreateView binds a new instance.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieFavoriteTabFragment_ViewBinding implements Unbinder {
  private MovieFavoriteTabFragment target;

  @UiThread
  public MovieFavoriteTabFragment_ViewBinding(MovieFavoriteTabFragment target, View source) {
    this.target = target;

    // The id here must match both the layout and the field's @BindView; a missing id or a wrong
    // view type throws when the fragment binds.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFavoriteTabFragment target = this.target;
    // Guards against a second unbind: target is cleared just below, so every call after the first
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
