/*
 * Connects ChangeProductResultFragment's annotated fields to views in its layout and routes taps
 * on the continue button to the fragment's onClick. The constructor resolves each required view by
 * id and expected type, and it keeps the button so its listener can be detached. unbind nulls
 * every field and that listener, and it throws IllegalStateException if it is called a second
 * time.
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

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class ChangeProductResultFragment_ViewBinding implements Unbinder {
  private ChangeProductResultFragment target;

  /**
   * Held only so unbind can remove the click listener from this exact view.
   */
  private View view2131296362;

  @UiThread
  public ChangeProductResultFragment_ViewBinding(final ChangeProductResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewAlert = Utils.findRequiredViewAsType(source, R.id.textView_alert, "field 'mTextViewAlert'", TextView.class);
    target.mTextViewProduct = Utils.findRequiredViewAsType(source, R.id.textView_product, "field 'mTextViewProduct'", TextView.class);
    target.mTextViewExpireDate = Utils.findRequiredViewAsType(source, R.id.textView_expire_date, "field 'mTextViewExpireDate'", TextView.class);
    target.mTextViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_money, "field 'mTextViewMoney'", TextView.class);
    // A single lookup gives the view used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.button_continute, "field 'mButtonContinute' and method 'onClick'");
    target.mButtonContinute = Utils.castView(view, R.id.button_continute, "field 'mButtonContinute'", Button.class);
    view2131296362 = view;
    // Repeated fast taps are filtered by the debouncing listener before onClick runs.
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
    ChangeProductResultFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewAlert = null;
    target.mTextViewProduct = null;
    target.mTextViewExpireDate = null;
    target.mTextViewMoney = null;
    target.mButtonContinute = null;

    // Removing the listener releases the fragment reference held by the anonymous listener.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
