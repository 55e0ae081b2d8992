/*
 * Fills the label and circle fields of a language row holder from the row's view, and clears them
 * in unbind. ButterKnife.bind in the holder's constructor finds and runs this constructor. Unbind
 * works only once, because the target is nulled before the fields are.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ListLanguageListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListLanguageListViewAdapter.ViewHolder target;

    @UiThread
    public ListLanguageListViewAdapter$ViewHolder_ViewBinding(ListLanguageListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup fails, with the quoted field name in the error, when the row layout lacks
        // this id or the view is not a TextView.
        target.mTextViewLableName = Utils.findRequiredViewAsType(source, R.id.textView_lable_name, "field 'mTextViewLableName'", TextView.class);
        target.mImageViewCircle = Utils.findRequiredViewAsType(source, R.id.imageView_circle, "field 'mImageViewCircle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListLanguageListViewAdapter.ViewHolder target = this.target;
        // This check is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewLableName = null;
        target.mImageViewCircle = null;
    }
}
