/*
 * Fills the single label field of a settings row holder from the row's view, and clears it in
 * unbind. Unbind works once per binding, since it nulls the target before the field.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ListSettingListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListSettingListViewAdapter.ViewHolder target;

    @UiThread
    public ListSettingListViewAdapter$ViewHolder_ViewBinding(ListSettingListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Binding fails, naming the field in the error, if the row layout has no TextView with
        // this id.
        target.mTextViewLableName = Utils.findRequiredViewAsType(source, R.id.textView_lable_name, "field 'mTextViewLableName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListSettingListViewAdapter.ViewHolder target = this.target;
        // A repeated unbind ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewLableName = null;
    }
}
