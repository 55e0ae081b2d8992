/*
 * Looks up MovieNewTabFragment's grid, progress bar and no-data text by resource id, and each view
 * is required. A layout missing any of the three fails during bind. Unbind sets all three fields
 * to null, so API callbacks that run after the view is destroyed see null fields instead of the
 * old views.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class MovieNewTabFragment$$ViewBinder<T extends MovieNewTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.no_data_text_view, "field 'mNoDataTextView'");
    target.mNoDataTextView = finder.castView(view, R.id.no_data_text_view, "field 'mNoDataTextView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mProgressBar = null;
    target.mNoDataTextView = null;
  }
}
