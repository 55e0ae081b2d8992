/*
 * Fills the result fragment's progress bar, balance and alert texts, list and continue-button
 * fields from the inflated layout, and forwards button clicks to the fragment's onClick through a
 * debouncing listener. unbind clears each of these fields and the listener, and throws if the
 * bindings were already cleared.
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

public class ChangeServiceResultFragment_ViewBinding implements Unbinder {
  private ChangeServiceResultFragment target;

  /**
   * The continue button is kept so that unbind can remove its click listener.
   */
  private View view2131296362;

  @UiThread
  public ChangeServiceResultFragment_ViewBinding(final ChangeServiceResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.textView_balance, "field 'mTextViewBalance'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    // The button is looked up once as a plain view, which both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.button_continute, "field 'mButtonContinute' and method 'onClick'");
    target.mButtonContinute = Utils.castView(view, R.id.button_continute, "field 'mButtonContinute'", Button.class);
    view2131296362 = view;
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
    ChangeServiceResultFragment target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing the fragment's
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewBalance = null;
    target.mRecyclerView = null;
    target.mTextViewAlert = null;
    target.mButtonContinute = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
