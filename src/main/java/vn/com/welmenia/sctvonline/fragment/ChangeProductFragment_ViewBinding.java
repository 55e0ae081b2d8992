/*
 * Connects ChangeProductFragment's annotated fields to views in the inflated layout and routes
 * button taps to its onClick. The constructor looks up each required view by id and type, and it
 * keeps the button view so its listener can be removed later; unbind reverses all of this. The
 * fragment may touch its views only after construction, and unbind may run only once.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class ChangeProductFragment_ViewBinding implements Unbinder {
  private ChangeProductFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same button it was attached to.
   */
  private View view2131296354;

  @UiThread
  public ChangeProductFragment_ViewBinding(final ChangeProductFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mTextViewProduct = Utils.findRequiredViewAsType(source, R.id.textView_product, "field 'mTextViewProduct'", TextView.class);
    target.mTextViewExpireDate = Utils.findRequiredViewAsType(source, R.id.textView_expire_date, "field 'mTextViewExpireDate'", TextView.class);
    target.mTextViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_money, "field 'mTextViewMoney'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // The button is found once as a plain View and then cast to Button, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.button_change_product, "field 'mButtonChangeProduct' and method 'onClick'");
    target.mButtonChangeProduct = Utils.castView(view, R.id.button_change_product, "field 'mButtonChangeProduct'", Button.class);
    view2131296354 = view;
    // The debouncing listener filters rapid repeated taps before calling onClick, which helps
    // against double submissions.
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
    ChangeProductFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextViewProduct = null;
    target.mTextViewExpireDate = null;
    target.mTextViewMoney = null;
    target.mListView = null;
    target.mButtonChangeProduct = null;

    // Detaching the listener drops the view's reference back to the fragment through the anonymous
    // listener.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
