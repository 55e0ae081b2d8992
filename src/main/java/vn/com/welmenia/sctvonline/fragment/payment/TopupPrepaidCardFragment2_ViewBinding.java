/*
 * Connects TopupPrepaidCardFragment2's fields to views in its layout and routes charge-button
 * clicks to its onClick. The constructor fills each field by id and fails at once if a required
 * view is missing or has the wrong type. unbind clears the fields and the click listener, and it
 * may run only once per binding.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class TopupPrepaidCardFragment2_ViewBinding implements Unbinder {
  private TopupPrepaidCardFragment2 target;

  /**
   * Kept so unbind can detach the listener from the same button it was set on.
   */
  private View chargeButtonView;

  @UiThread
  public TopupPrepaidCardFragment2_ViewBinding(final TopupPrepaidCardFragment2 fragment,
      View source) {
    this.target = fragment;

    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    fragment.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.button_charge_prepaid_card, "field 'mButtonChargePrepaidCard' and method 'onClick'");
    fragment.mButtonChargePrepaidCard = Utils.castView(view, R.id.button_charge_prepaid_card, "field 'mButtonChargePrepaidCard'", Button.class);
    chargeButtonView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap starts one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupPrepaidCardFragment2 target = this.target;
    // A second unbind throws rather than clearing again, which exposes a duplicate call from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mButtonChargePrepaidCard = null;

    // Removing the listener drops its reference to the fragment, so the button no longer reaches
    // it.
    chargeButtonView.setOnClickListener(null);
    chargeButtonView = null;
  }
}
