/*
 * Binds MyDialogKoQueue's two buttons and routes their clicks to its onViewClicked, and can undo
 * both. Each button is found by ID, checked to be a Button, stored on the dialog and given a
 * debouncing click listener. The views are also kept here so unbind can remove those listeners.
 */
package vn.com.welmenia.sctvonline.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MyDialogKoQueue_ViewBinding implements Unbinder {
  private MyDialogKoQueue target;

  private View buttonPlayNowView;
  private View buttonAddQueueView;

  @UiThread
  public MyDialogKoQueue_ViewBinding(MyDialogKoQueue target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogKoQueue_ViewBinding(final MyDialogKoQueue target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_play_now, "field 'buttonPlayNow' and method 'onViewClicked'");
    target.buttonPlayNow = Utils.castView(view, R.id.button_play_now, "field 'buttonPlayNow'", Button.class);
    buttonPlayNowView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_queue, "field 'buttonAddQueue' and method 'onViewClicked'");
    target.buttonAddQueue = Utils.castView(view, R.id.button_add_queue, "field 'buttonAddQueue'", Button.class);
    buttonAddQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogKoQueue target = this.target;
    // A second unbind throws. The first clears the fields and detaches both listeners, so the
    // buttons no longer hold the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonPlayNow = null;
    target.buttonAddQueue = null;

    buttonPlayNowView.setOnClickListener(null);
    buttonPlayNowView = null;
    buttonAddQueueView.setOnClickListener(null);
    buttonAddQueueView = null;
  }
}
