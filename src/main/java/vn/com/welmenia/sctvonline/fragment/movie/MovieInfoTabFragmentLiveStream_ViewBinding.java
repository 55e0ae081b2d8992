/*
 * Connects a MovieInfoTabFragmentLiveStream to the views in its inflated layout, then disconnects
 * them. The constructor looks up each view by resource id in the source view, checks its type, and
 * stores it in the matching field of the target. The fragment's fields are usable only between
 * construction and unbind. unbind may run once: it drops the stored target and sets every view
 * field back to null. A second call throws. This layout has no trailer or preview views, unlike
 * MovieInfoTabFragment's.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieInfoTabFragmentLiveStream_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this null is what marks the binding as cleared.
   */
  private MovieInfoTabFragmentLiveStream target;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the lookup throw,
   * and the quoted field name appears in the error, so the layout must hold every id below.
   */
  @UiThread
  public MovieInfoTabFragmentLiveStream_ViewBinding(MovieInfoTabFragmentLiveStream target,
      View source) {
    this.target = target;

    // Each lookup searches the subtree of source, so source must be the fragment's root view, not
    // a child view.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mViewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'mViewTextView'", TextView.class);
    target.mLikeTextView = Utils.findRequiredViewAsType(source, R.id.like_text_view, "field 'mLikeTextView'", TextView.class);
    target.mDisLikeTextView = Utils.findRequiredViewAsType(source, R.id.dislike_text_view, "field 'mDisLikeTextView'", TextView.class);
    target.mDirectorTextView = Utils.findRequiredViewAsType(source, R.id.director_text_view, "field 'mDirectorTextView'", TextView.class);
    target.mActorTextView = Utils.findRequiredViewAsType(source, R.id.actor_text_view, "field 'mActorTextView'", TextView.class);
    target.mNationalTextView = Utils.findRequiredViewAsType(source, R.id.national_text_view, "field 'mNationalTextView'", TextView.class);
    target.mYearTextView = Utils.findRequiredViewAsType(source, R.id.year_text_view, "field 'mYearTextView'", TextView.class);
    target.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.duration_text_view, "field 'mDurationTextView'", TextView.class);
    target.mCategoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'mCategoryTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'mContentTextView'", TextView.class);
    target.mLabelDuration = Utils.findRequiredViewAsType(source, R.id.textView_label_duration, "field 'mLabelDuration'", TextView.class);
    // The scroll view is a NestedScrollView, and the layout must use that class, not a plain
    // ScrollView.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mVoteImageView = Utils.findRequiredViewAsType(source, R.id.vote_image_view, "field 'mVoteImageView'", ImageView.class);
    target.mDevoteImageView = Utils.findRequiredViewAsType(source, R.id.devote_image_view, "field 'mDevoteImageView'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mMoreInfoLayout = Utils.findRequiredViewAsType(source, R.id.more_info_layout, "field 'mMoreInfoLayout'", LinearLayout.class);
    target.mExpandImage = Utils.findRequiredViewAsType(source, R.id.expand_image, "field 'mExpandImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imageContainLayout = Utils.findRequiredViewAsType(source, R.id.image_contain_layout, "field 'imageContainLayout'", LinearLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'mRetryButton'", Button.class);
    target.mDirectorTitleTV = Utils.findRequiredViewAsType(source, R.id.director_title_text_view, "field 'mDirectorTitleTV'", TextView.class);
    target.mActorTitleTV = Utils.findRequiredViewAsType(source, R.id.actor_title_text_view, "field 'mActorTitleTV'", TextView.class);
    target.productTV = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'productTV'", TextView.class);
    // The resource id is spelled toogleButton and must match the layout exactly; the view must be
    // a SwitchCompat.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toogleButton, "field 'toggleButton'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member is set to null.
    MovieInfoTabFragmentLiveStream target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its views without keeping them in memory; the
    // fragment must not touch these fields after unbind.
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
    target.mLabelDuration = null;
    target.mScrollView = null;
    target.mProgressBar = null;
    target.mVoteImageView = null;
    target.mDevoteImageView = null;
    target.mTitleLayout = null;
    target.mMoreInfoLayout = null;
    target.mExpandImage = null;
    target.mRecyclerView = null;
    target.imageContainLayout = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
    target.mDirectorTitleTV = null;
    target.mActorTitleTV = null;
    target.productTV = null;
    target.toggleButton = null;
  }
}
