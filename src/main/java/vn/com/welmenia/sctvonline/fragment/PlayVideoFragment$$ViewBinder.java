/*
 * Copies each view of the fragment's inflated layout into the matching field of PlayVideoFragment,
 * and clears those fields again. bind looks up each id under the root view through ButterKnife's
 * Finder as a required view. A missing id therefore fails at bind time, with the quoted field name
 * in the message. Where the field is narrower than View, bind then casts the view to the field's
 * type. unbind sets the same fields back to null, so the fragment stops holding views from that
 * layout. PlayVideoFragment.onCreateView calls ButterKnife.bind on the inflated layout before
 * initViews uses any of these fields.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

/**
 * The bound T lets one binder serve PlayVideoFragment and its subclasses. The binder sits in the
 * fragment's package because the fields it assigns are package-private.
 */
public class PlayVideoFragment$$ViewBinder<T extends PlayVideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and every lookup searches under it. The
   * quoted description only appears in the failure message, so it must name the same field as the
   * assignment for the error to point at the right one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // shutterView is declared as a plain View, so it is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.shutter, "field 'shutterView'");
    target.shutterView = view;
    view = finder.findRequiredView(source, R.id.video_frame, "field 'videoFrame'");
    // castView fails if the view found at that id is not an instance of the field's declared type,
    // here AspectRatioFrameLayout.
    target.videoFrame = finder.castView(view, R.id.video_frame, "field 'videoFrame'");
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surface_view, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.parent_view, "field 'mParentView'");
    target.mParentView = finder.castView(view, R.id.parent_view, "field 'mParentView'");
    view = finder.findRequiredView(source, R.id.visibility_layout, "field 'mVisibilityLayout'");
    target.mVisibilityLayout = finder.castView(view, R.id.visibility_layout, "field 'mVisibilityLayout'");
    view = finder.findRequiredView(source, R.id.seek_layout, "field 'mSeekBar'");
    // The seek_layout view must be the ThumbnailSeekBar type the fragment declares, or the cast
    // fails.
    target.mSeekBar = finder.castView(view, R.id.seek_layout, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.subtitles, "field 'subtitleLayout'");
    target.subtitleLayout = finder.castView(view, R.id.subtitles, "field 'subtitleLayout'");
    view = finder.findRequiredView(source, R.id.play_pause_button, "field 'mPlayPauseButton'");
    target.mPlayPauseButton = finder.castView(view, R.id.play_pause_button, "field 'mPlayPauseButton'");
    view = finder.findRequiredView(source, R.id.play_pause_image, "field 'mPlayPauseImage'");
    target.mPlayPauseImage = finder.castView(view, R.id.play_pause_image, "field 'mPlayPauseImage'");
    view = finder.findRequiredView(source, R.id.bt_fullscreen, "field 'btnFullscreen'");
    target.btnFullscreen = finder.castView(view, R.id.bt_fullscreen, "field 'btnFullscreen'");
    view = finder.findRequiredView(source, R.id.minimize_view, "field 'mMinimizeView'");
    target.mMinimizeView = finder.castView(view, R.id.minimize_view, "field 'mMinimizeView'");
    view = finder.findRequiredView(source, R.id.bt_favorite, "field 'btnFavourite'");
    target.btnFavourite = finder.castView(view, R.id.bt_favorite, "field 'btnFavourite'");
    view = finder.findRequiredView(source, R.id.image_favorite, "field 'imageFavourite'");
    target.imageFavourite = finder.castView(view, R.id.image_favorite, "field 'imageFavourite'");
    view = finder.findRequiredView(source, R.id.poster_layout, "field 'mPosterLayout'");
    target.mPosterLayout = finder.castView(view, R.id.poster_layout, "field 'mPosterLayout'");
    view = finder.findRequiredView(source, R.id.poster_image_view, "field 'mPosterImageView'");
    target.mPosterImageView = finder.castView(view, R.id.poster_image_view, "field 'mPosterImageView'");
    view = finder.findRequiredView(source, R.id.bt_scale_mode, "field 'btnScaleMode'");
    target.btnScaleMode = finder.castView(view, R.id.bt_scale_mode, "field 'btnScaleMode'");
    view = finder.findRequiredView(source, R.id.bt_cast, "field 'btnCast'");
    target.btnCast = finder.castView(view, R.id.bt_cast, "field 'btnCast'");
    view = finder.findRequiredView(source, R.id.image_cast, "field 'mImageCast'");
    target.mImageCast = finder.castView(view, R.id.image_cast, "field 'mImageCast'");
    view = finder.findRequiredView(source, R.id.bt_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.bt_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'mImageShare'");
    target.mImageShare = finder.castView(view, R.id.image_share, "field 'mImageShare'");
    view = finder.findRequiredView(source, R.id.bt_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.bt_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.more_setting, "field 'mMoreSettingLayout'");
    target.mMoreSettingLayout = finder.castView(view, R.id.more_setting, "field 'mMoreSettingLayout'");
    view = finder.findRequiredView(source, R.id.quality_layout, "field 'mQualityLayout'");
    target.mQualityLayout = finder.castView(view, R.id.quality_layout, "field 'mQualityLayout'");
    view = finder.findRequiredView(source, R.id.sub_layout, "field 'mSubLayout'");
    target.mSubLayout = finder.castView(view, R.id.sub_layout, "field 'mSubLayout'");
    view = finder.findRequiredView(source, R.id.report_layout, "field 'mReportLayout'");
    target.mReportLayout = finder.castView(view, R.id.report_layout, "field 'mReportLayout'");
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'btnExit'");
    target.btnExit = finder.castView(view, R.id.bt_exit, "field 'btnExit'");
    view = finder.findRequiredView(source, R.id.image_view_fullscreen, "field 'mImageFullScr'");
    target.mImageFullScr = finder.castView(view, R.id.image_view_fullscreen, "field 'mImageFullScr'");
    view = finder.findRequiredView(source, R.id.back_layout, "field 'mBackLayout'");
    target.mBackLayout = finder.castView(view, R.id.back_layout, "field 'mBackLayout'");
    view = finder.findRequiredView(source, R.id.back_view, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.back_view, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.vod_title_text_view, "field 'mVodTitleTextView'");
    target.mVodTitleTextView = finder.castView(view, R.id.vod_title_text_view, "field 'mVodTitleTextView'");
    view = finder.findRequiredView(source, R.id.error_textview, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.error_textview, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'mProgressTextView'");
    target.mProgressTextView = finder.castView(view, R.id.progress_text, "field 'mProgressTextView'");
  }

  /**
   * Nulls the same 33 fields that bind assigns. A field added to bind needs a matching line here,
   * or the fragment keeps a reference to a view from an old layout.
   */
  @Override public void unbind(T target) {
    target.shutterView = null;
    target.videoFrame = null;
    target.surfaceView = null;
    target.mParentView = null;
    target.mVisibilityLayout = null;
    target.mSeekBar = null;
    target.subtitleLayout = null;
    target.mPlayPauseButton = null;
    target.mPlayPauseImage = null;
    target.btnFullscreen = null;
    target.mMinimizeView = null;
    target.btnFavourite = null;
    target.imageFavourite = null;
    target.mPosterLayout = null;
    target.mPosterImageView = null;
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
    target.mImageFullScr = null;
    target.mBackLayout = null;
    target.mBackView = null;
    target.mVodTitleTextView = null;
    target.mErrorView = null;
    target.mProgressLayout = null;
    target.mProgressTextView = null;
  }
}
