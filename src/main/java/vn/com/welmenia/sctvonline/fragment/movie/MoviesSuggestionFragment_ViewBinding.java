/*
 * Connects the six views that MoviesSuggestionFragment uses (no-data text, list, progress bar,
 * swipe layout, error layout, retry button) to its fields and later clears them. The fragment
 * calls this constructor through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView. After unbind its fields are null, which its response handlers check for or catch.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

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
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MoviesSuggestionFragment_ViewBinding implements Unbinder {
    private MoviesSuggestionFragment target;

    @UiThread
    public MoviesSuggestionFragment_ViewBinding(MoviesSuggestionFragment target, View source) {
        this.target = target;

        // Every id must resolve to a view of the stated class under source; the quoted field name
        // appears in the failure message.
        target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'mNoDataTextView'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
        target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoviesSuggestionFragment target = this.target;
        // Any second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoDataTextView = null;
        target.mRecyclerview = null;
        target.mProgressBar = null;
        target.mSwipeRefreshLayout = null;
        target.mErrorLayout = null;
        target.mRetryButton = null;
    }
}
