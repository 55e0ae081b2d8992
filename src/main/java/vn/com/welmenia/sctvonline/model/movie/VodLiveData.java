/*
 * Describes one live-schedule entry that links a VOD_ID to a channel and schedule, with begin,
 * end, create and modify dates, a catch-up link and a status. All twelve fields are strings with
 * plain getters and setters and no fallbacks, so any field reads as null until set. MovieInfo
 * holds a list of these in its VOD_LIVE_DATA field.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class VodLiveData {

    private String ID;
    private String VOD_ID;
    private String USER_ID;
    private String CHANNEL_ID;
    private String SCHEDULE_ID;
    /**
     * The begin and end dates are kept as raw strings; this class does no parsing or ordering, so
     * comparing them as times is left to callers.
     */
    private String SCHEDULE_BEGINDATE;
    private String SCHEDULE_ENDDATE;
    private String CREATE_DATE;
    private String MODIFY_DATE;
    private String CHANNEL_NAME;
    /**
     * Returned exactly as stored, with no empty-string fallback, so test for null before using it
     * as a link.
     */
    private String LINK_CATCHUP;
    /**
     * The status string is stored unchanged; the class places no limit on its values.
     */
    private String VOD_LIVE_STATUS;

    public String getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public String getCHANNEL_NAME() {
        return CHANNEL_NAME;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getID() {
        return ID;
    }

    public String getLINK_CATCHUP() {
        return LINK_CATCHUP;
    }

    public String getMODIFY_DATE() {
        return MODIFY_DATE;
    }

    public String getSCHEDULE_BEGINDATE() {
        return SCHEDULE_BEGINDATE;
    }

    public String getSCHEDULE_ENDDATE() {
        return SCHEDULE_ENDDATE;
    }

    public String getSCHEDULE_ID() {
        return SCHEDULE_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getVOD_ID() {
        return VOD_ID;
    }

    public String getVOD_LIVE_STATUS() {
        return VOD_LIVE_STATUS;
    }

    public void setCHANNEL_ID ( String CHANNEL_ID )  {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public void setCHANNEL_NAME ( String CHANNEL_NAME )  {
        this.CHANNEL_NAME = CHANNEL_NAME;
    }

    public void setCREATE_DATE ( String CREATE_DATE )  {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setID ( String ID )  {
        this.ID = ID;
    }

    public void setLINK_CATCHUP ( String LINK_CATCHUP )  {
        this.LINK_CATCHUP = LINK_CATCHUP;
    }

    public void setMODIFY_DATE ( String MODIFY_DATE )  {
        this.MODIFY_DATE = MODIFY_DATE;
    }

    public void setSCHEDULE_BEGINDATE ( String SCHEDULE_BEGINDATE )  {
        this.SCHEDULE_BEGINDATE = SCHEDULE_BEGINDATE;
    }

    public void setSCHEDULE_ENDDATE ( String SCHEDULE_ENDDATE )  {
        this.SCHEDULE_ENDDATE = SCHEDULE_ENDDATE;
    }

    public void setSCHEDULE_ID ( String SCHEDULE_ID )  {
        this.SCHEDULE_ID = SCHEDULE_ID;
    }

    public void setUSER_ID ( String USER_ID )  {
        this.USER_ID = USER_ID;
    }

    public void setVOD_ID ( String VOD_ID )  {
        this.VOD_ID = VOD_ID;
    }

    public void setVOD_LIVE_STATUS ( String VOD_LIVE_STATUS )  {
        this.VOD_LIVE_STATUS = VOD_LIVE_STATUS;
    }
}
