package vn.com.welmenia.sctvonline.model.channel;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class ChannelDateNowResult extends GeneralResult {
	private ArrayList<ChannelDateNow> data;

	/**
	 * @return the data
	 */
	public ArrayList<ChannelDateNow> getData() {
		// Returns null when no data was set, so check before iterating.
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<ChannelDateNow> data) {
		this.data = data;
	}
}
