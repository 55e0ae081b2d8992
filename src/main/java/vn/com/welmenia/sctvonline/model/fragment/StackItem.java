package vn.com.welmenia.sctvonline.model.fragment;

import android.support.v4.app.Fragment;

/**
 * One entry of an activity's own fragment stack: the fragment and the tag it was shown with.
 */
public class StackItem {
    private Fragment fragment;
    private String tag;

    public StackItem(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }
}
