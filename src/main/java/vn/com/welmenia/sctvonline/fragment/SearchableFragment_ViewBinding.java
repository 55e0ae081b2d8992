/*
 * Fills the progress view, results list and no-results text of a SearchableFragment by id from a
 * root view; each lookup throws if its view is missing or has another type. unbind sets those
 * three fields back to null and forgets the fragment.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class SearchableFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbound.
     */
    private SearchableFragment target;

    @UiThread
    public SearchableFragment_ViewBinding(SearchableFragment target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.txt_Search = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txt_Search'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchableFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mRecyclerView = null;
        target.txt_Search = null;
    }
}
