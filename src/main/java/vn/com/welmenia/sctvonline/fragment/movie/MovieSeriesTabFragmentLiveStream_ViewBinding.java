/*
 * Connects the grid, progress bar, error layout and retry button of a
 * MovieSeriesTabFragmentLiveStream view to its fields, and later clears them. The constructor
 * looks up each view by id under source; unbind nulls those fields and drops the target, so a
 * binding can be unbound only once.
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

public class MovieSeriesTabFragmentLiveStream_ViewBinding implements Unbinder {
    private MovieSeriesTabFragmentLiveStream target;

    @UiThread
    public MovieSeriesTabFragmentLiveStream_ViewBinding(MovieSeriesTabFragmentLiveStream target, View source) {
        this.target = target;

        // Each lookup needs a view of the stated class under source, and the quoted field name
        // labels the failure message if it is absent.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
        target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieSeriesTabFragmentLiveStream target = this.target;
        // A second unbind call ends here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.mProgressBar = null;
        target.mErrorLayout = null;
        target.mRetryButton = null;
    }
}
