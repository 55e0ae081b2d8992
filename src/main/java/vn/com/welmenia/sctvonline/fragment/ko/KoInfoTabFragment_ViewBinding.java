/*
 * Connects each view field of KoInfoTabFragment to the view with the matching id in the inflated
 * layout, and clears those fields again. ButterKnife.bind in the fragment's onCreateView runs the
 * constructor, and the fragment's onDestroyView calls unbind. findRequiredViewAsType throws when
 * an id is missing or the view has the wrong class, naming the field in its message. After unbind
 * the target reference is null, so calling unbind a second time throws IllegalStateException.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.MyGridView;

public class KoInfoTabFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. A null value marks the bindings as already cleared.
   */
  private KoInfoTabFragment target;

  /**
   * Each lookup searches the given root view. Every listed view must exist in the layout, or
   * construction fails before the fragment uses any field.
   */
  @UiThread
  public KoInfoTabFragment_ViewBinding(KoInfoTabFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mExpandImage = Utils.findRequiredViewAsType(source, R.id.expand_image, "field 'mExpandImage'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mViewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'mViewTextView'", TextView.class);
    target.mProductTv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'mProductTv'", TextView.class);
    target.mVoteImageView = Utils.findRequiredViewAsType(source, R.id.vote_image_view, "field 'mVoteImageView'", ImageView.class);
    target.mLikeTextView = Utils.findRequiredViewAsType(source, R.id.like_text_view, "field 'mLikeTextView'", TextView.class);
    target.mDevoteImageView = Utils.findRequiredViewAsType(source, R.id.devote_image_view, "field 'mDevoteImageView'", ImageView.class);
    target.mDislikeTextView = Utils.findRequiredViewAsType(source, R.id.dislike_text_view, "field 'mDislikeTextView'", TextView.class);
    target.mTrailerImage = Utils.findRequiredViewAsType(source, R.id.trailer_image, "field 'mTrailerImage'", ImageView.class);
    target.mTrailerLayout = Utils.findRequiredViewAsType(source, R.id.trailer_layout, "field 'mTrailerLayout'", LinearLayout.class);
    target.mImageContainLayout = Utils.findRequiredViewAsType(source, R.id.image_contain_layout, "field 'mImageContainLayout'", LinearLayout.class);
    target.mDirectorTitleTextView = Utils.findRequiredViewAsType(source, R.id.director_title_text_view, "field 'mDirectorTitleTextView'", TextView.class);
    target.mDirectorTextView = Utils.findRequiredViewAsType(source, R.id.director_text_view, "field 'mDirectorTextView'", TextView.class);
    target.mActorTitleTextView = Utils.findRequiredViewAsType(source, R.id.actor_title_text_view, "field 'mActorTitleTextView'", TextView.class);
    target.mActorTextView = Utils.findRequiredViewAsType(source, R.id.actor_text_view, "field 'mActorTextView'", TextView.class);
    target.mNnationalTextView = Utils.findRequiredViewAsType(source, R.id.national_text_view, "field 'mNnationalTextView'", TextView.class);
    target.mYearTextView = Utils.findRequiredViewAsType(source, R.id.year_text_view, "field 'mYearTextView'", TextView.class);
    target.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.duration_text_view, "field 'mDurationTextView'", TextView.class);
    target.mCategoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'mCategoryTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'mContentTextView'", TextView.class);
    // These are the state views the fragment toggles: the content scroll area, the expandable
    // section, the related grid, and the retry, error and progress views.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mMoreInfoLayout = Utils.findRequiredViewAsType(source, R.id.more_info_layout, "field 'mMoreInfoLayout'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  /**
   * Copies the target into a local and clears this.target before nulling the fields, so a repeated
   * call hits the check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    KoInfoTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the view references once the view hierarchy is destroyed. Fragment code can
    // tell the views are gone by testing a field for null.
    target.mTitleTextView = null;
    target.mExpandImage = null;
    target.mTitleLayout = null;
    target.mViewTextView = null;
    target.mProductTv = null;
    target.mVoteImageView = null;
    target.mLikeTextView = null;
    target.mDevoteImageView = null;
    target.mDislikeTextView = null;
    target.mTrailerImage = null;
    target.mTrailerLayout = null;
    target.mImageContainLayout = null;
    target.mDirectorTitleTextView = null;
    target.mDirectorTextView = null;
    target.mActorTitleTextView = null;
    target.mActorTextView = null;
    target.mNnationalTextView = null;
    target.mYearTextView = null;
    target.mDurationTextView = null;
    target.mCategoryTextView = null;
    target.mContentTextView = null;
    target.mScrollView = null;
    target.mMoreInfoLayout = null;
    target.mGridView = null;
    target.mRetryButton = null;
    target.mErrorLayout = null;
    // The fragment's related-list success callback tests this field to detect that the views were
    // unbound before the response arrived.
    target.mProgressBar = null;
  }
}
