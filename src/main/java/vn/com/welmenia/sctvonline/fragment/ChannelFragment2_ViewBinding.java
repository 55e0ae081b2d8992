/*
 * Binds the three annotated views of ChannelFragment2 to its fields by id when the fragment calls
 * ButterKnife.bind, failing in findRequiredViewAsType when a view is missing or has another type.
 * unbind clears those fields again.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

public class ChannelFragment2_ViewBinding implements Unbinder {
  private ChannelFragment2 target;

  @UiThread
  public ChannelFragment2_ViewBinding(ChannelFragment2 target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVideoFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_framelayout, "field 'mVideoFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment2 target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTabLayout = null;
    target.mVideoFrameLayout = null;
  }
}
