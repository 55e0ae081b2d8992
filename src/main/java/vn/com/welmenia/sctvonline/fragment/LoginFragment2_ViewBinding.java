/*
 * Binds the nine views of LoginFragment2's layout into its fields: the form container, progress
 * bar, alert text, the mobile and password inputs and four buttons. No click listeners are
 * attached here, because LoginFragment2.init() registers the fragment itself on those views.
 * unbind() clears every field and can run only once, since a second call finds target null and
 * throws.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class LoginFragment2_ViewBinding implements Unbinder {
  private LoginFragment2 target;

  @UiThread
  public LoginFragment2_ViewBinding(LoginFragment2 target, View source) {
    this.target = target;

    // Each lookup fails with its quoted field description if the id is missing from the layout or
    // the view has a different type, so the layout must keep all nine ids.
    target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'mLinearlayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'mEditTextMobile'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEditTextPassword'", EditText.class);
    target.mButtonSignIn = Utils.findRequiredViewAsType(source, R.id.button_sign_in, "field 'mButtonSignIn'", Button.class);
    target.mButtonForgotPassword = Utils.findRequiredViewAsType(source, R.id.button_forgot_password, "field 'mButtonForgotPassword'", Button.class);
    target.mButtonRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'mButtonRegister'", Button.class);
    target.mButtonFacbook = Utils.findRequiredViewAsType(source, R.id.button_sign_in_with_facebook, "field 'mButtonFacbook'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    target.mLinearlayout = null;
    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextMobile = null;
    target.mEditTextPassword = null;
    target.mButtonSignIn = null;
    target.mButtonForgotPassword = null;
    target.mButtonRegister = null;
    target.mButtonFacbook = null;
  }
}
