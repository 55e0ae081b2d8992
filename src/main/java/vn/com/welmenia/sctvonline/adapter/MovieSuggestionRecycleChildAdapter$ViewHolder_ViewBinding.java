/*
 * Binds the six views of a MovieSuggestionRecycleChildAdapter row to the holder's fields, and
 * clears them again later. The constructor looks up each view by id in the row view and casts it
 * to the field's type. unbind drops the holder reference and nulls every field, so it can run only
 * once for each binding.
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

public class MovieSuggestionRecycleChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MovieSuggestionRecycleChildAdapter.ViewHolder target;

  @UiThread
  public MovieSuggestionRecycleChildAdapter$ViewHolder_ViewBinding(MovieSuggestionRecycleChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type. A layout change therefore fails as soon as the holder
    // is created.
    target.mMovieImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mMovieImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTitleTextView'", TextView.class);
    target.mViewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'mViewTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.mFrameViewGrid = Utils.findRequiredViewAsType(source, R.id.frame_view_movie_main, "field 'mFrameViewGrid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSuggestionRecycleChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.mMovieImageView = null;
    target.mTitleTextView = null;
    target.mViewTextView = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.mFrameViewGrid = null;
  }
}
