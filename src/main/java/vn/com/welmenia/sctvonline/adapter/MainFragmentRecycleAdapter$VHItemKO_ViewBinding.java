/*
 * Binds a KO row holder's title text, inner horizontal list, category image and clickable category
 * layout, and nulls all four again on unbind. One binding object serves one holder and can be
 * unbound only once.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MainFragmentRecycleAdapter$VHItemKO_ViewBinding implements Unbinder {
  private MainFragmentRecycleAdapter.VHItemKO target;

  @UiThread
  public MainFragmentRecycleAdapter$VHItemKO_ViewBinding(MainFragmentRecycleAdapter.VHItemKO target,
      View source) {
    this.target = target;

    // Each view must exist under its id and be of the stated class, or the lookup throws and names
    // the field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.group_image_view, "field 'mImageView'", ImageView.class);
    target.mCateLayout = Utils.findRequiredViewAsType(source, R.id.cate_layout, "field 'mCateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentRecycleAdapter.VHItemKO target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call throws at the check above.
    this.target = null;

    target.mTextView = null;
    target.mRecycleView = null;
    target.mImageView = null;
    target.mCateLayout = null;
  }
}
