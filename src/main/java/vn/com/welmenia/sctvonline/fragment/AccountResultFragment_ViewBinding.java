/*
 * Binds the alert text and the continue button of AccountResultFragment and routes the button's
 * clicks to its onClick. The button view is kept so unbind can take the listener off again.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class AccountResultFragment_ViewBinding implements Unbinder {
  private AccountResultFragment target;

  private View buttonContinuteView;

  @UiThread
  public AccountResultFragment_ViewBinding(final AccountResultFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_continute, "field 'mButtonContinute' and method 'onClick'");
    target.mButtonContinute = Utils.castView(view, R.id.button_continute, "field 'mButtonContinute'", Button.class);
    buttonContinuteView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap runs
    // onClick once.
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
    AccountResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAlert = null;
    target.mButtonContinute = null;

    // Removing the listener lets the view drop its reference to the fragment.
    buttonContinuteView.setOnClickListener(null);
    buttonContinuteView = null;
  }
}
