/*
 * Binds the seven views of MovieSeenTabFragment into that fragment's fields, looking each one up
 * by resource id in the source view and casting it to the field's type. The fragment's delayed
 * setup reads these fields, so bind must have run first. unbind sets every field back to null.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class MovieSeenTabFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.MovieSeenTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    // This bar is separate from mProgressBar: the fragment shows it only while a next page loads,
    // and mProgressBar covers the first page.
    view = finder.findRequiredView(source, R.id.loading_bar, "field 'mLoadingBar'");
    target.mLoadingBar = finder.castView(view, R.id.loading_bar, "field 'mLoadingBar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.no_data_text_view, "field 'mNoDataTextView'");
    target.mNoDataTextView = finder.castView(view, R.id.no_data_text_view, "field 'mNoDataTextView'");
    view = finder.findRequiredView(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.retry_button, "field 'mRetryButton'");
    target.mRetryButton = finder.castView(view, R.id.retry_button, "field 'mRetryButton'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are cleared, the fragment's callbacks that still touch them end in
    // exceptions that they catch and log.
    target.mGridView = null;
    target.mLoadingBar = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
