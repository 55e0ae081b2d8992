/*
 * Fills the name, price and circle fields of a product row holder from the row's view, and clears
 * all three in unbind. ButterKnife.bind in the holder's constructor runs this constructor. The
 * target is nulled before the fields, so a second unbind finds null and throws
 * IllegalStateException.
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

public class ListProductListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListProductListViewAdapter.ViewHolder target;

    @UiThread
    public ListProductListViewAdapter$ViewHolder_ViewBinding(ListProductListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup needs its id in the row layout, with a view of the stated class. Otherwise
        // binding fails, and the quoted field name is in the error.
        target.mTextViewLableName = Utils.findRequiredViewAsType(source, R.id.textView_lable_name, "field 'mTextViewLableName'", TextView.class);
        target.mTextViewLabelPrice = Utils.findRequiredViewAsType(source, R.id.textView_label_price, "field 'mTextViewLabelPrice'", TextView.class);
        target.mImageViewCircle = Utils.findRequiredViewAsType(source, R.id.imageView_circle, "field 'mImageViewCircle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListProductListViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All three references are dropped, so the holder keeps none of the row's views.
        target.mTextViewLableName = null;
        target.mTextViewLabelPrice = null;
        target.mImageViewCircle = null;
    }
}
