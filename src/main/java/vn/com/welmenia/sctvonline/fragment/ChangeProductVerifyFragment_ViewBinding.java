/*
 * Copies the required views from a ChangeProductVerifyFragment's inflated layout into the
 * fragment's fields and sends verify-button taps to the fragment's onClick through a debouncing
 * listener. The constructor does all the lookups and throws if a required view is missing. unbind
 * clears those fields and detaches the listener, and it can run only once per binding.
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

public class ChangeProductVerifyFragment_ViewBinding implements Unbinder {
  private ChangeProductVerifyFragment target;

  /**
   * Holds the verify button view so that unbind can still remove its click listener after the
   * fragment's mButtonVerify field has been nulled.
   */
  private View view2131296373;

  @UiThread
  public ChangeProductVerifyFragment_ViewBinding(final ChangeProductVerifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextVerifyPassword = Utils.findRequiredViewAsType(source, R.id.editText_verify_password, "field 'mEditTextVerifyPassword'", EditText.class);
    // The button is looked up as a plain View first because the same object serves two roles: it
    // is cast for the field and kept for the listener.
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
    ChangeProductVerifyFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextVerifyPassword = null;
    target.mButtonVerify = null;

    // Removing the listener stops the anonymous class from keeping a reference to the fragment
    // after unbinding.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
