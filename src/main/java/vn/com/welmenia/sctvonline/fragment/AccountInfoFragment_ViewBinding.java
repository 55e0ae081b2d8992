/*
 * Fills the account screen's view fields from its inflated layout in one pass, and empties them in
 * the same order on unbind. The constructor is the only place the fields get a view and unbind is
 * the only place they lose it; a second call to unbind throws instead of clearing twice. The
 * fields cover the balance and its labels, the member, product, expiry, device and stbId rows, the
 * connect and disconnect texts, the list, the progress indicator, the parent layout and the
 * edit-name icon.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import vn.com.welmenia.sctvonline.R;

public class AccountInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have been cleared.
   */
  private AccountInfoFragment target;

  @UiThread
  public AccountInfoFragment_ViewBinding(AccountInfoFragment target, View source) {
    this.target = target;

    target.mTextViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_money, "field 'mTextViewMoney'", TextView.class);
    target.mTextViewMember = Utils.findRequiredViewAsType(source, R.id.textView_member, "field 'mTextViewMember'", TextView.class);
    target.mTextViewProduct = Utils.findRequiredViewAsType(source, R.id.textView_product, "field 'mTextViewProduct'", TextView.class);
    target.mTextViewExpireDate = Utils.findRequiredViewAsType(source, R.id.textView_expire_date, "field 'mTextViewExpireDate'", TextView.class);
    // mTextViewEmail is filled from the textView_name view and cast to EditText, so that id must
    // name an EditText in this layout.
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'mTextViewEmail'", EditText.class);
    target.mTextViewDevice = Utils.findRequiredViewAsType(source, R.id.textView_device, "field 'mTextViewDevice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // ProgressView comes from the rey material widget library, not the platform ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressView.class);
    target.textViewScoin = Utils.findRequiredViewAsType(source, R.id.textView_scoin, "field 'textViewScoin'", TextView.class);
    target.textViewLabelExpireDate = Utils.findRequiredViewAsType(source, R.id.textView_label_expire_date, "field 'textViewLabelExpireDate'", TextView.class);
    target.textViewLabelMoney = Utils.findRequiredViewAsType(source, R.id.textView_label_money, "field 'textViewLabelMoney'", TextView.class);
    target.txtScoinExtra = Utils.findRequiredViewAsType(source, R.id.textView_scoin_extra, "field 'txtScoinExtra'", TextView.class);
    target.txtLabelScoinExtra = Utils.findRequiredViewAsType(source, R.id.textView_label_scoin_extra, "field 'txtLabelScoinExtra'", TextView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentLayout'", LinearLayout.class);
    target.mImageViewEditName = Utils.findRequiredViewAsType(source, R.id.imageView_editName, "field 'mImageViewEditName'", ImageView.class);
    target.stbId = Utils.findRequiredViewAsType(source, R.id.stb_id, "field 'stbId'", TextView.class);
    target.textViewConnect = Utils.findRequiredViewAsType(source, R.id.textView_connect, "field 'textViewConnect'", TextView.class);
    target.textViewDisConnect = Utils.findRequiredViewAsType(source, R.id.textView_disconnect, "field 'textViewDisConnect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before its fields are cleared, so a repeat call hits the null
    // check and throws.
    AccountInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMoney = null;
    target.mTextViewMember = null;
    target.mTextViewProduct = null;
    target.mTextViewExpireDate = null;
    target.mTextViewEmail = null;
    target.mTextViewDevice = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.textViewScoin = null;
    target.textViewLabelExpireDate = null;
    target.textViewLabelMoney = null;
    target.txtScoinExtra = null;
    target.txtLabelScoinExtra = null;
    target.mParentLayout = null;
    target.mImageViewEditName = null;
    target.stbId = null;
    target.textViewConnect = null;
    target.textViewDisConnect = null;
  }
}
