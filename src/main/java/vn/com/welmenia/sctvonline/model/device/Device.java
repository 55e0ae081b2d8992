/*
 * Carries six text fields about one device, which are set and read through plain accessors. No
 * constructor sets them, so each field starts null and its getter returns null until the matching
 * setter runs. No value is checked or converted.
 */
package vn.com.welmenia.sctvonline.model.device;

public class Device {
    private String DEVICE_ID;
    private String DEVICE_MODEL;
    /**
     * Held as a string rather than a boolean, and nothing in this class parses it.
     */
    private String IS_MASTER;
    /**
     * Kept as raw text, and the date is neither parsed nor validated here.
     */
    private String LAST_LOGIN_DATE;
    private String TYPE_ID;
    private String TYPE_IMAGE_URL;

    public String getDEVICE_ID() {
        return DEVICE_ID;
    }

    public String getDEVICE_MODEL() {
        return DEVICE_MODEL;
    }

    public String getIS_MASTER() {
        return IS_MASTER;
    }

    public String getLAST_LOGIN_DATE() {
        return LAST_LOGIN_DATE;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public String getTYPE_IMAGE_URL() {
        return TYPE_IMAGE_URL;
    }

    public void setDEVICE_ID(String DEVICE_ID) {
        this.DEVICE_ID = DEVICE_ID;
    }

    public void setDEVICE_MODEL(String DEVICE_MODEL) {
        this.DEVICE_MODEL = DEVICE_MODEL;
    }

    public void setIS_MASTER(String IS_MASTER) {
        this.IS_MASTER = IS_MASTER;
    }

    public void setLAST_LOGIN_DATE(String LAST_LOGIN_DATE) {
        this.LAST_LOGIN_DATE = LAST_LOGIN_DATE;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public void setTYPE_IMAGE_URL(String TYPE_IMAGE_URL) {
        this.TYPE_IMAGE_URL = TYPE_IMAGE_URL;
    }
}
