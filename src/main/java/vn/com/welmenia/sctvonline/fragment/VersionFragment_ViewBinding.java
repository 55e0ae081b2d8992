/*
 * Sets VersionFragment's mTextViewVersion from the textView_version view under the given root, and
 * the constructor throws if that view is absent or not a TextView. unbind clears both the field
 * and the stored target, so calling it twice throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class VersionFragment_ViewBinding implements Unbinder {
    private VersionFragment target;

    @UiThread
    public VersionFragment_ViewBinding(VersionFragment target, View source) {
        this.target = target;

        target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.textView_version, "field 'mTextViewVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewVersion = null;
    }
}
