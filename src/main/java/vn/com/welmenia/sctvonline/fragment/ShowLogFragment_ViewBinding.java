/*
 * Assigns a ShowLogFragment's clear text view and list by id from a root view, and throws if
 * either is absent or has the wrong type. unbind nulls both fields and the fragment reference.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ShowLogFragment_ViewBinding implements Unbinder {
    private ShowLogFragment target;

    @UiThread
    public ShowLogFragment_ViewBinding(ShowLogFragment target, View source) {
        // Stored so that unbind can reach the same fragment later.
        this.target = target;

        target.mClearTextView = Utils.findRequiredViewAsType(source, R.id.clear_text_view, "field 'mClearTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowLogFragment target = this.target;
        // A repeated unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearTextView = null;
        target.mRecyclerView = null;
    }
}
