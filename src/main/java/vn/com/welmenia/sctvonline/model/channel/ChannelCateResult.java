package vn.com.welmenia.sctvonline.model.channel;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class ChannelCateResult extends GeneralResult {
	private ArrayList<ChannelCate> data;

	/**
	 * @return the data
	 */
	public ArrayList<ChannelCate> getData() {
		// Returns null when no data was set, so check before iterating.
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<ChannelCate> data) {
		this.data = data;
	}

}
