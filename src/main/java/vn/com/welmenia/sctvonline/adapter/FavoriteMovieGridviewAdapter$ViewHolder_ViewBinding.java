/*
 * Attaches the movie-grid ViewHolder to the six views of its cell layout, and later detaches them.
 * The constructor finds each view by id, checks its type and writes it into the matching holder
 * field. A view that is missing or of the wrong class makes the lookup fail at bind time, with the
 * field named in the message. unbind nulls all six fields and refuses a second call.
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

public class FavoriteMovieGridviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteMovieGridviewAdapter.ViewHolder target;

  @UiThread
  public FavoriteMovieGridviewAdapter$ViewHolder_ViewBinding(FavoriteMovieGridviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mViewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'mViewTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteMovieGridviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above and
    // throws.
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mViewTextView = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.freeImage = null;
  }
}
