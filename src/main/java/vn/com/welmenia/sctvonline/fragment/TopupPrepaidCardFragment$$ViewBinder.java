/*
 * Binds the progress bar, operator spinner, PIN and serial fields, and charge button of
 * TopupPrepaidCardFragment. Taps on the charge button go through a debouncing listener to the
 * fragment's onClick. findRequiredView throws when an id is absent from the inflated layout, and
 * unbind sets the same five fields back to null.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.com.welmenia.sctvonline.R;

public class TopupPrepaidCardFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.TopupPrepaidCardFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.spinner_telco, "field 'mSpinnerTelco'");
        target.mSpinnerTelco = finder.castView(view, R.id.spinner_telco, "field 'mSpinnerTelco'");
        view = finder.findRequiredView(source, R.id.editText_pin_code, "field 'mEditTextPinCode'");
        target.mEditTextPinCode = finder.castView(view, R.id.editText_pin_code, "field 'mEditTextPinCode'");
        view = finder.findRequiredView(source, R.id.editText_serial, "field 'mEditTextSerial'");
        target.mEditTextSerial = finder.castView(view, R.id.editText_serial, "field 'mEditTextSerial'");
        // The method bound here is named onClick. Renaming it in the fragment requires the call
        // below to change as well.
        view = finder.findRequiredView(source, R.id.button_charge_prepaid_card, "field 'mButtonCharge' and method 'onClick'");
        target.mButtonCharge = finder.castView(view, R.id.button_charge_prepaid_card, "field 'mButtonCharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Called from the fragment's onDestroyView, so these views are not used after the view is
        // gone.
        target.mProgressBar = null;
        target.mSpinnerTelco = null;
        target.mEditTextPinCode = null;
        target.mEditTextSerial = null;
        target.mButtonCharge = null;
    }
}
