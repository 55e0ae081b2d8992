/*
 * Keeps the target only between the constructor and unbind; both lookups require the tab_layout
 * and view_pager ids and throw if either is absent or of another type.
 */
package vn.com.welmenia.sctvonline.fragment.ko;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Bound by ButterKnife.bind in the fragment's onCreateView: the tab strip and the pager of its two
 * tabs. unbind() from onDestroyView clears them.
 */
public class KoPlayInfoFragment_ViewBinding implements Unbinder {
  private KoPlayInfoFragment target;

  @UiThread
  public KoPlayInfoFragment_ViewBinding(KoPlayInfoFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind nulls target, so any later call meets the check below and throws instead of
    // clearing fields twice.
    KoPlayInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
