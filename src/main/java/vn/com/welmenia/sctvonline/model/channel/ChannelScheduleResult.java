package vn.com.welmenia.sctvonline.model.channel;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class ChannelScheduleResult extends GeneralResult {
	/**
	 * Stays null until set, because the getter applies no default.
	 */
	private ArrayList<ChannelSchedule> data;
	private String CATE_LOG_ID;

	/**
	 * Kept as the raw string from the response, with no parsing here.
	 */
	private String timenow;

	/**
	 * @return the data
	 */
	public ArrayList<ChannelSchedule> getData() {
		return data;
	}

	/**
	 * @return the timenow
	 */
	public String getTimenow() {
		return timenow;
	}

	/**
	 * @return the cATE_LOG_ID
	 */
	public String getCATE_LOG_ID() {
		// A null value reads as "-11", distinct from the "-10" that ChannelResult uses.
		if (CATE_LOG_ID == null) return "-11";
		return CATE_LOG_ID;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(ArrayList<ChannelSchedule> data) {
		this.data = data;
	}

	/**
	 * @param timenow
	 *            the timenow to set
	 */
	public void setTimenow(String timenow) {
		this.timenow = timenow;
	}

	/**
	 * @param cATE_LOG_ID
	 *            the cATE_LOG_ID to set
	 */
	public void setCATE_LOG_ID(String cATE_LOG_ID) {
		CATE_LOG_ID = cATE_LOG_ID;
	}

}
