/*
 * Links MovieSeriesTabGVAdapter.Holder's one text view to the text_view id in a series item layout
 * and releases it again. The constructor fails if that view is absent or is not a TextView, and a
 * second unbind call throws.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class MovieSeriesTabGVAdapter$Holder_ViewBinding implements Unbinder {
  private MovieSeriesTabGVAdapter.Holder target;

  @UiThread
  public MovieSeriesTabGVAdapter$Holder_ViewBinding(MovieSeriesTabGVAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSeriesTabGVAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
