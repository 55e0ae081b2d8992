/*
 * Wires a SportLiveScoreFragment to views found under a given root view and sends taps on the
 * retry button to the fragment's onViewClicked. The constructor fills five of the fragment's view
 * fields and installs the click listener. unbind later clears those fields and the listener.
 * Construction must come first, and unbind may run only once per binding.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class SportLiveScoreFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and treats a null value as the sign that the bindings are already
     * cleared.
     */
    private SportLiveScoreFragment target;

    /**
     * Holds the retry_button view so that unbind can detach its click listener.
     */
    private View view2131296726;

    @UiThread
    public SportLiveScoreFragment_ViewBinding(final SportLiveScoreFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout without any of these views fails here rather than at first use.
        target.spinnerTournament = Utils.findRequiredViewAsType(source, R.id.spinner_tournament, "field 'spinnerTournament'", Spinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'onViewClicked'");
        view2131296726 = view;
        // The debouncing listener lets one click through and drops quick repeats, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SportLiveScoreFragment target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerTournament = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
        target.errorLayout = null;

        // Detaching the listener drops the anonymous class's reference to target, so the button no
        // longer keeps the fragment reachable.
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
    }
}
