/*
 * Connects the quality dialog's list, buttons and title to its fields and clears them again. Each
 * of the four lookups must find a view of the stated type under the source view. unbind drops both
 * the target and its view references.
 */
package vn.com.welmenia.sctvonline.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MyDialog_ViewBinding implements Unbinder {
  private MyDialog target;

  @UiThread
  public MyDialog_ViewBinding(MyDialog target) {
    // Searches the window's decor view, so it only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialog_ViewBinding(MyDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the named type, so a layout
    // lacking any of these four ids fails at bind time rather than at first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding stops referencing the
    // dialog even though it is not reusable.
    this.target = null;

    target.listView = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.titleTextView = null;
  }
}
