/*
 * Connects the four view fields of the category row holder to views found by id in the row layout,
 * and detaches them again. The constructor fills each field from the source view; unbind clears
 * the stored holder first and then nulls each field, so a second call throws
 * IllegalStateException.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieCateAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private MovieCateAdapter2.ViewHolder target;

  @UiThread
  public MovieCateAdapter2$ViewHolder_ViewBinding(MovieCateAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type.
    target.mCateTitleTextView = Utils.findRequiredViewAsType(source, R.id.cate_title_text_view, "field 'mCateTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.cateTitleLayout = Utils.findRequiredViewAsType(source, R.id.cate_title_layout, "field 'cateTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCateAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTitleTextView = null;
    target.mRecyclerView = null;
    target.allLayout = null;
    target.cateTitleLayout = null;
  }
}
