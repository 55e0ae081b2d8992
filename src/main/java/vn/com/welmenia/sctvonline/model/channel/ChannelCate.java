package vn.com.welmenia.sctvonline.model.channel;

import java.util.ArrayList;

/**
 * A null ID reads as "0", while a null name reads as empty.
 */
public class ChannelCate {
	private String CATE_ID;
	private String CATE_NAME;
	/**
	 * May be null, because its getter applies no default.
	 */
	private ArrayList<Channel> CHANNEL_LIST;

	/**
	 * @return the cATE_ID
	 */
	public String getCATE_ID() {
		if (CATE_ID == null)
			return "0";
		return CATE_ID;
	}

	/**
	 * @return the cATE_NAME
	 */
	public String getCATE_NAME() {
		if (CATE_NAME == null)
			return "";
		return CATE_NAME;
	}

	/**
	 * @return the cHANNEL_LIST
	 */
	public ArrayList<Channel> getCHANNEL_LIST() {
		return CHANNEL_LIST;
	}

	/**
	 * @param cATE_ID
	 *            the cATE_ID to set
	 */
	public void setCATE_ID(String cATE_ID) {
		CATE_ID = cATE_ID;
	}

	/**
	 * @param cATE_NAME
	 *            the cATE_NAME to set
	 */
	public void setCATE_NAME(String cATE_NAME) {
		CATE_NAME = cATE_NAME;
	}

	/**
	 * @param cHANNEL_LIST
	 *            the cHANNEL_LIST to set
	 */
	public void setCHANNEL_LIST(ArrayList<Channel> cHANNEL_LIST) {
		CHANNEL_LIST = cHANNEL_LIST;
	}
}
