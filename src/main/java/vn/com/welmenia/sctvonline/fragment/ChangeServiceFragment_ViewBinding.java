/*
 * Binds ChangeServiceFragment's views from its layout and sends change-service button clicks to
 * the fragment's onClick. The view-service button is bound but gets no listener here. unbind
 * clears every field and the one listener, and throws if called twice.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class ChangeServiceFragment_ViewBinding implements Unbinder {
  private ChangeServiceFragment target;

  /**
   * Kept so unbind can remove the listener set on this button.
   */
  private View viewChangeService;

  @UiThread
  public ChangeServiceFragment_ViewBinding(final ChangeServiceFragment fragment, View source) {
    target = fragment;

    View view;
    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    fragment.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.textView_balance, "field 'mTextViewBalance'", TextView.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_change_service, "field 'mButtonChangeService' and method 'onClick'");
    fragment.mButtonChangeService = Utils.castView(view, R.id.button_change_service, "field 'mButtonChangeService'", Button.class);
    viewChangeService = view;
    // Debounced so a quick double tap does not open the package screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick();
      }
    });
    fragment.mButtonViewService = Utils.findRequiredViewAsType(source, R.id.button_view_service, "field 'mButtonViewService'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeServiceFragment target = this.target;
    // target doubles as the bound flag; clearing it before nulling the fields makes a repeat call
    // fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewBalance = null;
    target.mRecyclerView = null;
    target.mButtonChangeService = null;
    target.mButtonViewService = null;

    viewChangeService.setOnClickListener(null);
    viewChangeService = null;
  }
}
