/*
 * Connects the eleven view fields of a ViewHolderList to views inside the related-movie list row
 * and clears them again. Each lookup in the constructor finds the view by id under source and
 * checks its class. A layout that lacks one of these ids, or holds a different widget class there,
 * therefore fails when the row is created rather than on first use. unbind may run once: it clears
 * the stored holder first, then sets every bound field to null.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieRelatedRecyclerAdapter$ViewHolderList_ViewBinding implements Unbinder {
  private MovieRelatedRecyclerAdapter.ViewHolderList target;

  @UiThread
  public MovieRelatedRecyclerAdapter$ViewHolderList_ViewBinding(
      MovieRelatedRecyclerAdapter.ViewHolderList target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.hotNewImage = Utils.findRequiredViewAsType(source, R.id.hot_new_image, "field 'hotNewImage'", ImageView.class);
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
    // frame_image is bound as a FrameLayout, unlike the ImageView badges around it, so the widget
    // declared in the layout must be a FrameLayout too.
    target.frameImage = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'frameImage'", FrameLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewNational = Utils.findRequiredViewAsType(source, R.id.national_text_view, "field 'mTextViewNational'", TextView.class);
    target.mTextViewYear = Utils.findRequiredViewAsType(source, R.id.year_text_view, "field 'mTextViewYear'", TextView.class);
    target.mTextViewDuration = Utils.findRequiredViewAsType(source, R.id.duration_text_view, "field 'mTextViewDuration'", TextView.class);
    target.mTextViewLabelDuration = Utils.findRequiredViewAsType(source, R.id.textView_label_duration, "field 'mTextViewLabelDuration'", TextView.class);
    // The grid binding requires the same frame_view_movie_main id, so both item layouts must
    // declare an ImageView with that id.
    target.mFrameView = Utils.findRequiredViewAsType(source, R.id.frame_view_movie_main, "field 'mFrameView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieRelatedRecyclerAdapter.ViewHolderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mProgressBar = null;
    target.hotNewImage = null;
    target.freeImage = null;
    target.frameImage = null;
    target.mTextViewTitle = null;
    target.mTextViewNational = null;
    target.mTextViewYear = null;
    target.mTextViewDuration = null;
    target.mTextViewLabelDuration = null;
    target.mFrameView = null;
  }
}
