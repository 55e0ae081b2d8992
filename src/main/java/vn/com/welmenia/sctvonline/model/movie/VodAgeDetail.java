/*
 * Describes one age-rating entry by id, name, message and image strings. Every getter turns a null
 * field into the empty string, so callers can read any of them without null checks, while the
 * setters store values unchanged, including null.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class VodAgeDetail {

    private String VOD_AGE_ID;
    private String VOD_AGE_NAME;
    private String VOD_AGE_MESSAGE;
    private String VOD_AGE_IMAGE;

    public String getVOD_AGE_ID() {
        // An id that was never set and one set to "" read the same here, so the getter cannot tell
        // the two cases apart.
        return VOD_AGE_ID == null ? "" : VOD_AGE_ID;
    }

    public String getVOD_AGE_IMAGE() {
        return VOD_AGE_IMAGE == null ? "" : VOD_AGE_IMAGE;
    }

    public String getVOD_AGE_MESSAGE() {
        return VOD_AGE_MESSAGE == null ? "" : VOD_AGE_MESSAGE;
    }

    public String getVOD_AGE_NAME() {
        return VOD_AGE_NAME == null ? "" : VOD_AGE_NAME;
    }

    public void setVOD_AGE_ID ( String VOD_AGE_ID )  {
        this.VOD_AGE_ID = VOD_AGE_ID;
    }

    public void setVOD_AGE_IMAGE ( String VOD_AGE_IMAGE )  {
        this.VOD_AGE_IMAGE = VOD_AGE_IMAGE;
    }

    public void setVOD_AGE_MESSAGE ( String VOD_AGE_MESSAGE )  {
        this.VOD_AGE_MESSAGE = VOD_AGE_MESSAGE;
    }

    public void setVOD_AGE_NAME ( String VOD_AGE_NAME )  {
        this.VOD_AGE_NAME = VOD_AGE_NAME;
    }
}
