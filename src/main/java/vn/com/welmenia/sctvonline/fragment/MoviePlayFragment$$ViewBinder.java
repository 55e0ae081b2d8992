/*
 * Looks up MoviePlayFragment's view pager and tab layout by resource id, failing the bind if
 * either is missing from the layout. Unbind sets both fields to null, so later posted work finds
 * null fields instead of the old views.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class MoviePlayFragment$$ViewBinder<T extends MoviePlayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.view_pager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mViewpager = null;
    target.mTabLayout = null;
  }
}
