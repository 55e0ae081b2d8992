/*
 * Copies the required views from a ChangeProductVerifyOTPFragment's inflated layout into that
 * fragment's fields, including the OTP edit text. Verify-button taps go to the fragment's onClick
 * through a debouncing listener, which drops rapid repeat taps. unbind reverses the binding once,
 * and a second call throws.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class ChangeProductVerifyOTPFragment_ViewBinding implements Unbinder {
  private ChangeProductVerifyOTPFragment target;

  /**
   * Keeps the button view after its field is cleared so that unbind can detach the listener.
   */
  private View view2131296373;

  @UiThread
  public ChangeProductVerifyOTPFragment_ViewBinding(final ChangeProductVerifyOTPFragment target,
      View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextVerifyOtp = Utils.findRequiredViewAsType(source, R.id.editText_verify_otp, "field 'mEditTextVerifyOtp'", EditText.class);
    // The message names both the field and the onClick method, so a missing button is reported as
    // a failure for both bindings.
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'mButtonVerify' and method 'onClick'");
    target.mButtonVerify = Utils.castView(view, R.id.button_verify, "field 'mButtonVerify'", Button.class);
    view2131296373 = view;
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
    ChangeProductVerifyOTPFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextVerifyOtp = null;
    target.mButtonVerify = null;

    // Detaching the listener drops its reference to the fragment, so taps after unbinding no
    // longer reach onClick.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
