/*
 * Looks up five views of the header layout and stores them in the header holder's fields. On
 * unbind it nulls the same five fields, so the holder no longer refers to those views. unbind may
 * run only once per binding object, and the stored target reference is what records that it has
 * run.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.OpenXWidget;

public class MainFragmentRecycleAdapter$VHHeader_ViewBinding implements Unbinder {
  private MainFragmentRecycleAdapter.VHHeader target;

  @UiThread
  public MainFragmentRecycleAdapter$VHHeader_ViewBinding(MainFragmentRecycleAdapter.VHHeader target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in source and its view to be of the given class, or it
    // throws. The quoted text names the field in that error.
    target.mFrameLayoutSliderBanner = Utils.findRequiredViewAsType(source, R.id.frameLayout_sliderbanner, "field 'mFrameLayoutSliderBanner'", FrameLayout.class);
    target.mFrameLayoutAds = Utils.findRequiredViewAsType(source, R.id.frameLayout_ads, "field 'mFrameLayoutAds'", FrameLayout.class);
    target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mDemoSlider'", SliderLayout.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mPagerIndicator'", PagerIndicator.class);
    target.mAdview = Utils.findRequiredViewAsType(source, R.id.adview, "field 'mAdview'", OpenXWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentRecycleAdapter.VHHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mFrameLayoutSliderBanner = null;
    target.mFrameLayoutAds = null;
    target.mDemoSlider = null;
    target.mPagerIndicator = null;
    target.mAdview = null;
  }
}
