package vn.com.welmenia.sctvonline.model.movie;

import android.support.v4.app.Fragment;

/**
 * One tab of a ViewPager host: the title shown on the tab strip and the fragment created for it in
 * advance.
 */
public class MovieTabViewItem {
    private String title;
    private Fragment fragment;

    public MovieTabViewItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
