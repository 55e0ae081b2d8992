/*
 * Wires the progress bar, alert text and charge button of TopupPrepaidCardFragment2's layout to
 * its fields, and routes taps on the charge button to the fragment's onClick. bind runs when the
 * fragment calls ButterKnife.bind in onCreateView, and unbind clears the same fields when
 * ButterKnife.unbind runs in onDestroyView, so the fields are null outside that window.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.com.welmenia.sctvonline.R;

public class TopupPrepaidCardFragment2$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.TopupPrepaidCardFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every one of these ids must exist there.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.textView_alert, "field 'mTextViewAlert'");
    target.mTextViewAlert = finder.castView(view, R.id.textView_alert, "field 'mTextViewAlert'");
    view = finder.findRequiredView(source, R.id.button_charge_prepaid_card, "field 'mButtonChargePrepaidCard' and method 'onClick'");
    target.mButtonChargePrepaidCard = finder.castView(view, R.id.button_charge_prepaid_card, "field 'mButtonChargePrepaidCard'");
    // DebouncingOnClickListener drops a tap that arrives before the previously accepted one has
    // been handled, which limits double payment requests from quick double taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mButtonChargePrepaidCard = null;
  }
}
