/*
 * Connects a ViewHolderGrid's six view fields to views found by id inside an item layout, and
 * clears them again. The constructor looks up each id under source and checks it against the
 * field's type, so a missing or mismatched view fails at construction. unbind drops the stored
 * holder and nulls every field, and may run only once per binding.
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

public class MovieRelatedRecyclerAdapter$ViewHolderGrid_ViewBinding implements Unbinder {
  private MovieRelatedRecyclerAdapter.ViewHolderGrid target;

  @UiThread
  public MovieRelatedRecyclerAdapter$ViewHolderGrid_ViewBinding(
      MovieRelatedRecyclerAdapter.ViewHolderGrid target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTitleTextView'", TextView.class);
    target.mViewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'mViewTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.mFrameViewGrid = Utils.findRequiredViewAsType(source, R.id.frame_view_movie_main, "field 'mFrameViewGrid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views means a second
    // unbind call hits the null check and throws, rather than clearing twice.
    MovieRelatedRecyclerAdapter.ViewHolderGrid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mViewTextView = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.mFrameViewGrid = null;
  }
}
