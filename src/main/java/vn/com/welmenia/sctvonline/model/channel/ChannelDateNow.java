package vn.com.welmenia.sctvonline.model.channel;

/**
 * One schedule entry, the element type of Channel's SCHEDULE_NOW list.
 */
public class ChannelDateNow {
	private String SCHEDULE_ID;
	private String SCHEDULE_BEGINDATE;
	private String SCHEDULE_ENDDATE;
	private String SCHEDULE_CONTENT;

	/**
	 * @return the sCHEDULE_BEGINDATE
	 */
	public String getSCHEDULE_BEGINDATE() {
		return SCHEDULE_BEGINDATE;
	}

	/**
	 * @return the sCHEDULE_CONTENT
	 */
	public String getSCHEDULE_CONTENT() {
		return SCHEDULE_CONTENT;
	}

	/**
	 * @return the sCHEDULE_ENDDATE
	 */
	public String getSCHEDULE_ENDDATE() {
		return SCHEDULE_ENDDATE;
	}

	/**
	 * @return the sCHEDULE_ID
	 */
	public String getSCHEDULE_ID() {
		// Only the ID has a default, reading "0" when null. The dates and content may still be
		// null.
		if (SCHEDULE_ID == null)
			return "0";
		return SCHEDULE_ID;
	}

	/**
	 * @param sCHEDULE_BEGINDATE
	 *            the sCHEDULE_BEGINDATE to set
	 */
	public void setSCHEDULE_BEGINDATE(String sCHEDULE_BEGINDATE) {
		SCHEDULE_BEGINDATE = sCHEDULE_BEGINDATE;
	}

	/**
	 * @param sCHEDULE_CONTENT
	 *            the sCHEDULE_CONTENT to set
	 */
	public void setSCHEDULE_CONTENT(String sCHEDULE_CONTENT) {
		SCHEDULE_CONTENT = sCHEDULE_CONTENT;
	}

	/**
	 * @param sCHEDULE_ENDDATE
	 *            the sCHEDULE_ENDDATE to set
	 */
	public void setSCHEDULE_ENDDATE(String sCHEDULE_ENDDATE) {
		SCHEDULE_ENDDATE = sCHEDULE_ENDDATE;
	}

	/**
	 * @param sCHEDULE_ID
	 *            the sCHEDULE_ID to set
	 */
	public void setSCHEDULE_ID(String sCHEDULE_ID) {
		SCHEDULE_ID = sCHEDULE_ID;
	}

}
