/*
 * Binds and releases the three views MovieNewTabFragment uses. The constructor looks each one up
 * by id in the inflated layout and assigns it to the fragment's field, and unbind clears them
 * again.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieNewTabFragment_ViewBinding implements Unbinder {
  private MovieNewTabFragment target;

  @UiThread
  public MovieNewTabFragment_ViewBinding(MovieNewTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieNewTabFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target was cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
  }
}
