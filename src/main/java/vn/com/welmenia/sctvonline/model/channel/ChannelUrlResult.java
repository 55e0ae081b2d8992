package vn.com.welmenia.sctvonline.model.channel;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class ChannelUrlResult extends GeneralResult {
	private ArrayList<ChannelUrl> data;

	/**
	 * @return the data
	 */
	public ArrayList<ChannelUrl> getData() {
		// Returns null when no data was set, so check before iterating.
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<ChannelUrl> data) {
		this.data = data;
	}
}
