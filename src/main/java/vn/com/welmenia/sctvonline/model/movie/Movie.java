/*
 * Describes one video item as plain fields with getters and setters: id, name, posters, country,
 * year, duration, view count and flags. Only two getters substitute defaults, giving "" for
 * SERVICE_VOD_TYPE and "0" for VOD_HOT when null. Every other getter returns the field as stored,
 * so it can be null. All values, including counts and years, are kept as strings and none are
 * parsed here.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class Movie {

    private String VOD_ID;
    private String VOD_NAME;
    private String VOD_SINGLE;
    private String VOD_TOTAL_PARTITION;
    private String VOD_VER_POSTER;
    private String VOD_HOR_POSTER;
    private String VOD_COUNTRY;
    private String VOD_PUBLISH_YEAR;
    private String VOD_DURATION;
    private String VOD_HOT;
    private String VOD_VIEW;
    private String SERVICE_VOD_TYPE;

    /**
     * This defaults to "", whereas MovieCateDetail defaults the same field to "0", so code that
     * handles both types must allow for either.
     */
    public String getSERVICE_VOD_TYPE() {
        if (SERVICE_VOD_TYPE == null) {
            return "";
        }
        return SERVICE_VOD_TYPE;
    }

    public String getVOD_COUNTRY() {
        return VOD_COUNTRY;
    }

    public String getVOD_DURATION() {
        return VOD_DURATION;
    }

    public String getVOD_HOR_POSTER() {
        return VOD_HOR_POSTER;
    }

    /**
     * Null becomes "0", matching Data and MovieCateDetail.
     */
    public String getVOD_HOT() {
        if (VOD_HOT == null) {
            return "0";
        }
        return VOD_HOT;
    }

    /**
     * Returns null if unset, with no default, unlike MovieCateDetail.getVOD_ID.
     */
    public String getVOD_ID() {
        return VOD_ID;
    }

    public String getVOD_NAME() {
        return VOD_NAME;
    }

    public String getVOD_PUBLISH_YEAR() {
        return VOD_PUBLISH_YEAR;
    }

    public String getVOD_SINGLE() {
        return VOD_SINGLE;
    }

    public String getVOD_TOTAL_PARTITION() {
        return VOD_TOTAL_PARTITION;
    }

    public String getVOD_VER_POSTER() {
        return VOD_VER_POSTER;
    }

    public String getVOD_VIEW() {
        return VOD_VIEW;
    }

    public void setSERVICE_VOD_TYPE(String SERVICE_VOD_TYPE) {
        this.SERVICE_VOD_TYPE = SERVICE_VOD_TYPE;
    }

    public void setVOD_COUNTRY(String VOD_COUNTRY) {
        this.VOD_COUNTRY = VOD_COUNTRY;
    }

    public void setVOD_DURATION(String VOD_DURATION) {
        this.VOD_DURATION = VOD_DURATION;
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

    public void setVOD_TOTAL_PARTITION(String VOD_TOTAL_PARTITION) {
        this.VOD_TOTAL_PARTITION = VOD_TOTAL_PARTITION;
    }

    public void setVOD_VER_POSTER(String VOD_VER_POSTER) {
        this.VOD_VER_POSTER = VOD_VER_POSTER;
    }

    public void setVOD_VIEW(String VOD_VIEW) {
        this.VOD_VIEW = VOD_VIEW;
    }
}
