/*
 * Connects TopupBankingFragment to its layout. bind looks up each view by id, casts it to the
 * field's type and assigns it. It also sends taps on the charge button to onChargeClick. unbind
 * clears every field it set so the fragment drops its views. findRequiredView throws when a view
 * id is not in the inflated layout, so the layout must contain all six ids.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.com.welmenia.sctvonline.R;

public class TopupBankingFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.TopupBankingFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.textView_product, "field 'mTextViewProduct'");
        target.mTextViewProduct = finder.castView(view, R.id.textView_product, "field 'mTextViewProduct'");
        view = finder.findRequiredView(source, R.id.textView_alert, "field 'mTextViewAlert'");
        target.mTextViewAlert = finder.castView(view, R.id.textView_alert, "field 'mTextViewAlert'");
        view = finder.findRequiredView(source, R.id.textView_price_to_string, "field 'mTextViewPriceToString'");
        target.mTextViewPriceToString = finder.castView(view, R.id.textView_price_to_string, "field 'mTextViewPriceToString'");
        view = finder.findRequiredView(source, R.id.editText_money, "field 'mEditTextMoney'");
        target.mEditTextMoney = finder.castView(view, R.id.editText_money, "field 'mEditTextMoney'");
        // This view is both stored as a field and given a click listener. The description names
        // the field and the method, so an error message identifies both.
        view = finder.findRequiredView(source, R.id.button_charge_banking, "field 'mButtonChargeBanking' and method 'onChargeClick'");
        target.mButtonChargeBanking = finder.castView(view, R.id.button_charge_banking, "field 'mButtonChargeBanking'");
        // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double
        // tap on charge starts only one payment request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onChargeClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind is called from onDestroyView. After it runs, these fields are null, and callbacks
        // that arrive later must allow for that.
        target.mProgressBar = null;
        target.mTextViewProduct = null;
        target.mTextViewAlert = null;
        target.mTextViewPriceToString = null;
        target.mEditTextMoney = null;
        target.mButtonChargeBanking = null;
    }
}
