/*
 * Holds one entry of a page section as plain fields, with getters and setters and no other logic.
 * Most string getters turn a null field into "" so callers can use the result without a null
 * check, while getVOD_HOT turns null into "0". OBJECT_ID_STREAMING, EVENT_FRAME, VOD_SINGLE and
 * both frame lists are returned as stored and may be null. The two lists are raw ArrayLists, so
 * their element type is whatever the code that fills them puts in.
 */
package vn.com.welmenia.sctvonline.model.main_page;

import java.util.ArrayList;

public class Data {

    private String OBJECT_ID_STREAMING;
    private String SHORTCUT_TITLE;
    private String SHORTCUT_DESC;
    private String SHORTCUT_IMAGE;
    private String SHORTCUT_LINK;
    private String SHORTCUT_TYPE;
    private String SHORTCUT_DURATION_MOVIE;
    private String SHORTCUT_LOGO_CHANNEL;
    private String SERVICE_VOD_TYPE;
    private String EVENT_FRAME;
    private String VOD_SINGLE;
    private String VOD_HOT;
    /**
     * The getter hands back the very list the setter received, so changes made through it show in
     * this object.
     */
    private ArrayList FRAME_HOR;
    private ArrayList FRAME_VER;

    public String getEVENT_FRAME() {
        return EVENT_FRAME;
    }

    public ArrayList getFRAME_HOR() {
        return FRAME_HOR;
    }

    public ArrayList getFRAME_VER() {
        return FRAME_VER;
    }

    public String getOBJECT_ID_STREAMING() {
        return OBJECT_ID_STREAMING;
    }

    /**
     * Null-to-empty pattern: an unset field returns "", so calls such as equals on the result
     * never throw. An empty string passed to the setter also returns "" and can't be told apart
     * from an unset field.
     */
    public String getSERVICE_VOD_TYPE() {
        if (SERVICE_VOD_TYPE == null) {
            return "";
        }
        return SERVICE_VOD_TYPE;
    }

    public String getSHORTCUT_DESC() {
        if (SHORTCUT_DESC == null) {
            return "";
        }
        return SHORTCUT_DESC;
    }

    public String getSHORTCUT_DURATION_MOVIE() {
        if (SHORTCUT_DURATION_MOVIE == null) {
            return "";
        }
        return SHORTCUT_DURATION_MOVIE;
    }

    public String getSHORTCUT_IMAGE() {
        if (SHORTCUT_IMAGE == null) {
            return "";
        }
        return SHORTCUT_IMAGE;
    }

    public String getSHORTCUT_LINK() {
        if (SHORTCUT_LINK == null) {
            return "";
        }
        return SHORTCUT_LINK;
    }

    public String getSHORTCUT_LOGO_CHANNEL() {
        if (SHORTCUT_LOGO_CHANNEL == null) {
            return "";
        }
        return SHORTCUT_LOGO_CHANNEL;
    }

    public String getSHORTCUT_TITLE() {
        if (SHORTCUT_TITLE == null) {
            return "";
        }
        return SHORTCUT_TITLE;
    }

    public String getSHORTCUT_TYPE() {
        if (SHORTCUT_TYPE == null) {
            return "";
        }
        return SHORTCUT_TYPE;
    }

    /**
     * Unlike the other string getters, a missing value defaults to "0" rather than "", so a caller
     * comparing it with a flag value gets a defined answer.
     */
    public String getVOD_HOT() {
        if (VOD_HOT == null) {
            return "0";
        }
        return VOD_HOT;
    }

    /**
     * No default here: this returns null when never set, unlike the shortcut getters.
     */
    public String getVOD_SINGLE() {
        return VOD_SINGLE;
    }

    public void setEVENT_FRAME(String EVENT_FRAME) {
        this.EVENT_FRAME = EVENT_FRAME;
    }

    public void setFRAME_HOR(ArrayList FRAME_HOR) {
        this.FRAME_HOR = FRAME_HOR;
    }

    public void setFRAME_VER(ArrayList FRAME_VER) {
        this.FRAME_VER = FRAME_VER;
    }

    public void setOBJECT_ID_STREAMING(String OBJECT_ID_STREAMING) {
        this.OBJECT_ID_STREAMING = OBJECT_ID_STREAMING;
    }

    public void setSERVICE_VOD_TYPE(String SERVICE_VOD_TYPE) {
        this.SERVICE_VOD_TYPE = SERVICE_VOD_TYPE;
    }

    public void setSHORTCUT_DESC(String SHORTCUT_DESC) {
        this.SHORTCUT_DESC = SHORTCUT_DESC;
    }

    public void setSHORTCUT_DURATION_MOVIE(String SHORTCUT_DURATION_MOVIE) {
        this.SHORTCUT_DURATION_MOVIE = SHORTCUT_DURATION_MOVIE;
    }

    public void setSHORTCUT_IMAGE(String SHORTCUT_IMAGE) {
        this.SHORTCUT_IMAGE = SHORTCUT_IMAGE;
    }

    public void setSHORTCUT_LINK(String SHORTCUT_LINK) {
        this.SHORTCUT_LINK = SHORTCUT_LINK;
    }

    public void setSHORTCUT_LOGO_CHANNEL(String SHORTCUT_LOGO_CHANNEL) {
        this.SHORTCUT_LOGO_CHANNEL = SHORTCUT_LOGO_CHANNEL;
    }

    public void setSHORTCUT_TITLE(String SHORTCUT_TITLE) {
        this.SHORTCUT_TITLE = SHORTCUT_TITLE;
    }

    public void setSHORTCUT_TYPE(String SHORTCUT_TYPE) {
        this.SHORTCUT_TYPE = SHORTCUT_TYPE;
    }

    public void setVOD_HOT(String VOD_HOT) {
        this.VOD_HOT = VOD_HOT;
    }

    public void setVOD_SINGLE(String VOD_SINGLE) {
        this.VOD_SINGLE = VOD_SINGLE;
    }
}
