/*
 * Connects KoSearchFragment's annotated fields to the search box, result list, refresh layout,
 * empty-state text, error layout, progress bar and retry button in the given view. A retry click
 * is routed to the fragment's onViewClicked method. Each lookup is required and type-checked, so a
 * missing id or a view of the wrong class fails when binding. unbind is the counterpart: it clears
 * every field it set and detaches the click listener.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class KoSearchFragment_ViewBinding implements Unbinder {
  private KoSearchFragment target;

  /**
   * Holds the retry button so the listener set below can be removed again in unbind.
   */
  private View view2131296726;

  @UiThread
  public KoSearchFragment_ViewBinding(final KoSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextKoSearch = Utils.findRequiredViewAsType(source, R.id.editText_ko_search, "field 'mEditTextKoSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_ko_search, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'mRetryButton' and method 'onViewClicked'");
    target.mRetryButton = Utils.castView(view, R.id.retry_button, "field 'mRetryButton'", Button.class);
    view2131296726 = view;
    // The debouncing listener collapses rapid repeated clicks into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoSearchFragment target = this.target;
    // Clearing target first means a second call throws instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextKoSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoDataTextView = null;
    target.mRetryButton = null;
    target.mErrorLayout = null;
    target.mProgressBar = null;

    // Detaching the listener drops the reference that its anonymous class holds to the fragment.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
  }
}
