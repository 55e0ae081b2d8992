package vn.com.welmenia.sctvonline.model.channel;

import vn.com.welmenia.sctvonline.model.GeneralResult;

/**
 * Reply of "get_epo_ti". data is the server time in unix seconds as one plain value, which
 * GetEpochTimeAPI appends its random digits to before encoding.
 */
public class EpochTimeResult extends GeneralResult {
	private String data;

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}
}
