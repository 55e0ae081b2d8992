package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Assigns the song row's poster, name and singer views by id, and clears them again in unbind().
 */
public class KoQueueRecyclerHorizonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KoQueueRecyclerHorizonAdapter.ViewHolder target;

  @UiThread
  public KoQueueRecyclerHorizonAdapter$ViewHolder_ViewBinding(KoQueueRecyclerHorizonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSinger = Utils.findRequiredViewAsType(source, R.id.textView_singer, "field 'mTextViewSinger'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoQueueRecyclerHorizonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextViewTitle = null;
    target.mTextViewSinger = null;
  }
}
