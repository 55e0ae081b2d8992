/*
 * Holds one search hit as twelve string fields with matching getters and setters. Ten fields start
 * as empty strings, so a new instance reads as blank. A setter given null stores that null. Only
 * the getters for the object name, the VOD service type and VOD_HOT turn a stored null into a
 * default; the others return whatever was last set.
 */
package vn.com.welmenia.sctvonline.model.search;

public class Search {
    private String OBJECT_ID = "";
    private String OBJECT_NAME = "";
    private String OBJECT_NAME_SHORT = "";
    private String OBJECT_TYPE = "";
    private String OBJECT_ID_ORIGIN = "";
    private String OBJECT_PICTURE = "";
    private String OBJECT_SINGLE = "";
    /**
     * Starts null, unlike the fields around it, so getSERVICE_VOD_TYPE has to turn null into an
     * empty string.
     */
    private String SERVICE_VOD_TYPE;
    private String TYPE_NAME = "";
    private String score = "";
    private String PLAYABLE = "";
    /**
     * Starts null, so getVOD_HOT reports "0" until a value is set.
     */
    private String VOD_HOT;

    public String getOBJECT_ID() {
        return OBJECT_ID;
    }

    public String getOBJECT_ID_ORIGIN() {
        return OBJECT_ID_ORIGIN;
    }

    public String getOBJECT_NAME() {
        // The initial empty string does not rule out null here, because setOBJECT_NAME(null)
        // stores null; this check catches that case.
        return OBJECT_NAME == null ? "" : OBJECT_NAME;
    }

    public String getOBJECT_NAME_SHORT() {
        // Unguarded: after setOBJECT_NAME_SHORT(null) this returns null, unlike getOBJECT_NAME.
        return OBJECT_NAME_SHORT;
    }

    public String getOBJECT_PICTURE() {
        return OBJECT_PICTURE;
    }

    public String getOBJECT_SINGLE() {
        return OBJECT_SINGLE;
    }

    public String getOBJECT_TYPE() {
        return OBJECT_TYPE;
    }

    public String getPLAYABLE() {
        return PLAYABLE;
    }

    public String getSERVICE_VOD_TYPE() {
        return SERVICE_VOD_TYPE == null ? "" : SERVICE_VOD_TYPE;
    }

    public String getScore() {
        return score;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public String getVOD_HOT() {
        // Falls back to "0" instead of the empty string the other guarded getters use; for
        // example, a new Search that was never given a value returns "0" here but "" from
        // getSERVICE_VOD_TYPE.
        return VOD_HOT == null ? "0" : VOD_HOT;
    }

    public void setOBJECT_ID(String OBJECT_ID) {
        this.OBJECT_ID = OBJECT_ID;
    }

    public void setOBJECT_ID_ORIGIN(String OBJECT_ID_ORIGIN) {
        this.OBJECT_ID_ORIGIN = OBJECT_ID_ORIGIN;
    }

    public void setOBJECT_NAME(String OBJECT_NAME) {
        this.OBJECT_NAME = OBJECT_NAME;
    }

    public void setOBJECT_NAME_SHORT(String OBJECT_NAME_SHORT) {
        this.OBJECT_NAME_SHORT = OBJECT_NAME_SHORT;
    }

    public void setOBJECT_PICTURE(String OBJECT_PICTURE) {
        this.OBJECT_PICTURE = OBJECT_PICTURE;
    }

    public void setOBJECT_SINGLE(String OBJECT_SINGLE) {
        this.OBJECT_SINGLE = OBJECT_SINGLE;
    }

    public void setOBJECT_TYPE(String OBJECT_TYPE) {
        this.OBJECT_TYPE = OBJECT_TYPE;
    }

    public void setPLAYABLE(String PLAYABLE) {
        this.PLAYABLE = PLAYABLE;
    }

    public void setSERVICE_VOD_TYPE(String SERVICE_VOD_TYPE) {
        this.SERVICE_VOD_TYPE = SERVICE_VOD_TYPE;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }

    public void setVOD_HOT(String VOD_HOT) {
        this.VOD_HOT = VOD_HOT;
    }
}
