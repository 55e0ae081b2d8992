/*
 * Fills the image and checkable-text fields of a left-menu row holder from the row's view, and
 * clears them again in unbind. A binding serves one holder: unbind nulls the stored target first,
 * so a second call finds null and throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.CheckableTextView;

public class LeftMenuRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeftMenuRecycleAdapter.ViewHolder target;

    @UiThread
    public LeftMenuRecycleAdapter$ViewHolder_ViewBinding(LeftMenuRecycleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. If the view is
        // missing, the lookup fails and the quoted field name appears in the error.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mCheckableTextView = Utils.findRequiredViewAsType(source, R.id.checkable_text_view, "field 'mCheckableTextView'", CheckableTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeftMenuRecycleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder outlive its row without keeping the row's views
        // reachable.
        target.mImageView = null;
        target.mCheckableTextView = null;
    }
}
