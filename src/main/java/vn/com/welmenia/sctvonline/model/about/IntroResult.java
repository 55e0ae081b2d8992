package vn.com.welmenia.sctvonline.model.about;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class IntroResult extends GeneralResult {
	private ArrayList<Intro> data;

	/**
	 * @return the data
	 */
	public ArrayList<Intro> getData() {
		// May return null, since no empty-list default is applied here.
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(ArrayList<Intro> data) {
		this.data = data;
	}

}
