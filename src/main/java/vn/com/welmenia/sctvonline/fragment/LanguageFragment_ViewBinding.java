/*
 * Binds LanguageFragment's progress bar, list view and change-language button from the given root
 * view. Taps on that button go to the fragment's onClick(), which opens the confirmation dialog.
 * unbind() nulls the three fields and removes the button listener; a second call throws
 * IllegalStateException.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  /**
   * Held so unbind() can detach the click listener, which keeps a reference to target.
   */
  private View view2131296351;

  @UiThread
  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // One lookup serves both the field and the listener; a missing id fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.button_change_language, "field 'mButtonChangeLanguage' and method 'onClick'");
    target.mButtonChangeLanguage = Utils.castView(view, R.id.button_change_language, "field 'mButtonChangeLanguage'", Button.class);
    view2131296351 = view;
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
    LanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mListView = null;
    target.mButtonChangeLanguage = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
