/*
 * Connects TopupPrepaidCardResultFragment's progress view, alert text and two buttons to its
 * layout by id. Clicks on the charge button go to onChargeClick and clicks on the home button go
 * to onReturnHomeClick. Required lookups fail at once when a view is missing or has the wrong
 * type. unbind nulls the fields, removes both listeners, and may run once.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class TopupPrepaidCardResultFragment_ViewBinding implements Unbinder {
  private TopupPrepaidCardResultFragment target;

  /**
   * Each button's view is kept so unbind can remove its own listener.
   */
  private View chargeButtonView;

  private View homeButtonView;

  @UiThread
  public TopupPrepaidCardResultFragment_ViewBinding(final TopupPrepaidCardResultFragment fragment,
      View source) {
    this.target = fragment;

    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    fragment.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.button_charge, "field 'mButtonCharge' and method 'onChargeClick'");
    fragment.mButtonCharge = Utils.castView(view, R.id.button_charge, "field 'mButtonCharge'", Button.class);
    chargeButtonView = view;
    // The debouncing listener ignores a repeat click that arrives before it resets, so one tap
    // restarts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onChargeClick();
      }
    });
    // The local view variable is reused for the second button; the first button is already held in
    // chargeButtonView.
    view = Utils.findRequiredView(source, R.id.button_to_home, "field 'mButtonToHome' and method 'onReturnHomeClick'");
    fragment.mButtonToHome = Utils.castView(view, R.id.button_to_home, "field 'mButtonToHome'", Button.class);
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onReturnHomeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupPrepaidCardResultFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mButtonCharge = null;
    target.mButtonToHome = null;

    // Both listeners are removed because each anonymous listener holds the fragment.
    chargeButtonView.setOnClickListener(null);
    chargeButtonView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
  }
}
