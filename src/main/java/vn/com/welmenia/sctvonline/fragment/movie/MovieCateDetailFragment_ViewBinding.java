/*
 * ButterKnife binding used by the bind call in MovieCateDetailFragment to fill the fragment's
 * seven annotated view fields and later clear them. The constructor looks up each view by id in
 * the inflated layout and casts it to the field's type. unbind drops the fragment reference and
 * nulls the same fields.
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

public class MovieCateDetailFragment_ViewBinding implements Unbinder {
    private MovieCateDetailFragment target;

    @UiThread
    public MovieCateDetailFragment_ViewBinding(MovieCateDetailFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails here, naming the quoted
        // field in the message, instead of leaving the field null.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
        target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'mLoadingBar'", ProgressBar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
        target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MovieCateDetailFragment target = this.target;
        // The cleared target marks the binding as used, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.mLoadingBar = null;
        target.mProgressBar = null;
        target.mNoDataTextView = null;
        target.mSwipeRefreshLayout = null;
        target.mErrorLayout = null;
        target.mRetryButton = null;
    }
}
