/*
 * Connects MyDialog3's list, buttons, title, loading area, spinner and error text fields to the
 * views of its inflated layout, and clears them again on unbind. Each lookup demands a view with
 * that ID and type. A layout without one of them fails as soon as binding runs.
 */
package vn.com.welmenia.sctvonline.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MyDialog3_ViewBinding implements Unbinder {
  private MyDialog3 target;

  @UiThread
  public MyDialog3_ViewBinding(MyDialog3 target) {
    // With only the dialog given, the search root is its window's decor view, which holds the
    // content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialog3_ViewBinding(MyDialog3 target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTextView'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'errorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialog3 target = this.target;
    // Clearing target first makes unbind single-use: a repeated call throws rather than touching
    // the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.titleTextView = null;
    target.loadingLayout = null;
    target.progressBar = null;
    target.errorTextView = null;
  }
}
