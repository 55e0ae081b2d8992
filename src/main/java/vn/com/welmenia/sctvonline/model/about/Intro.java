package vn.com.welmenia.sctvonline.model.about;

public class Intro {
	private String CONTENT;
	/**
	 * @return the cONTENT
	 */
	public String getCONTENT() {
		// Unlike the About getters, this returns null when CONTENT is unset.
		return CONTENT;
	}
	/**
	 * @param cONTENT the cONTENT to set
	 */
	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}
}
