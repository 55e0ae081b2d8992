/*
 * Connects a channel-grid ViewHolder to the views of its inflated cell layout, and later releases
 * them. The constructor looks up each required view by id, checks its type and stores it in the
 * holder's field. unbind clears those fields and can succeed only once per binding object.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class FavoriteChannelGridviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteChannelGridviewAdapter.ViewHolder target;

  @UiThread
  public FavoriteChannelGridviewAdapter$ViewHolder_ViewBinding(FavoriteChannelGridviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing from the layout, or is of the wrong class, makes the lookup fail
    // here, and the error message names the holder field.
    target.mLockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'mLockLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteChannelGridviewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockLayout = null;
    target.mImageView = null;
    target.mProgressBar = null;
  }
}
