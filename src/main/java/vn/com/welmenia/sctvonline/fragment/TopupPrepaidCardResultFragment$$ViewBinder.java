/*
 * Binds the progress bar, alert text and both buttons of TopupPrepaidCardResultFragment's layout
 * to its fields, and sends taps on button_charge to onChargeClick and on button_to_home to
 * onReturnHomeClick. unbind nulls all four fields, so they are usable only between
 * ButterKnife.bind and ButterKnife.unbind.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vn.com.welmenia.sctvonline.R;

public class TopupPrepaidCardResultFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.TopupPrepaidCardResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.textView_alert, "field 'mTextViewAlert'");
    target.mTextViewAlert = finder.castView(view, R.id.textView_alert, "field 'mTextViewAlert'");
    // The description names both the field and the click method, so a missing id reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.button_charge, "field 'mButtonCharge' and method 'onChargeClick'");
    target.mButtonCharge = finder.castView(view, R.id.button_charge, "field 'mButtonCharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onChargeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_to_home, "field 'mButtonToHome' and method 'onReturnHomeClick'");
    target.mButtonToHome = finder.castView(view, R.id.button_to_home, "field 'mButtonToHome'");
    // Each button gets its own DebouncingOnClickListener, which drops a tap arriving before the
    // previously accepted tap has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View v) {
          target.onReturnHomeClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mButtonCharge = null;
    target.mButtonToHome = null;
  }
}
