/*
 * Holds one record as thirteen String fields with plain getters and setters; LiveStream holds one
 * of these under data_live. With no annotations, a field-name mapper such as Gson reads keys
 * spelled exactly as the fields, e.g. START_TIME, so renaming a field changes the key it expects.
 */
package vn.com.welmenia.sctvonline.model.stream;

public class DataLive {
    /**
     * CREATE_DATE and START_TIME are kept as unparsed text, so callers handle any ordering or
     * formatting.
     */
    private String CREATE_DATE;
    private String DESCRIPTION;
    private String ID;
    private String PLATFORM_LIVE;
    private String QUALITY_ID;
    private String SERIES_PARTITION;
    private String START_TIME;
    /**
     * STATUS and STATUS_CROND are separate values, and nothing here keeps them consistent with
     * each other.
     */
    private String STATUS;
    private String STATUS_CROND;
    private String TITLE;
    private String USER_ID;
    private String VOD_ID;
    /**
     * VOD_URL is plain text, and nothing here checks its form.
     */
    private String VOD_URL;

    /**
     * Unlike STBLogin, these getters return null unchanged when a key was missing, so callers must
     * null-check.
     */
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getID() {
        return ID;
    }

    public String getPLATFORM_LIVE() {
        return PLATFORM_LIVE;
    }

    public String getQUALITY_ID() {
        return QUALITY_ID;
    }

    public String getSERIES_PARTITION() {
        return SERIES_PARTITION;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getSTATUS_CROND() {
        return STATUS_CROND;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getVOD_ID() {
        return VOD_ID;
    }

    public String getVOD_URL() {
        return VOD_URL;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPLATFORM_LIVE(String PLATFORM_LIVE) {
        this.PLATFORM_LIVE = PLATFORM_LIVE;
    }

    public void setQUALITY_ID(String QUALITY_ID) {
        this.QUALITY_ID = QUALITY_ID;
    }

    public void setSERIES_PARTITION(String SERIES_PARTITION) {
        this.SERIES_PARTITION = SERIES_PARTITION;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setSTATUS_CROND(String STATUS_CROND) {
        this.STATUS_CROND = STATUS_CROND;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVOD_ID(String VOD_ID) {
        this.VOD_ID = VOD_ID;
    }

    public void setVOD_URL(String VOD_URL) {
        this.VOD_URL = VOD_URL;
    }
}
