/*
 * Binds ForgotPasswordFragment's progress bar, alert text, mobile field and reset button from the
 * inflated layout, and routes button clicks to the fragment's onClick. The fragment creates this
 * binding through ButterKnife.bind in onCreateView and calls unbind in onDestroyView. unbind nulls
 * the fragment's view fields and removes the click listener, so it can run only once.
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

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View buttonResetPassView;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'mEditTextMobile'", EditText.class);
    // The raw View is looked up first so it can be kept in buttonResetPassView for listener
    // removal; it is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.button_reset_pass, "field 'mButtonResetPass' and method 'onClick'");
    target.mButtonResetPass = Utils.castView(view, R.id.button_reset_pass, "field 'mButtonResetPass'", Button.class);
    buttonResetPassView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been processed, so a double tap triggers one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextMobile = null;
    target.mButtonResetPass = null;

    // Removing the listener stops the button from keeping a reference to the fragment after the
    // view is destroyed.
    buttonResetPassView.setOnClickListener(null);
    buttonResetPassView = null;
  }
}
