/*
 * Binds TopupBankingChooseBankFragment's progress view and bank list from a view tree by id, and
 * unbind clears both fields.
 */
package vn.com.welmenia.sctvonline.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.AutofitRecyclerView;

public class TopupBankingChooseBankFragment_ViewBinding implements Unbinder {
  private TopupBankingChooseBankFragment target;

  @UiThread
  public TopupBankingChooseBankFragment_ViewBinding(TopupBankingChooseBankFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not a ProgressView; the same holds for the
    // recycler view below.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.mRecyclerViewBank = Utils.findRequiredViewAsType(source, R.id.recyclerView_bank, "field 'mRecyclerViewBank'", AutofitRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupBankingChooseBankFragment target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerViewBank = null;
  }
}
