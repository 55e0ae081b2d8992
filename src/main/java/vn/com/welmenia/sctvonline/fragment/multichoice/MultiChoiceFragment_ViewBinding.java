/*
 * Connects MultiChoiceFragment's view fields to the views of an inflated layout and later clears
 * them again. The constructor looks up each view by resource id under the given root view and
 * assigns it to the matching fragment field. unbind sets all those fields back to null and drops
 * its fragment reference, so it can be called only once.
 */
package vn.com.welmenia.sctvonline.fragment.multichoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Implements ButterKnife's Unbinder, so this object is what the owner calls to release the views.
 */
public class MultiChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a second
   * call.
   */
  private MultiChoiceFragment target;

  @UiThread
  public MultiChoiceFragment_ViewBinding(MultiChoiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.txtNumberLeft = Utils.findRequiredViewAsType(source, R.id.txtNumberLeft, "field 'txtNumberLeft'", TextView.class);
    // The field name and the id differ here: txtNumberMiddle is read from R.id.txtMiddle, so
    // renaming either side means changing this line too.
    target.txtNumberMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtNumberMiddle'", TextView.class);
    target.txtNumberRight = Utils.findRequiredViewAsType(source, R.id.txtNumberRight, "field 'txtNumberRight'", TextView.class);
    target.txtQuestionContent = Utils.findRequiredViewAsType(source, R.id.txtQuestionContent, "field 'txtQuestionContent'", TextView.class);
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layoutConfirm, "field 'layoutConfirm'", LinearLayout.class);
    target.listViewCheckBox = Utils.findRequiredViewAsType(source, R.id.listViewCheckBoxButton, "field 'listViewCheckBox'", ListView.class);
    target.listViewRadioButton = Utils.findRequiredViewAsType(source, R.id.listviewRadioButton, "field 'listViewRadioButton'", ListView.class);
    // The ids spelled linerLayoutGame and linerCountDown are the layout's own ids and must match
    // it exactly as written.
    target.linearLayoutGame = Utils.findRequiredViewAsType(source, R.id.linerLayoutGame, "field 'linearLayoutGame'", LinearLayout.class);
    target.txtNoQuestion = Utils.findRequiredViewAsType(source, R.id.textViewNoQuestion, "field 'txtNoQuestion'", TextView.class);
    target.linearLayoutCountDown = Utils.findRequiredViewAsType(source, R.id.linerCountDown, "field 'linearLayoutCountDown'", LinearLayout.class);
    target.progressBarHours = Utils.findRequiredViewAsType(source, R.id.progressBarCircleHours, "field 'progressBarHours'", ProgressBar.class);
    target.txtTimeHours = Utils.findRequiredViewAsType(source, R.id.textViewTimeHours, "field 'txtTimeHours'", TextView.class);
    target.progressBarCircleMinute = Utils.findRequiredViewAsType(source, R.id.progressBarCircleMinute, "field 'progressBarCircleMinute'", ProgressBar.class);
    target.txtTimeMinute = Utils.findRequiredViewAsType(source, R.id.textViewTimeMinute, "field 'txtTimeMinute'", TextView.class);
    target.progressBarCircleSeconds = Utils.findRequiredViewAsType(source, R.id.progressBarCircleSeconds, "field 'progressBarCircleSeconds'", ProgressBar.class);
    target.txtTimeSeconds = Utils.findRequiredViewAsType(source, R.id.textViewTimeSeconds, "field 'txtTimeSeconds'", TextView.class);
    target.txtShowMessageCountDown = Utils.findRequiredViewAsType(source, R.id.textViewShowMessageCountDown, "field 'txtShowMessageCountDown'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the fragment's fields are still
    // reached through the copy.
    MultiChoiceFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view tree after its view is
    // destroyed; code that touches these fields afterwards gets a NullPointerException.
    target.txtNumberLeft = null;
    target.txtNumberMiddle = null;
    target.txtNumberRight = null;
    target.txtQuestionContent = null;
    target.layoutConfirm = null;
    target.listViewCheckBox = null;
    target.listViewRadioButton = null;
    target.linearLayoutGame = null;
    target.txtNoQuestion = null;
    target.linearLayoutCountDown = null;
    target.progressBarHours = null;
    target.txtTimeHours = null;
    target.progressBarCircleMinute = null;
    target.txtTimeMinute = null;
    target.progressBarCircleSeconds = null;
    target.txtTimeSeconds = null;
    target.txtShowMessageCountDown = null;
    target.progressBar = null;
  }
}
