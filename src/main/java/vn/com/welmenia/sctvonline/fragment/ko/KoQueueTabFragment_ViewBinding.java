/*
 * Connects KoQueueTabFragment's annotated view fields to views in its inflated layout and routes
 * retry-button clicks to onViewClicked. The constructor does this when the fragment binds in
 * onCreateView, and unbind reverses it in onDestroyView. Each lookup is required, so a layout that
 * lacks one of these ids fails when the fragment binds.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class KoQueueTabFragment_ViewBinding implements Unbinder {
  private KoQueueTabFragment target;

  /**
   * Keeps the retry button so that unbind can detach its click listener.
   */
  private View view2131296726;

  @UiThread
  public KoQueueTabFragment_ViewBinding(final KoQueueTabFragment target, View source) {
    this.target = target;

    View view;
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
    target.recyclerViewKoQueue = Utils.findRequiredViewAsType(source, R.id.recyclerView_ko_queue, "field 'recyclerViewKoQueue'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onViewClicked'");
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", Button.class);
    view2131296726 = view;
    // The debouncing listener collapses rapid repeated clicks, so onViewClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoQueueTabFragment target = this.target;
    // A binder can be cleared only once; the fragment obtains a new one from each onCreateView
    // before its matching onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that runs after the view is
    // destroyed must check them before use.
    target.noDataTextView = null;
    target.recyclerViewKoQueue = null;
    target.swipeRefreshLayout = null;
    target.retryButton = null;
    target.errorLayout = null;
    target.progressBar = null;

    view2131296726.setOnClickListener(null);
    view2131296726 = null;
  }
}
