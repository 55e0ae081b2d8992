/*
 * Connects the player fragment's view fields to the views in its inflated layout, and later
 * releases them. The constructor looks up each view by resource id in the given root, casts it to
 * the expected widget type and assigns it to the matching field on the fragment. unbind then
 * clears those same fields. The fragment's fields must not be private so they can be written from
 * here, and binding must happen on the UI thread after the layout is inflated. Each instance binds
 * one fragment and can be unbound once.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class PlayVideoFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. unbind sets it to null, and that is
   * how a second unbind call is detected.
   */
  private PlayVideoFragment2 target;

  /**
   * Every lookup is required. If an id is absent from source, or the view is not of the named
   * class, ButterKnife throws an exception that quotes the field description. A layout change that
   * drops or retypes one of these views therefore fails here, not later through a null field.
   */
  @UiThread
  public PlayVideoFragment2_ViewBinding(PlayVideoFragment2 target, View source) {
    this.target = target;

    // source is the root view of the fragment's inflated layout, and every id below must exist in
    // that layout.
    target.videoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoPlayerContainer'", FrameLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'mErrorView'", TextView.class);
    target.mErrorSubView = Utils.findRequiredViewAsType(source, R.id.error_sub_textview, "field 'mErrorSubView'", TextView.class);
    target.mButtonSendErrorLog = Utils.findRequiredViewAsType(source, R.id.button_send_error_log, "field 'mButtonSendErrorLog'", Button.class);
    target.mButtonRetryPLay = Utils.findRequiredViewAsType(source, R.id.button_retry_play, "field 'mButtonRetryPLay'", Button.class);
    target.mLinearErrorView = Utils.findRequiredViewAsType(source, R.id.linear_layout_error_view, "field 'mLinearErrorView'", LinearLayout.class);
    target.mPosterLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'mPosterLayout'", FrameLayout.class);
    target.mPosterImageView = Utils.findRequiredViewAsType(source, R.id.poster_image_view, "field 'mPosterImageView'", ImageView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", RelativeLayout.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressTextView'", TextView.class);
    target.mVodTitleTextView = Utils.findRequiredViewAsType(source, R.id.vod_title_text_view, "field 'mVodTitleTextView'", TextView.class);
    // This one is typed only as ViewGroup, so the layout may use any container class for this id.
    target.mVisibilityLayout = Utils.findRequiredViewAsType(source, R.id.visibility_layout, "field 'mVisibilityLayout'", ViewGroup.class);
    target.mPlayPauseButton = Utils.findRequiredViewAsType(source, R.id.play_pause_button, "field 'mPlayPauseButton'", FrameLayout.class);
    target.mPlayPauseImage = Utils.findRequiredViewAsType(source, R.id.play_pause_image, "field 'mPlayPauseImage'", ImageView.class);
    target.btnFullscreen = Utils.findRequiredViewAsType(source, R.id.bt_fullscreen, "field 'btnFullscreen'", FrameLayout.class);
    target.mMinimizeView = Utils.findRequiredViewAsType(source, R.id.minimize_view, "field 'mMinimizeView'", FrameLayout.class);
    target.btnFavourite = Utils.findRequiredViewAsType(source, R.id.bt_favorite, "field 'btnFavourite'", FrameLayout.class);
    target.imageFavourite = Utils.findRequiredViewAsType(source, R.id.image_favorite, "field 'imageFavourite'", ImageView.class);
    target.btnScaleMode = Utils.findRequiredViewAsType(source, R.id.bt_scale_mode, "field 'btnScaleMode'", FrameLayout.class);
    target.btnCast = Utils.findRequiredViewAsType(source, R.id.bt_cast, "field 'btnCast'", FrameLayout.class);
    target.mImageCast = Utils.findRequiredViewAsType(source, R.id.image_cast, "field 'mImageCast'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btnShare'", FrameLayout.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mImageShare'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.bt_more, "field 'btnMore'", FrameLayout.class);
    target.mMoreSettingLayout = Utils.findRequiredViewAsType(source, R.id.more_setting, "field 'mMoreSettingLayout'", RelativeLayout.class);
    target.mQualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'mQualityLayout'", LinearLayout.class);
    target.mSubLayout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'mSubLayout'", LinearLayout.class);
    target.mReportLayout = Utils.findRequiredViewAsType(source, R.id.report_layout, "field 'mReportLayout'", LinearLayout.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.bt_exit, "field 'btnExit'", FrameLayout.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", Button.class);
  }

  /**
   * Copies target into a local and clears the field before touching any views. A repeated call
   * then finds null and throws instead of clearing twice. Subclasses that override this must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayVideoFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected while the fragment
    // object itself lives on. Any fragment code that reads these fields after unbind sees null.
    target.videoPlayerContainer = null;
    target.mErrorView = null;
    target.mErrorSubView = null;
    target.mButtonSendErrorLog = null;
    target.mButtonRetryPLay = null;
    target.mLinearErrorView = null;
    target.mPosterLayout = null;
    target.mPosterImageView = null;
    target.mProgressLayout = null;
    target.mProgressTextView = null;
    target.mVodTitleTextView = null;
    target.mVisibilityLayout = null;
    target.mPlayPauseButton = null;
    target.mPlayPauseImage = null;
    target.btnFullscreen = null;
    target.mMinimizeView = null;
    target.btnFavourite = null;
    target.imageFavourite = null;
    target.btnScaleMode = null;
    target.btnCast = null;
    target.mImageCast = null;
    target.btnShare = null;
    target.mImageShare = null;
    target.btnMore = null;
    target.mMoreSettingLayout = null;
    target.mQualityLayout = null;
    target.mSubLayout = null;
    target.mReportLayout = null;
    target.btnExit = null;
    target.btnSkip = null;
  }
}
