/*
 * Connects the grid, progress bar, error layout and retry button of a MovieSeriesTabFragment view
 * to its fields, and later clears them. The constructor looks up each view by id under source;
 * unbind nulls those fields and the target, so it works only once.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieSeriesTabFragment_ViewBinding implements Unbinder {
    private MovieSeriesTabFragment target;

    @UiThread
    public MovieSeriesTabFragment_ViewBinding(MovieSeriesTabFragment target, View source) {
        this.target = target;

        // Every id must resolve to a view of the given class; the quoted name identifies the field
        // in the failure message.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
        target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieSeriesTabFragment target = this.target;
        // Reached on any repeat unbind, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.mProgressBar = null;
        target.mErrorLayout = null;
        target.mRetryButton = null;
    }
}
