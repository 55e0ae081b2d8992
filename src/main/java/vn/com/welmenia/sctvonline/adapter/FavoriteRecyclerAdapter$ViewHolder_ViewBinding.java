/*
 * Binds the favourite-category row holder to its title text and its grid, both found by id in the
 * row layout, and clears the two fields on unbind. A second unbind throws, because the stored
 * target is already null.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.MyGridView;

public class FavoriteRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteRecyclerAdapter.ViewHolder target;

  @UiThread
  public FavoriteRecyclerAdapter$ViewHolder_ViewBinding(FavoriteRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCateTitleTextView = Utils.findRequiredViewAsType(source, R.id.cate_title_text_view, "field 'mCateTitleTextView'", TextView.class);
    // The grid is looked up as MyGridView, so the layout's grid_view must be that class or a
    // subclass of it.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTitleTextView = null;
    target.mGridView = null;
  }
}
