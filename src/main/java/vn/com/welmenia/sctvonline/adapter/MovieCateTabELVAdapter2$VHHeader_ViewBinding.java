/*
 * Binds the title view of a category header row into a MovieCateTabELVAdapter2.VHHeader and lets
 * unbind drop that reference once.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Fills the header row's title field, and clears it in unbind().
 */
public class MovieCateTabELVAdapter2$VHHeader_ViewBinding implements Unbinder {
  private MovieCateTabELVAdapter2.VHHeader target;

  @UiThread
  public MovieCateTabELVAdapter2$VHHeader_ViewBinding(MovieCateTabELVAdapter2.VHHeader target,
      View source) {
    this.target = target;

    target.mCateTitleTextView = Utils.findRequiredViewAsType(source, R.id.cate_title_text_view, "field 'mCateTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCateTabELVAdapter2.VHHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the field, so any later unbind call hits the check above
    // and throws.
    this.target = null;

    target.mCateTitleTextView = null;
  }
}
