/*
 * Binds the progress bar, alert text, OTP input and verify button of a
 * ChangeServiceVerifyOTPFragment from its inflated layout. Verify-button taps go to onClick, which
 * reads the OTP and starts verification. unbind clears all of it when the fragment's view is
 * destroyed.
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

public class ChangeServiceVerifyOTPFragment_ViewBinding implements Unbinder {
  private ChangeServiceVerifyOTPFragment target;

  private View view2131296373;

  @UiThread
  public ChangeServiceVerifyOTPFragment_ViewBinding(final ChangeServiceVerifyOTPFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field when the layout lacks this id or holds a different
    // view type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextVerifyOTP = Utils.findRequiredViewAsType(source, R.id.editText_verify_otp, "field 'mEditTextVerifyOTP'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'mButtonVerify' and method 'onClick'");
    target.mButtonVerify = Utils.castView(view, R.id.button_verify, "field 'mButtonVerify'", Button.class);
    // Held so that unbind can remove the click listener from the same view.
    view2131296373 = view;
    // Debouncing keeps a quick double tap from starting two verification requests.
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
    ChangeServiceVerifyOTPFragment target = this.target;
    // Guards against a second unbind, once target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextVerifyOTP = null;
    target.mButtonVerify = null;

    // Removing the listener keeps the button from calling the fragment after release.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
