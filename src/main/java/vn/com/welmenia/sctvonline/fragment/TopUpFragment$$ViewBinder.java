/*
 * Copies the tab strip and the pager from an inflated TopUpFragment layout into the fragment's
 * fields. It fails with the quoted field name if either id is absent and casts each view to its
 * declared type; unbind sets both fields back to null.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import vn.com.welmenia.sctvonline.R;

public class TopUpFragment$$ViewBinder<T extends vn.com.welmenia.sctvonline.fragment.TopUpFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
