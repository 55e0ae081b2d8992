/*
 * Connects the share dialog's three text views to its fields and later clears them. The
 * constructor looks each view up by id in a source view and fails if one is missing or of the
 * wrong type. unbind nulls the fields so the dialog no longer holds the views.
 */
package vn.com.welmenia.sctvonline.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MyDialogShare_ViewBinding implements Unbinder {
  private MyDialogShare target;

  @UiThread
  public MyDialogShare_ViewBinding(MyDialogShare target) {
    // Searches the window's decor view, so it only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogShare_ViewBinding(MyDialogShare target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view is not a
    // TextView.
    target.shareContactView = Utils.findRequiredViewAsType(source, R.id.share_contact, "field 'shareContactView'", TextView.class);
    target.shareFacebookView = Utils.findRequiredViewAsType(source, R.id.share_facebook, "field 'shareFacebookView'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogShare target = this.target;
    // A second unbind is an error, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareContactView = null;
    target.shareFacebookView = null;
    target.buttonCancel = null;
  }
}
