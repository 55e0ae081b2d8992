/*
 * Fills the method, URL and parameter text fields of a log row holder from the row's view, and
 * clears them in unbind. ButterKnife.bind in the holder's constructor runs this constructor.
 * Unbind nulls the target before the fields, so it can succeed only once.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class LogRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LogRecyclerAdapter.ViewHolder target;

    @UiThread
    public LogRecyclerAdapter$ViewHolder_ViewBinding(LogRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must name a TextView in the row layout. If not, the lookup fails and the quoted
        // field name is in the error.
        target.mMethodTextView = Utils.findRequiredViewAsType(source, R.id.method_text_view, "field 'mMethodTextView'", TextView.class);
        target.mUrlTextView = Utils.findRequiredViewAsType(source, R.id.url_text_view, "field 'mUrlTextView'", TextView.class);
        target.mParamTextView = Utils.findRequiredViewAsType(source, R.id.param_text_view, "field 'mParamTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogRecyclerAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All three references are dropped, so the holder no longer keeps the row's views
        // reachable.
        target.mMethodTextView = null;
        target.mUrlTextView = null;
        target.mParamTextView = null;
    }
}
