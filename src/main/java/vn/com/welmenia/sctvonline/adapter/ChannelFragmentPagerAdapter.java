/*
 * Backs a view pager whose pages and tab titles come from a list of ChannelTabViewItem entries,
 * one page per entry. getItem hands back the fragment each entry already holds rather than
 * building one, and getPageTitle returns that entry's title.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.channel.ChannelTabViewItem;

public class ChannelFragmentPagerAdapter extends FragmentPagerAdapter{
    private ArrayList<ChannelTabViewItem> mData;

    public ChannelFragmentPagerAdapter(FragmentManager fm, ArrayList<ChannelTabViewItem> data) {
        super(fm);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }
}
