/*
 * Binds MultiChoiceResultFragment's button and two text views from a view tree by id, and unbind
 * nulls them again.
 */
package vn.com.welmenia.sctvonline.fragment.multichoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MultiChoiceResultFragment_ViewBinding implements Unbinder {
  private MultiChoiceResultFragment target;

  @UiThread
  public MultiChoiceResultFragment_ViewBinding(MultiChoiceResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all three ids.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.txtCountCorrect = Utils.findRequiredViewAsType(source, R.id.txtCountCorrect, "field 'txtCountCorrect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiChoiceResultFragment target = this.target;
    // A second call to unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.txtResult = null;
    target.txtCountCorrect = null;
  }
}
