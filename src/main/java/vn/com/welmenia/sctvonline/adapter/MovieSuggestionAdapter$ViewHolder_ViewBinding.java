/*
 * Connects the title TextView and nested RecyclerView of a suggestion group row to
 * MovieSuggestionAdapter.ViewHolder. The constructor must run before the holder's fields are used,
 * and unbind may be called only once.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Fills the ViewHolder's title and list fields from the row layout, and clears them in unbind().
 */
public class MovieSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieSuggestionAdapter.ViewHolder target;

  @UiThread
  public MovieSuggestionAdapter$ViewHolder_ViewBinding(MovieSuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCateTitleTextView = Utils.findRequiredViewAsType(source, R.id.cate_title_text_view, "field 'mCateTitleTextView'", TextView.class);
    // The nested RecyclerView must exist in the row layout. If it is missing or has another type,
    // the lookup throws with the field name in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSuggestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTitleTextView = null;
    target.mRecyclerView = null;
  }
}
