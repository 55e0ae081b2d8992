/*
 * Response wrapper adding a list of STBLogin rows to GeneralResult's fields; the list is null when
 * the key is absent.
 */
package vn.com.welmenia.sctvonline.model.stb;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class STBLoginResult extends GeneralResult{
	private ArrayList<STBLogin> data;

	public ArrayList<STBLogin> getData() {
		return data;
	}

	public void setData(ArrayList<STBLogin> data) {
		this.data = data;
	}
}
