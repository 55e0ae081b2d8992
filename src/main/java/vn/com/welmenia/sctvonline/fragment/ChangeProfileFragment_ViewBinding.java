/*
 * Binds ChangeProfileFragment's views from its inflated layout and forwards change-button clicks
 * to its onClick. The constructor assigns each view field by id and fails when a required view is
 * absent or has the wrong type. unbind reverses this and can run only once.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class ChangeProfileFragment_ViewBinding implements Unbinder {
  private ChangeProfileFragment target;

  /**
   * Kept so unbind can detach the click listener attached here.
   */
  private View viewChangeProfile;

  @UiThread
  public ChangeProfileFragment_ViewBinding(final ChangeProfileFragment fragment, View source) {
    target = fragment;

    View view;
    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    fragment.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    fragment.mEditTextUpdateEmail = Utils.findRequiredViewAsType(source, R.id.editText_update_email, "field 'mEditTextUpdateEmail'", EditText.class);
    fragment.mEditTextUpdateUsername = Utils.findRequiredViewAsType(source, R.id.editText_update_username, "field 'mEditTextUpdateUsername'", EditText.class);
    fragment.mTextViewUpdateBirthday = Utils.findRequiredViewAsType(source, R.id.textView_update_birthday, "field 'mTextViewUpdateBirthday'", TextView.class);
    // Fetched first as a plain View so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.button_change_profile, "field 'mButtonChangeProfile' and method 'onClick'");
    fragment.mButtonChangeProfile = Utils.castView(view, R.id.button_change_profile, "field 'mButtonChangeProfile'", Button.class);
    viewChangeProfile = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick();
      }
    });
    fragment.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.group_gender, "field 'mRadioGroup'", RadioGroup.class);
    fragment.mRadioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButton_male, "field 'mRadioButtonMale'", RadioButton.class);
    fragment.mRadioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButton_female, "field 'mRadioButtonFemale'", RadioButton.class);
    fragment.mUpdateAddress = Utils.findRequiredViewAsType(source, R.id.update_address, "field 'mUpdateAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeProfileFragment target = this.target;
    // A second call throws; target is cleared before the fields so that this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's profile callback checks to ignore late responses.
    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mEditTextUpdateEmail = null;
    target.mEditTextUpdateUsername = null;
    target.mTextViewUpdateBirthday = null;
    target.mButtonChangeProfile = null;
    target.mRadioGroup = null;
    target.mRadioButtonMale = null;
    target.mRadioButtonFemale = null;
    target.mUpdateAddress = null;

    viewChangeProfile.setOnClickListener(null);
    viewChangeProfile = null;
  }
}
