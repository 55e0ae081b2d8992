/*
 * Assigns DevicesFragment's progress bar and RecyclerView from an inflated layout, and clears them
 * again on unbind. ButterKnife.bind in the fragment's onCreateView creates an instance of this
 * class, and the fragment's onDestroyView calls unbind.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class DevicesFragment_ViewBinding implements Unbinder {
  private DevicesFragment target;

  @UiThread
  public DevicesFragment_ViewBinding(DevicesFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this ID or the view has a different type, naming the field in the
    // message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
  }
}
