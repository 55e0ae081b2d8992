/*
 * Looks up the six views of a SearchRecyclerAdapter row holder by id and assigns them to its
 * fields: poster, title, type label, spinner and two badge images. Every lookup is required, so a
 * row layout lacking any of these ids makes the constructor throw, naming the field. unbind sets
 * all six fields to null, so the holder no longer keeps the views.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class SearchRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecyclerAdapter.ViewHolder target;

  @UiThread
  public SearchRecyclerAdapter$ViewHolder_ViewBinding(SearchRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'mTextViewType'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextViewTitle = null;
    target.mTextViewType = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.freeImage = null;
  }
}
