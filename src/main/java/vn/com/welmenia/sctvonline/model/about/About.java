package vn.com.welmenia.sctvonline.model.about;

/**
 * Null fields read as empty strings, so neither getter returns null.
 */
public class About {
	private String LINK;
	private String TITLE;
	/**
	 * @return the lINK
	 */
	public String getLINK() {
		if(LINK == null) return "";
		return LINK;
	}
	/**
	 * @return the tITLE
	 */
	public String getTITLE() {
		if(TITLE == null) return "";
		return TITLE;
	}
	/**
	 * @param lINK the lINK to set
	 */
	public void setLINK(String lINK) {
		LINK = lINK;
	}
	/**
	 * @param tITLE the tITLE to set
	 */
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	
}
