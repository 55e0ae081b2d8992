/*
 * Feeds a ViewPager from a list of MovieTabViewItem, each supplying a ready-made fragment and its
 * tab title by position. The page count is the list size, so the list must be non-null and hold
 * one item per page.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.movie.MovieTabViewItem;

public class MovieFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<MovieTabViewItem> mData;

    public MovieFragmentPagerAdapter(FragmentManager fm, ArrayList<MovieTabViewItem> data) {
        super(fm);
        mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
