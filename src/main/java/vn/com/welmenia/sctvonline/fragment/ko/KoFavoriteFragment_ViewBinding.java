/*
 * Connects KoFavoriteFragment's six view fields to views in its inflated layout and routes
 * retry-button clicks to onViewClicked. The constructor does all lookups at once, and unbind later
 * undoes them so the fragment no longer holds the views.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class KoFavoriteFragment_ViewBinding implements Unbinder {
    private KoFavoriteFragment target;

    /**
     * Holds the retry button so that unbind can detach its click listener.
     */
    private View view7f0901d6;

    @UiThread
    public KoFavoriteFragment_ViewBinding(final KoFavoriteFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if the layout lacks the id or the view has another
        // type.
        target.recyclerViewKoFavourite = Utils.findRequiredViewAsType(source, R.id.recyclerView_ko_favourite, "field 'recyclerViewKoFavourite'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onViewClicked'");
        target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", Button.class);
        view7f0901d6 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KoFavoriteFragment target = this.target;
        // A second unbind call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.recyclerViewKoFavourite = null;
        target.swipeRefreshLayout = null;
        target.noDataTextView = null;
        target.retryButton = null;
        target.errorLayout = null;
        target.progressBar = null;

        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
    }
}
