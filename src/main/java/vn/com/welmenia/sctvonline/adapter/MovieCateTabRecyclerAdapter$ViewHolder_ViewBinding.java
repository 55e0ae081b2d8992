/*
 * Connects the six view fields of the movie tile holder in MovieCateTabRecyclerAdapter to views
 * found by id in the tile layout, and releases them on unbind. Each lookup throws, naming the
 * field, if the id is missing or the view has another type.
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

public class MovieCateTabRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieCateTabRecyclerAdapter.ViewHolder target;

  @UiThread
  public MovieCateTabRecyclerAdapter$ViewHolder_ViewBinding(
      MovieCateTabRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mMovieImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mMovieImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTitleTextView'", TextView.class);
    target.mViewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'mViewTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.imgFrameMovieMain = Utils.findRequiredViewAsType(source, R.id.frame_view_movie_main, "field 'imgFrameMovieMain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder reference is cleared before the fields, so once unbind has run, any further call
    // hits the null check and throws instead of acting twice.
    MovieCateTabRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mMovieImageView = null;
    target.mTitleTextView = null;
    target.mViewTextView = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.imgFrameMovieMain = null;
  }
}
