/*
 * Connects the views of a ChangeServiceVerifyFragment to its fields and sends verify-button taps
 * to the fragment's onClick. unbind undoes each step, so the fragment keeps no view references
 * once its view is gone.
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

public class ChangeServiceVerifyFragment_ViewBinding implements Unbinder {
  private ChangeServiceVerifyFragment target;

  private View view2131296373;

  @UiThread
  public ChangeServiceVerifyFragment_ViewBinding(final ChangeServiceVerifyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextVerifyPassword = Utils.findRequiredViewAsType(source, R.id.editText_verify_password, "field 'mEditTextVerifyPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'mButtonVerify' and method 'onClick'");
    target.mButtonVerify = Utils.castView(view, R.id.button_verify, "field 'mButtonVerify'", Button.class);
    // Kept so that unbind can later detach the listener from this same view.
    view2131296373 = view;
    // Debounced, so several taps in quick succession lead to a single onClick call.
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
    ChangeServiceVerifyFragment target = this.target;
    // A second call fails here rather than running the cleanup again on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextVerifyPassword = null;
    target.mButtonVerify = null;

    // Detaching the listener stops the button from calling back into the released fragment.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
