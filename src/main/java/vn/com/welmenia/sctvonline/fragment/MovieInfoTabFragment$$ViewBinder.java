/*
 * Wires the movie info fragment's view fields to the views of its inflated layout, and clears them
 * again. bind looks up each required view by its resource id inside source, casts it to the
 * field's declared widget type and stores it on the target. unbind sets the same 25 fields back to
 * null. The two methods must name the same fields, or a view bound in one would be left referenced
 * after the other runs.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

/**
 * The type parameter lets the binder fill fields of MovieInfoTabFragment or any subclass of it.
 * Fields are assigned directly, so they cannot be private in the fragment.
 */
public class MovieInfoTabFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.MovieInfoTabFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view under the id in source, then casts it to the field's
   * type. Both calls pass a description naming the target field, so a missing view or a wrong
   * widget class is reported by field name. If any lookup fails, binding stops there: fields
   * assigned earlier in the method stay set and later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) finder.castView(view, R.id.title_text_view, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.view_text_view, "field 'mViewTextView'");
    target.mViewTextView = (TextView) finder.castView(view, R.id.view_text_view, "field 'mViewTextView'");
    view = finder.findRequiredView(source, R.id.like_text_view, "field 'mLikeTextView'");
    target.mLikeTextView = (TextView) finder.castView(view, R.id.like_text_view, "field 'mLikeTextView'");
    view = finder.findRequiredView(source, R.id.dislike_text_view, "field 'mDisLikeTextView'");
    target.mDisLikeTextView = (TextView) finder.castView(view, R.id.dislike_text_view, "field 'mDisLikeTextView'");
    view = finder.findRequiredView(source, R.id.director_text_view, "field 'mDirectorTextView'");
    target.mDirectorTextView = (TextView) finder.castView(view, R.id.director_text_view, "field 'mDirectorTextView'");
    view = finder.findRequiredView(source, R.id.actor_text_view, "field 'mActorTextView'");
    target.mActorTextView = (TextView) finder.castView(view, R.id.actor_text_view, "field 'mActorTextView'");
    view = finder.findRequiredView(source, R.id.national_text_view, "field 'mNationalTextView'");
    target.mNationalTextView = (TextView) finder.castView(view, R.id.national_text_view, "field 'mNationalTextView'");
    view = finder.findRequiredView(source, R.id.year_text_view, "field 'mYearTextView'");
    target.mYearTextView = (TextView) finder.castView(view, R.id.year_text_view, "field 'mYearTextView'");
    view = finder.findRequiredView(source, R.id.duration_text_view, "field 'mDurationTextView'");
    target.mDurationTextView = (TextView) finder.castView(view, R.id.duration_text_view, "field 'mDurationTextView'");
    view = finder.findRequiredView(source, R.id.category_text_view, "field 'mCategoryTextView'");
    target.mCategoryTextView = (TextView) finder.castView(view, R.id.category_text_view, "field 'mCategoryTextView'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'mContentTextView'");
    target.mContentTextView = (TextView) finder.castView(view, R.id.content_text_view, "field 'mContentTextView'");
    // These two ids break the snake_case pattern of the others, but the lookup uses them exactly
    // as declared in R.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.vote_image_view, "field 'mVoteImageView'");
    target.mVoteImageView = (ImageView) finder.castView(view, R.id.vote_image_view, "field 'mVoteImageView'");
    view = finder.findRequiredView(source, R.id.devote_image_view, "field 'mDevoteImageView'");
    target.mDevoteImageView = (ImageView) finder.castView(view, R.id.devote_image_view, "field 'mDevoteImageView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = (LinearLayout) finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.more_info_layout, "field 'mMoreInfoLayout'");
    target.mMoreInfoLayout = (LinearLayout) finder.castView(view, R.id.more_info_layout, "field 'mMoreInfoLayout'");
    view = finder.findRequiredView(source, R.id.expand_image, "field 'mExpandImage'");
    target.mExpandImage = (ImageView) finder.castView(view, R.id.expand_image, "field 'mExpandImage'");
    // The cast is to the support library RecyclerView, matching the import, so the layout has to
    // declare that class or castView fails.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.trailer_layout, "field 'mTrailerLayout'");
    target.mTrailerLayout = (LinearLayout) finder.castView(view, R.id.trailer_layout, "field 'mTrailerLayout'");
    view = finder.findRequiredView(source, R.id.trailer_image, "field 'mTrailerImage'");
    target.mTrailerImage = (ImageView) finder.castView(view, R.id.trailer_image, "field 'mTrailerImage'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (LinearLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.retry_button, "field 'mRetryButton'");
    target.mRetryButton = (Button) finder.castView(view, R.id.retry_button, "field 'mRetryButton'");
    // The two title labels are bound as well as their value views, because the fragment changes
    // their text and visibility depending on the type id.
    view = finder.findRequiredView(source, R.id.director_title_text_view, "field 'mDirectorTitleTV'");
    target.mDirectorTitleTV = (TextView) finder.castView(view, R.id.director_title_text_view, "field 'mDirectorTitleTV'");
    view = finder.findRequiredView(source, R.id.actor_title_text_view, "field 'mActorTitleTV'");
    target.mActorTitleTV = (TextView) finder.castView(view, R.id.actor_title_text_view, "field 'mActorTitleTV'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView. Nulling every reference
   * that bind set stops the fragment from holding destroyed views, and any later use of these
   * fields before another bind sees null.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mViewTextView = null;
    target.mLikeTextView = null;
    target.mDisLikeTextView = null;
    target.mDirectorTextView = null;
    target.mActorTextView = null;
    target.mNationalTextView = null;
    target.mYearTextView = null;
    target.mDurationTextView = null;
    target.mCategoryTextView = null;
    target.mContentTextView = null;
    target.mScrollView = null;
    target.mProgressBar = null;
    target.mVoteImageView = null;
    target.mDevoteImageView = null;
    target.mTitleLayout = null;
    target.mMoreInfoLayout = null;
    target.mExpandImage = null;
    target.mRecyclerView = null;
    target.mTrailerLayout = null;
    target.mTrailerImage = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
    target.mDirectorTitleTV = null;
    target.mActorTitleTV = null;
  }
}
