/*
 * Groups a link, a status string and optional Vod and DataLive records, bound by the field names
 * link, live_status, vod and data_live; LiveStreamResult carries one of these.
 */
package vn.com.welmenia.sctvonline.model.stream;

public class LiveStream {
	private String link;
	private String live_status;
	/**
	 * Both start as null and stay null when their keys are absent.
	 */
	private Vod vod=null;
	private DataLive data_live=null;


	public DataLive getData_live() {
		return data_live;
	}

	public String getLink() {
		return link;
	}

	public String getLive_status() {
		return live_status;
	}

	public Vod getVod() {
		return vod;
	}

	public void setData_live(DataLive data_live) {
		this.data_live = data_live;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLive_status(String live_status) {
		this.live_status = live_status;
	}

	public void setVod(Vod vod) {
		this.vod = vod;
	}
}
