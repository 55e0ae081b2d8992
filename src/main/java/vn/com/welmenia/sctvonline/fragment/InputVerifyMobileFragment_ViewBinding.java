/*
 * Binds the views of the registration verification layout into InputVerifyMobileFragment's fields
 * and routes button clicks to its onClick, as ButterKnife.bind creates it. The constructor looks
 * up each required view and keeps the button so unbind can detach its listener. unbind clears
 * every bound field and may be called only once.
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

public class InputVerifyMobileFragment_ViewBinding implements Unbinder {
  private InputVerifyMobileFragment target;

  private View view2131296373;

  @UiThread
  public InputVerifyMobileFragment_ViewBinding(final InputVerifyMobileFragment target,
                                               View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent or the view has the wrong
    // type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_verify_code, "field 'mEditTextVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'mButtonVerify' and method 'onClick'");
    target.mButtonVerify = Utils.castView(view, R.id.button_verify, "field 'mButtonVerify'", Button.class);
    view2131296373 = view;
    // The debouncing listener ignores taps that follow too closely, so doVerify is not started
    // twice by a double tap.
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
    InputVerifyMobileFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextVerifyCode = null;
    target.mButtonVerify = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
