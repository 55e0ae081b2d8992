/*
 * Binds MovieFragment's ViewPager and TabLayout fields to the views with ids view_pager and
 * tab_layout inside the given source view, and clears them again on unbind. Build it after the
 * layout is inflated. Unbind works once: a second call finds target null and throws.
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
public class MovieFragment_ViewBinding implements Unbinder {
    private MovieFragment target;

    @UiThread
    public MovieFragment_ViewBinding(MovieFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws IllegalStateException here, with the
        // quoted field name in its message.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MovieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.mTabLayout = null;
    }
}
