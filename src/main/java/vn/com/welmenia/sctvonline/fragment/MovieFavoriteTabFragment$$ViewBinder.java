/*
 * Connects the favorites fragment's six view fields to its inflated layout, looking each one up by
 * resource id in the source and casting it to the field's type; unbind nulls the same six. It
 * binds the same ids as the category grid's binder except the loading bar.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class MovieFavoriteTabFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.MovieFavoriteTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name goes with each lookup so a missing or mistyped view is reported by
   * field; one local is reused for each view in turn.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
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

  /**
   * Nulls exactly the fields bind set, leaving the fragment no references to the old view tree
   * after onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.mGridView = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
