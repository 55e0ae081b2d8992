/*
 * Connects TopupPrepaidCardFragment's spinner, pin and serial fields, progress view and charge
 * button to views in its layout by id. It also sends charge-button clicks to the fragment's
 * onClick. Each required lookup fails immediately when the id is absent or the view has another
 * type, so layout and fields must stay in step. unbind reverses everything and is valid once.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class TopupPrepaidCardFragment_ViewBinding implements Unbinder {
  private TopupPrepaidCardFragment target;

  /**
   * Held separately from the fragment field so the listener can still be removed after unbind has
   * nulled mButtonCharge.
   */
  private View chargeButtonView;

  @UiThread
  public TopupPrepaidCardFragment_ViewBinding(final TopupPrepaidCardFragment fragment,
      View source) {
    this.target = fragment;

    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    fragment.mSpinnerTelco = Utils.findRequiredViewAsType(source, R.id.spinner_telco, "field 'mSpinnerTelco'", Spinner.class);
    fragment.mEditTextPinCode = Utils.findRequiredViewAsType(source, R.id.editText_pin_code, "field 'mEditTextPinCode'", EditText.class);
    fragment.mEditTextSerial = Utils.findRequiredViewAsType(source, R.id.editText_serial, "field 'mEditTextSerial'", EditText.class);
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    View view = Utils.findRequiredView(source, R.id.button_charge_prepaid_card, "field 'mButtonCharge' and method 'onClick'");
    fragment.mButtonCharge = Utils.castView(view, R.id.button_charge_prepaid_card, "field 'mButtonCharge'", Button.class);
    chargeButtonView = view;
    // Debouncing drops a second click that lands before the listener resets, so a double tap opens
    // the result screen only once.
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
    TopupPrepaidCardFragment target = this.target;
    // target doubles as the "already unbound" flag: null means unbind has run and another call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSpinnerTelco = null;
    target.mEditTextPinCode = null;
    target.mEditTextSerial = null;
    target.mButtonCharge = null;

    // Detaching the listener breaks the link from the button back to the fragment captured in the
    // anonymous class.
    chargeButtonView.setOnClickListener(null);
    chargeButtonView = null;
  }
}
