/*
 * Copies four views from an inflated MovieSeriesTabFragment layout into the fragment's fields, and
 * later clears them. bind looks up each view by id in the source, fails with the quoted field name
 * when an id is absent, and casts the view to the field's type. unbind sets the same four fields
 * to null.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class MovieSeriesTabFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.MovieSeriesTabFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so binding stops at the first missing id and leaves the later
    // fields unset.
    target.mGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
    target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    target.mErrorLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    target.mRetryButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.retry_button, "field 'mRetryButton'"), R.id.retry_button, "field 'mRetryButton'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these drops the fragment's references to views that belong to a destroyed layout.
    target.mGridView = null;
    target.mProgressBar = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
  }
}
