/*
 * Wires the register form's views into a RegisterFragment and later clears them. The constructor
 * looks up each view by id under the given root view and assigns it, cast to the expected widget
 * type, to the matching field of the fragment. unbind sets the same fields back to null and drops
 * the fragment reference. The constructor must run before unbind, and unbind may run only once per
 * instance.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is null after unbind, which is how a second unbind
     * is detected.
     */
    private RegisterFragment target;

    /**
     * Every lookup is required: if an id is missing under source or its view has another type,
     * ButterKnife's Utils throws with the field named in the description string. A layout that
     * lacks one of these sixteen views therefore fails here rather than leaving a null field to
     * surface later.
     */
    @UiThread
    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        this.target = target;

        // The description string only feeds the error message; the id must exist in the inflated
        // layout, e.g. R.id.login_form ends up in mLinearlayout.
        target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'mLinearlayout'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
        target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
        target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'mEditTextMobile'", EditText.class);
        target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEditTextPassword'", EditText.class);
        target.mEditTextRetypePassword = Utils.findRequiredViewAsType(source, R.id.editText_retype_password, "field 'mEditTextRetypePassword'", EditText.class);
        target.mButtonRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'mButtonRegister'", Button.class);
        target.policyTextView = Utils.findRequiredViewAsType(source, R.id.policy_text_view, "field 'policyTextView'", TextView.class);
        target.policyCheckbox = Utils.findRequiredViewAsType(source, R.id.policy_check_box, "field 'policyCheckbox'", CheckBox.class);
        target.mEditTextFullname = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'mEditTextFullname'", EditText.class);
        target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'mEditTextEmail'", EditText.class);
        target.genDerGroup = Utils.findRequiredViewAsType(source, R.id.group_gender, "field 'genDerGroup'", RadioGroup.class);
        target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButton_male, "field 'radioButtonMale'", RadioButton.class);
        target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButton_female, "field 'radioButtonFemale'", RadioButton.class);
        target.mTextViewBirthday = Utils.findRequiredViewAsType(source, R.id.textViewdateTime, "field 'mTextViewBirthday'", TextView.class);
        target.mAddressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'mAddressCity'", TextView.class);
    }

    /**
     * Nulls every field the constructor set, so the fragment stops referencing the views of a
     * destroyed layout; an override must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, through the local copy, so this instance counts as
        // unbound from this point on.
        this.target = null;

        target.mLinearlayout = null;
        target.mProgressBar = null;
        target.mTextViewAlert = null;
        target.mEditTextMobile = null;
        target.mEditTextPassword = null;
        target.mEditTextRetypePassword = null;
        target.mButtonRegister = null;
        target.policyTextView = null;
        target.policyCheckbox = null;
        target.mEditTextFullname = null;
        target.mEditTextEmail = null;
        target.genDerGroup = null;
        target.radioButtonMale = null;
        target.radioButtonFemale = null;
        target.mTextViewBirthday = null;
        target.mAddressCity = null;
    }
}
