package vn.com.welmenia.sctvonline.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Only seven string fields go into the parcel; CATE_NAME and schedule state are not parcelled.
 */
public class Channel implements Parcelable {
	private String CHANNEL_ID;
	private String CHANNEL_NAME;
	private String CHANNEL_POSTER;
	private String PLAYABLE;
	private String CHANNEL_TSTV;
	private String CHANNEL_TVOD;
	private String CATE_ID;
	private String CATE_NAME;

	/**
	 * Kept in memory only and neither copied nor parcelled, so both reset to null and false on
	 * either path.
	 */
	private ArrayList<ChannelDateNow> SCHEDULE_NOW = null;
	private boolean SCHEDULE_LOADED = false;

	public Channel() {
	}

	/**
	 * Reads through the getters, so a null ID, poster, TSTV or TVOD becomes "" and a null name
	 * becomes "0". CATE_NAME and schedule state are not copied.
	 */
	public Channel(Channel b) {
		this.CHANNEL_ID = b.getCHANNEL_ID();
		this.CHANNEL_NAME = b.getCHANNEL_NAME();
		this.CHANNEL_POSTER = b.getCHANNEL_POSTER();
		this.PLAYABLE = b.getPLAYABLE();
		this.CHANNEL_TSTV = b.getCHANNEL_TSTV();
		this.CHANNEL_TVOD = b.getCHANNEL_TVOD();
		this.CATE_ID = b.getCATE_ID();

	}

	public Channel(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * @return the cATE_ID
	 */
	public String getCATE_ID() {
		return CATE_ID;
	}

	/**
	 * @return the cATE_NAME
	 */
	public String getCATE_NAME() {
		return CATE_NAME;
	}

	/**
	 * @return the cHANNEL_ID
	 */
	public String getCHANNEL_ID() {
		if (CHANNEL_ID == null)
			return "";
		return CHANNEL_ID;
	}

	/**
	 * @return the cHANNEL_NAME
	 */
	public String getCHANNEL_NAME() {
		// A null name reads as "0", not empty, unlike the other channel getters.
		if (CHANNEL_NAME == null)
			return "0";
		return CHANNEL_NAME;
	}

	/**
	 * @return the cHANNEL_POSTER
	 */
	public String getCHANNEL_POSTER() {
		if (CHANNEL_POSTER == null)
			return "";
		return CHANNEL_POSTER;
	}

	/**
	 * @return the cHANNEL_TSTV
	 */
	public String getCHANNEL_TSTV() {
		if (CHANNEL_TSTV == null)
			return "";
		return CHANNEL_TSTV;
	}

	/**
	 * @return the cHANNEL_TVOD
	 */
	public String getCHANNEL_TVOD() {
		if (CHANNEL_TVOD == null)
			return "";
		return CHANNEL_TVOD;
	}

	/**
	 * @return the pLAYABLE
	 */
	public String getPLAYABLE() {
		// No null default, so this may return null.
		return PLAYABLE;
	}

	/**
	 * @return the sCHEDULE_NOW
	 */
	public ArrayList<ChannelDateNow> getSCHEDULE_NOW() {
		return SCHEDULE_NOW;
	}

	public boolean isSCHEDULE_LOADED() {
		return SCHEDULE_LOADED;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	/*
	 * Parcelling part
	 */

	public void readFromParcel(Parcel in) {

		// Must follow the exact order of writeToParcel, because Parcel strings are positional and
		// reordering either side shifts every later field.
		CHANNEL_ID = in.readString();
		CHANNEL_NAME = in.readString();
		CHANNEL_POSTER = in.readString();
		PLAYABLE = in.readString();
		CHANNEL_TSTV = in.readString();
		CHANNEL_TVOD = in.readString();
		CATE_ID = in.readString();
	}

	/**
	 * @param cATE_ID
	 *            the cATE_ID to set
	 */
	public void setCATE_ID(String cATE_ID) {
		CATE_ID = cATE_ID;
	}

	/**
	 * @param cATE_NAME
	 *            the cATE_NAME to set
	 */
	public void setCATE_NAME(String cATE_NAME) {
		CATE_NAME = cATE_NAME;
	}

	/**
	 * @param cHANNEL_ID
	 *            the cHANNEL_ID to set
	 */
	public void setCHANNEL_ID(String cHANNEL_ID) {
		CHANNEL_ID = cHANNEL_ID;
	}

	/**
	 * @param cHANNEL_NAME
	 *            the cHANNEL_NAME to set
	 */
	public void setCHANNEL_NAME(String cHANNEL_NAME) {
		CHANNEL_NAME = cHANNEL_NAME;
	}

	/**
	 * @param cHANNEL_POSTER
	 *            the cHANNEL_POSTER to set
	 */
	public void setCHANNEL_POSTER(String cHANNEL_POSTER) {
		CHANNEL_POSTER = cHANNEL_POSTER;
	}

	/**
	 * @param cHANNEL_TSTV
	 *            the cHANNEL_TSTV to set
	 */
	public void setCHANNEL_TSTV(String cHANNEL_TSTV) {
		CHANNEL_TSTV = cHANNEL_TSTV;
	}

	/**
	 * @param cHANNEL_TVOD
	 *            the cHANNEL_TVOD to set
	 */
	public void setCHANNEL_TVOD(String cHANNEL_TVOD) {
		CHANNEL_TVOD = cHANNEL_TVOD;
	}

	/**
	 * @param pLAYABLE
	 *            the pLAYABLE to set
	 */
	public void setPLAYABLE(String pLAYABLE) {
		PLAYABLE = pLAYABLE;
	}

	/**
	 * @param sCHEDULE_NOW
	 *            the sCHEDULE_NOW to set
	 */
	public void setSCHEDULE_NOW(ArrayList<ChannelDateNow> sCHEDULE_NOW) {
		SCHEDULE_NOW = sCHEDULE_NOW;
	}

	public void setSCHEDULE_LOADED(boolean sCHEDULE_LOADED) {
		SCHEDULE_LOADED = sCHEDULE_LOADED;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same field order as readFromParcel
		dest.writeString(CHANNEL_ID);
		dest.writeString(CHANNEL_NAME);
		dest.writeString(CHANNEL_POSTER);
		dest.writeString(PLAYABLE);
		dest.writeString(CHANNEL_TSTV);
		dest.writeString(CHANNEL_TVOD);
		// CATE_NAME is not written, so a Channel rebuilt from a parcel has a null CATE_NAME.
		dest.writeString(CATE_ID);
	}

	/**
	 * Android looks up this public static field by name to rebuild a Channel from a parcel.
	 */
	public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
		public Channel createFromParcel(Parcel in) {
			return new Channel(in);
		}

		public Channel[] newArray(int size) {

			return new Channel[size];
		}

	};

	/**
	 * This is a non-static inner class, so each instance needs an enclosing Channel. It holds the
	 * same four schedule fields as ChannelDateNow.
	 */
	public class SCHE_NOW {

		// SCHEDULE_ID - ID lịch chiếu
		// SCHEDULE_BEGINDATE - Thời gian bắt đầu chiếu
		// SCHEDULE_ENDDATE - Thời gian kết thúc chiếu
		// SCHEDULE_CONTENT - Nội dung chiếu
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
}
