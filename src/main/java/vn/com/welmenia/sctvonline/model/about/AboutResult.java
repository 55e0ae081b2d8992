package vn.com.welmenia.sctvonline.model.about;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

/**
 * Holds a list of About entries; the list stays null until set.
 */
public class AboutResult extends GeneralResult {
	private ArrayList<About> data;

	/**
	 * @return the data
	 */
	public ArrayList<About> getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(ArrayList<About> data) {
		this.data = data;
	}

}
