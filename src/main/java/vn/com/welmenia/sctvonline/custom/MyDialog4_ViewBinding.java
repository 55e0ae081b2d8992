/*
 * Connects MyDialog4's view fields, including the search box and its underline, to the views of
 * the inflated full-screen layout, and clears them on unbind. Every lookup requires its ID to be
 * present, and all but the underline also require a specific view type. A layout missing any of
 * them fails at bind time.
 */
package vn.com.welmenia.sctvonline.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MyDialog4_ViewBinding implements Unbinder {
  private MyDialog4 target;

  @UiThread
  public MyDialog4_ViewBinding(MyDialog4 target) {
    // With only the dialog given, lookups start from its window's decor view, which holds the
    // content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialog4_ViewBinding(MyDialog4 target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTextView'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'errorTextView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The underline is only shown or hidden, so it is looked up as a plain View with no type
    // check.
    target.lineSearchView = Utils.findRequiredView(source, R.id.line_search, "field 'lineSearchView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialog4 target = this.target;
    // target is nulled before the fields, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.titleTextView = null;
    target.loadingLayout = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.editText = null;
    target.lineSearchView = null;
  }
}
