/*
 * Fills MoviePlayFragment's mTabLayout and mViewpager from the views with ids tab_layout and
 * view_pager, and clears both on unbind. Build it on the UI thread once the layout exists. The
 * fields are written directly from this class, so they cannot be private in the fragment.
 */
package vn.com.welmenia.sctvonline.fragment.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.welmenia.sctvonline.R;

/**
 * Assigns the fragment's view fields by id from the inflated layout. unbind clears the same
 * fields.
 */
public class MoviePlayFragment_ViewBinding implements Unbinder {
    private MoviePlayFragment target;

    @UiThread
    public MoviePlayFragment_ViewBinding(MoviePlayFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MoviePlayFragment target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
