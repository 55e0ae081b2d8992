/*
 * Links KoInfoTabGVAdapter.Holder to its grid cell by the ids image_view, text_view and
 * singer_text_view. These differ from the ids the horizontal song row uses, so the two layouts
 * cannot be swapped.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Fills the Holder's poster, name and singer fields from the grid item layout, and nulls them
 * again in unbind().
 */
public class KoInfoTabGVAdapter$Holder_ViewBinding implements Unbinder {
  private KoInfoTabGVAdapter.Holder target;

  @UiThread
  public KoInfoTabGVAdapter$Holder_ViewBinding(KoInfoTabGVAdapter.Holder target,
      View source) {
    // The target is kept so unbind() can reach the same holder and detect a repeated call.
    this.target = target;

    // Searches only the cell view passed in. It throws if an id is missing or the view class
    // differs, for example if text_view is not a TextView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    target.mSingerTextView = Utils.findRequiredViewAsType(source, R.id.singer_text_view, "field 'mSingerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoInfoTabGVAdapter.Holder target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mSingerTextView = null;
  }
}
