/*
 * Fills the package fragment's progress bar, list and change-button fields from the inflated
 * layout, and routes button clicks to the fragment's onClick through a debouncing listener. unbind
 * undoes this by nulling those fields and removing the listener; a second call throws.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class ChangeServicePackageFragment_ViewBinding implements Unbinder {
  private ChangeServicePackageFragment target;

  /**
   * The button is kept so that unbind can detach the click listener from the same view.
   */
  private View view2131296352;

  @UiThread
  public ChangeServicePackageFragment_ViewBinding(final ChangeServicePackageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once as a plain view, then used both to fill the field and to
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.button_change_package, "field 'mButtonChangePackage' and method 'onClick'");
    target.mButtonChangePackage = Utils.castView(view, R.id.button_change_package, "field 'mButtonChangePackage'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeServicePackageFragment target = this.target;
    // target is cleared first, so any later unbind fails fast instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mButtonChangePackage = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
