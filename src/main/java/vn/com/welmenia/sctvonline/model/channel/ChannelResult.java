package vn.com.welmenia.sctvonline.model.channel;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class ChannelResult extends GeneralResult {
	private ArrayList<Channel> data;
	private String CATE_LOG_ID;

	/**
	 * @return the cATE_LOG_ID
	 */
	public String getCATE_LOG_ID() {
		// A null value reads as "-10", while ChannelScheduleResult uses "-11" for the same case.
		if (CATE_LOG_ID == null) return "-10";
		return CATE_LOG_ID;
	}

	/**
	 * @return the data
	 */
	public ArrayList<Channel> getData() {
		return data;
	}

	/**
	 * @param cATE_LOG_ID
	 *            the cATE_LOG_ID to set
	 */
	public void setCATE_LOG_ID(String cATE_LOG_ID) {
		CATE_LOG_ID = cATE_LOG_ID;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<Channel> data) {
		this.data = data;
	}

}
