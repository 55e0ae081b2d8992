package vn.com.welmenia.sctvonline.model.channel;

import android.support.v4.app.Fragment;

/**
 * One page of a channel tab pager: the tab title and the fragment shown under it.
 */
public class ChannelTabViewItem {
	private String title;
	private Fragment fragment;

	public ChannelTabViewItem(String title, Fragment fragment) {
		this.title = title;
		this.fragment = fragment;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The pager reads the new title only after its adapter is notified.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public Fragment getFragment() {
		return fragment;
	}
}
