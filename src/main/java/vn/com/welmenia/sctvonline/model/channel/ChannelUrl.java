package vn.com.welmenia.sctvonline.model.channel;

/**
 * Each getter applies its own null default, which differs from field to field.
 */
public class ChannelUrl {
	private String CHANNEL_FAVOURITE;
	private String CHANNEL_ADS;
	private String CHANNEL_DRM;
	private String CHANNEL_TSTV;
	private String CHANNEL_TVOD;
	private String LOG_ID;
	private String RESULT_URL;
	private String DOMAIN_DRM_MRHOP;
	private String TOKEN;

	/**
	 * @return the cHANNEL_ADS
	 */
	public String getCHANNEL_ADS() {
		// A null ads flag reads as "1", unlike the other flags here, which default to empty or
		// "0".
		if (CHANNEL_ADS == null)
			return "1";
		return CHANNEL_ADS;
	}

	/**
	 * @return the cHANNEL_DRM
	 */
	public String getCHANNEL_DRM() {
		if (CHANNEL_DRM == null)
			return "";
		return CHANNEL_DRM;
	}

	/**
	 * @return the cHANNEL_FAVOURITE
	 */
	public String getCHANNEL_FAVOURITE() {
		if (CHANNEL_FAVOURITE == null)
			return "";
		return CHANNEL_FAVOURITE;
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
		// A null TVOD reads as "0" here, while Channel.getCHANNEL_TVOD returns empty for null.
		if (CHANNEL_TVOD == null)
			return "0";
		return CHANNEL_TVOD;
	}

	/**
	 * @return the dOMAIN_DRM_MRHOP
	 */
	public String getDOMAIN_DRM_MRHOP() {
		// The DRM domain and result URL have no default and may return null.
		return DOMAIN_DRM_MRHOP;
	}

	/**
	 * @return the lOG_ID
	 */
	public String getLOG_ID() {
		if (LOG_ID == null)
			return "";
		return LOG_ID;
	}

	/**
	 * @return the tOKEN
	 */
	public String getTOKEN() {
		// Sent only by the GetLink/GetLink4 actions; it replaces the query of RESULT_URL.
		if (TOKEN == null)
			return "";
		return TOKEN;
	}

	/**
	 * @return the rESULT_URL
	 */
	public String getRESULT_URL() {
		return RESULT_URL;
	}

	/**
	 * @param cHANNEL_ADS
	 *            the cHANNEL_ADS to set
	 */
	public void setCHANNEL_ADS(String cHANNEL_ADS) {
		CHANNEL_ADS = cHANNEL_ADS;
	}

	/**
	 * @param cHANNEL_DRM
	 *            the cHANNEL_DRM to set
	 */
	public void setCHANNEL_DRM(String cHANNEL_DRM) {
		CHANNEL_DRM = cHANNEL_DRM;
	}

	/**
	 * @param cHANNEL_FAVOURITE
	 *            the cHANNEL_FAVOURITE to set
	 */
	public void setCHANNEL_FAVOURITE(String cHANNEL_FAVOURITE) {
		CHANNEL_FAVOURITE = cHANNEL_FAVOURITE;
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
	 * @param dOMAIN_DRM_MRHOP
	 *            the dOMAIN_DRM_MRHOP to set
	 */
	public void setDOMAIN_DRM_MRHOP(String dOMAIN_DRM_MRHOP) {
		DOMAIN_DRM_MRHOP = dOMAIN_DRM_MRHOP;
	}

	/**
	 * @param lOG_ID
	 *            the lOG_ID to set
	 */
	public void setLOG_ID(String lOG_ID) {
		LOG_ID = lOG_ID;
	}

	/**
	 * @param rESULT_URL
	 *            the rESULT_URL to set
	 */
	public void setRESULT_URL(String rESULT_URL) {
		RESULT_URL = rESULT_URL;
	}
}
