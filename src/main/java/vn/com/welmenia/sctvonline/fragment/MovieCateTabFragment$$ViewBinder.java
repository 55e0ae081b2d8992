/*
 * Connects the ten annotated view fields of MovieCateTabFragment to the views of its inflated
 * layout, and clears them again. ButterKnife calls bind with the fragment's root view as source,
 * and unbind when ButterKnife.unbind runs. Each field is looked up by its resource id and cast to
 * the field's declared type. The quoted "field '...'" text names the field in the error raised
 * when a view is absent or has the wrong type.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class MovieCateTabFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.MovieCateTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the ten views is handled in two steps. findRequiredView finds the id inside source and
   * fails, naming the field, if the layout lacks it. castView then converts the View to the
   * field's type, such as RecyclerView or SwipeRefreshLayout. The variable view is reused for
   * every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.grid_layout, "field 'mGridLayout'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.loading_bar, "field 'mLoadingBar'");
    target.mLoadingBar = finder.castView(view, R.id.loading_bar, "field 'mLoadingBar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.no_data_text_view, "field 'mNoDataTextView'");
    target.mNoDataTextView = finder.castView(view, R.id.no_data_text_view, "field 'mNoDataTextView'");
    view = finder.findRequiredView(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_main_swipe_refresh_layout1, "field 'mSwipeRefreshLayout1'");
    target.mSwipeRefreshLayout1 = finder.castView(view, R.id.fragment_main_swipe_refresh_layout1, "field 'mSwipeRefreshLayout1'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.retry_button, "field 'mRetryButton'");
    target.mRetryButton = finder.castView(view, R.id.retry_button, "field 'mRetryButton'");
  }

  /**
   * Sets every bound field back to null. This lets the fragment drop its references to the
   * destroyed view tree. Any code that reads these fields after this call gets null.
   */
  @Override public void unbind(T target) {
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
