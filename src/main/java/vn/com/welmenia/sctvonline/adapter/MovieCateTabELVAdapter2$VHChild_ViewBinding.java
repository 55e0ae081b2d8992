/*
 * Binds the two views of a child category row into a MovieCateTabELVAdapter2.VHChild and releases
 * them again. One binding object serves one holder, and unbind works only once.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Fills the child row's title and list fields, and clears them in unbind().
 */
public class MovieCateTabELVAdapter2$VHChild_ViewBinding implements Unbinder {
  private MovieCateTabELVAdapter2.VHChild target;

  @UiThread
  public MovieCateTabELVAdapter2$VHChild_ViewBinding(MovieCateTabELVAdapter2.VHChild target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change shows up when the row is bound.
    target.mCateTitleTextView = Utils.findRequiredViewAsType(source, R.id.cate_title_text_view, "field 'mCateTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCateTabELVAdapter2.VHChild target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTitleTextView = null;
    target.mRecyclerView = null;
  }
}
