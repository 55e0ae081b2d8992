/*
 * Connects the seven view fields of MovieNewTabGVAdapter's grid cell holder to views found by id
 * in the cell layout, and clears them on unbind. Each lookup throws, naming the field, if the id
 * is absent or the view has another type.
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

public class MovieNewTabGVAdapter$Holder_ViewBinding implements Unbinder {
  private MovieNewTabGVAdapter.Holder target;

  @UiThread
  public MovieNewTabGVAdapter$Holder_ViewBinding(MovieNewTabGVAdapter.Holder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mViewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'mViewTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
    // The frame_view_movie_main id is bound to the field mFrameGridView, so here the field name
    // differs from the id.
    target.mFrameGridView = Utils.findRequiredViewAsType(source, R.id.frame_view_movie_main, "field 'mFrameGridView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieNewTabGVAdapter.Holder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run twice, and the
    // nulled fields drop the holder's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mViewTextView = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.freeImage = null;
    target.mFrameGridView = null;
  }
}
