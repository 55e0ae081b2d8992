/*
 * Binds ChangePassFragment's six view fields from a layout and routes clicks on the
 * change-password button to the fragment's onClick; unbind clears the fields and the listener.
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

public class ChangePassFragment_ViewBinding implements Unbinder {
  private ChangePassFragment target;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  private View buttonChangePassView;

  @UiThread
  public ChangePassFragment_ViewBinding(final ChangePassFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mEditTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editText_old_password, "field 'mEditTextOldPassword'", EditText.class);
    target.mEditTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editText_new_password, "field 'mEditTextNewPassword'", EditText.class);
    target.mEditTextReconfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.editText_reconfirm_new_password, "field 'mEditTextReconfirmNewPassword'", EditText.class);
    // The button is looked up once and used for both the field and the listener; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_change_pass, "field 'mButtonChangePass' and method 'onClick'");
    target.mButtonChangePass = Utils.castView(view, R.id.button_change_pass, "field 'mButtonChangePass'", Button.class);
    buttonChangePassView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap runs doChangePass once.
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
    ChangePassFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextOldPassword = null;
    target.mEditTextNewPassword = null;
    target.mEditTextReconfirmNewPassword = null;
    target.mButtonChangePass = null;

    // Removing the listener keeps a late click from calling onClick on a fragment whose view
    // fields are now null.
    buttonChangePassView.setOnClickListener(null);
    buttonChangePassView = null;
  }
}
