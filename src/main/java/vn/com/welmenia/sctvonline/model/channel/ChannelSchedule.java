/*
 * Holds one schedule entry as strings: its begin and end times, content and ID, its channel, and
 * type and VOD fields. Getters for the date, content, type and VOD fields replace a null with a
 * default ("" or "0"), while the channel, schedule ID and poster getters can return null. Setters
 * store values as given, without checks.
 */
package vn.com.welmenia.sctvonline.model.channel;

public class ChannelSchedule {
	private String SCHEDULE_BEGINDATE;
	private String SCHEDULE_CONTENT;
	private String SCHEDULE_ENDDATE;
	private String SCHEDULE_ID;
	private String CHANNEL_ID;
	private String CHANNEL_NAME;
	private String TYPE_ID;
	private String VOD_ID;
	private String VOD_SINGLE;
	private String VOD_VER_POSTER;

	/**
	 * No null default here, so this returns null until a value is set.
	 */
	public String getCHANNEL_ID() {
		return CHANNEL_ID;
	}

	public String getCHANNEL_NAME() {
		return CHANNEL_NAME;
	}

	/**
	 * A null begin date comes back as "", so display code needs no null check.
	 */
	public String getSCHEDULE_BEGINDATE() {
		if (SCHEDULE_BEGINDATE == null)
			return "";
		return SCHEDULE_BEGINDATE;
	}

	public String getSCHEDULE_CONTENT() {
		if (SCHEDULE_CONTENT == null)
			return "";
		return SCHEDULE_CONTENT;
	}

	public String getSCHEDULE_ENDDATE() {
		if (SCHEDULE_ENDDATE == null)
			return "";
		return SCHEDULE_ENDDATE;
	}

	public String getSCHEDULE_ID() {
		return SCHEDULE_ID;
	}

	/**
	 * A null type reads as "0"; VOD_ID and VOD_SINGLE use the same default.
	 */
	public String getTYPE_ID() {
		if (TYPE_ID == null)
			return "0";
		return TYPE_ID;
	}

	public String getVOD_ID() {
		if (VOD_ID == null)
			return "0";
		return VOD_ID;
	}

	public String getVOD_SINGLE() {
		if (VOD_SINGLE == null)
			return "0";
		return VOD_SINGLE;
	}

	/**
	 * May return null, unlike the defaulted getters.
	 */
	public String getVOD_VER_POSTER() {
		return VOD_VER_POSTER;
	}

	public void setCHANNEL_ID(String cHANNEL_ID) {
		CHANNEL_ID = cHANNEL_ID;
	}

	public void setCHANNEL_NAME(String cHANNEL_NAME) {
		CHANNEL_NAME = cHANNEL_NAME;
	}

	public void setSCHEDULE_BEGINDATE(String sCHEDULE_BEGINDATE) {
		SCHEDULE_BEGINDATE = sCHEDULE_BEGINDATE;
	}

	public void setSCHEDULE_CONTENT(String sCHEDULE_CONTENT) {
		SCHEDULE_CONTENT = sCHEDULE_CONTENT;
	}

	public void setSCHEDULE_ENDDATE(String sCHEDULE_ENDDATE) {
		SCHEDULE_ENDDATE = sCHEDULE_ENDDATE;
	}

	public void setSCHEDULE_ID(String sCHEDULE_ID) {
		SCHEDULE_ID = sCHEDULE_ID;
	}

	public void setTYPE_ID(String tYPE_ID) {
		TYPE_ID = tYPE_ID;
	}

	public void setVOD_ID(String vOD_ID) {
		VOD_ID = vOD_ID;
	}

	/**
	 * Storing null here still reads back as "0" through getVOD_SINGLE.
	 */
	public void setVOD_SINGLE(String vOD_SINGLE) {
		VOD_SINGLE = vOD_SINGLE;
	}

	public void setVOD_VER_POSTER(String vOD_VER_POSTER) {
		VOD_VER_POSTER = vOD_VER_POSTER;
	}

}
