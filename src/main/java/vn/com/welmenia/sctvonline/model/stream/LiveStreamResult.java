/*
 * Response wrapper carrying a single LiveStream, not a list, in the data field beside
 * GeneralResult's fields.
 */
package vn.com.welmenia.sctvonline.model.stream;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class LiveStreamResult extends GeneralResult {
	private LiveStream data;

	public LiveStream getData() {
		return data;
	}

	public void setData(LiveStream data) {
		this.data = data;
	}
}
