/*
 * Copies six views from an inflated MoviesSuggestionFragment layout into the fragment's fields,
 * and later clears them. bind finds each view by id in the source, fails with the quoted field
 * name if an id is absent, and casts the view to the field's declared type, including the support
 * SwipeRefreshLayout and RecyclerView. unbind sets all six fields to null.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class MoviesSuggestionFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.MoviesSuggestionFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups run in this order, so a missing id stops binding there and leaves the remaining
    // fields unset.
    target.mNoDataTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_data_text_view, "field 'mNoDataTextView'"), R.id.no_data_text_view, "field 'mNoDataTextView'");
    target.mRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mErrorLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    target.mRetryButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.retry_button, "field 'mRetryButton'"), R.id.retry_button, "field 'mRetryButton'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment's callbacks see null views, which its swipe-refresh success handler
    // checks for.
    target.mNoDataTextView = null;
    target.mRecyclerview = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
