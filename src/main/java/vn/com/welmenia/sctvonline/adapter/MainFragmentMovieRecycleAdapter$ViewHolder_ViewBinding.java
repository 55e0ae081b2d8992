/*
 * Wires the four view fields of the movie adapter's ViewHolder to views found by id in the item
 * layout, and nulls them again on unbind. The constructor must finish before the holder's fields
 * are used. Unbind is allowed to succeed only once.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MainFragmentMovieRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Null here means bindings were already cleared.
   */
  private MainFragmentMovieRecycleAdapter.ViewHolder target;

  @UiThread
  public MainFragmentMovieRecycleAdapter$ViewHolder_ViewBinding(
      MainFragmentMovieRecycleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view's type does not
    // match. The layout therefore needs all four ids.
    target.mMovieImageView = Utils.findRequiredViewAsType(source, R.id.movie_image_view, "field 'mMovieImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentMovieRecycleAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second call throws here instead of touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMovieImageView = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.freeImage = null;
  }
}
