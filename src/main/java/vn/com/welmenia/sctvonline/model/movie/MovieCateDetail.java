/*
 * One video item listed inside a MovieCate2 group or a MovieCateDetailResult2. Every getter
 * substitutes a default for null, so callers never receive null from this class. Most strings
 * become "", while SERVICE_VOD_TYPE and VOD_HOT become "0". Values are kept as strings and none
 * are parsed or checked.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class MovieCateDetail {

    private String VOD_ID;
    private String VOD_NAME;
    private String VOD_SINGLE;
    private String VOD_VER_POSTER;
    private String VOD_HOR_POSTER;
    private String SERVICE_VOD_TYPE;
    private String CATE_ID;
    private String VOD_VIEW;
    private String VOD_PUBLISH_YEAR;
    private String VOD_HOT;

    public String getCATE_ID() {
        if (CATE_ID == null) {
            return "";
        }
        return CATE_ID;
    }

    /**
     * This defaults to "0", unlike Movie and Data where the same field defaults to "". A caller
     * testing for an empty string would miss an unset value here.
     */
    public String getSERVICE_VOD_TYPE() {
        if (SERVICE_VOD_TYPE == null) {
            return "0";
        }
        return SERVICE_VOD_TYPE;
    }

    public String getVOD_HOR_POSTER() {
        if (VOD_HOR_POSTER == null) {
            return "";
        }
        return VOD_HOR_POSTER;
    }

    /**
     * Same "0" default as Movie.getVOD_HOT, so comparing with a flag string works even when the
     * field is unset.
     */
    public String getVOD_HOT() {
        if (VOD_HOT == null) {
            return "0";
        }
        return VOD_HOT;
    }

    /**
     * An unset id comes back as "" rather than null, so a caller that needs a real id must check
     * isEmpty(), not null.
     */
    public String getVOD_ID() {
        if (VOD_ID == null) {
            return "";
        }
        return VOD_ID;
    }

    public String getVOD_NAME() {
        if (VOD_NAME == null) {
            return "";
        }
        return VOD_NAME;
    }

    public String getVOD_PUBLISH_YEAR() {
        if (VOD_PUBLISH_YEAR == null) {
            return "";
        }
        return VOD_PUBLISH_YEAR;
    }

    public String getVOD_SINGLE() {
        if (VOD_SINGLE == null) {
            return "";
        }
        return VOD_SINGLE;
    }

    public String getVOD_VER_POSTER() {
        if (VOD_VER_POSTER == null) {
            return "";
        }
        return VOD_VER_POSTER;
    }

    /**
     * Returns "" when unset, and Integer.parseInt on that empty default throws
     * NumberFormatException, so check for empty before parsing.
     */
    public String getVOD_VIEW() {
        if (VOD_VIEW == null) {
            return "";
        }
        return VOD_VIEW;
    }

    public void setCATE_ID(String CATE_ID) {
        this.CATE_ID = CATE_ID;
    }

    public void setSERVICE_VOD_TYPE(String SERVICE_VOD_TYPE) {
        this.SERVICE_VOD_TYPE = SERVICE_VOD_TYPE;
    }

    public void setVOD_HOR_POSTER(String VOD_HOR_POSTER) {
        this.VOD_HOR_POSTER = VOD_HOR_POSTER;
    }

    public void setVOD_HOT(String VOD_HOT) {
        this.VOD_HOT = VOD_HOT;
    }

    public void setVOD_ID(String VOD_ID) {
        this.VOD_ID = VOD_ID;
    }

    public void setVOD_NAME(String VOD_NAME) {
        this.VOD_NAME = VOD_NAME;
    }

    public void setVOD_PUBLISH_YEAR(String VOD_PUBLISH_YEAR) {
        this.VOD_PUBLISH_YEAR = VOD_PUBLISH_YEAR;
    }

    public void setVOD_SINGLE(String VOD_SINGLE) {
        this.VOD_SINGLE = VOD_SINGLE;
    }

    public void setVOD_VER_POSTER(String VOD_VER_POSTER) {
        this.VOD_VER_POSTER = VOD_VER_POSTER;
    }

    public void setVOD_VIEW(String VOD_VIEW) {
        this.VOD_VIEW = VOD_VIEW;
    }
}
