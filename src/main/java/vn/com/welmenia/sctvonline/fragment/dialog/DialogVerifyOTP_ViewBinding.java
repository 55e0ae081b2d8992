/*
 * Binds DialogVerifyOTP's four view fields from a given root view. Clicks on both the verify and
 * the cancel button go to the dialog's single onClick, which tells them apart by view id. The
 * fields and listeners stay in place until unbind, which clears them all and may run only once.
 */
package vn.com.welmenia.sctvonline.fragment.dialog;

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

public class DialogVerifyOTP_ViewBinding implements Unbinder {
    private DialogVerifyOTP target;

    /**
     * Holds the cancel button and, on the next line, the verify button, so that unbind can remove
     * their listeners.
     */
    private View view2131296350;
    private View view2131296373;

    @UiThread
    public DialogVerifyOTP_ViewBinding(final DialogVerifyOTP target, View source) {
        this.target = target;

        View view;
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
        target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
        target.mEditTextVerifyOTP = Utils.findRequiredViewAsType(source, R.id.editText_verify_otp, "field 'mEditTextVerifyOTP'", EditText.class);
        // The verify button is looked up once and used twice: it is cast into mButtonVerify and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.button_verify, "field 'mButtonVerify' and method 'onClick'");
        // castView throws if the view is not a Button, and the exception message names the field.
        target.mButtonVerify = Utils.castView(view, R.id.button_verify, "field 'mButtonVerify'", Button.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is passed on so that onClick can switch on its id; the cancel listener below
                // does the same.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onClick'");
        view2131296350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogVerifyOTP target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mTextViewAlert = null;
        target.mEditTextVerifyOTP = null;
        target.mButtonVerify = null;

        // Removing both listeners lets the buttons release the anonymous listeners that hold
        // target.
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
    }
}
