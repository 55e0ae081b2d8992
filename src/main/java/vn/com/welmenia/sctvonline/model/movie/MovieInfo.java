/*
 * Holds one VOD entry's name, poster, people, rating, trailer, preview and live-schedule values as
 * private fields behind plain getter and setter pairs. Most values are strings, including counts,
 * years and durations, so any numeric use needs a parse by the caller. A handful of getters
 * replace a null field with a fixed fallback, while every setter stores its argument unchanged, so
 * setting null brings the fallback back on the next read. The two nested lists tie this class to
 * VodAgeDetail and VodLiveData.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

public class MovieInfo {

    private String SERVICE_ID;
    private String VOD_NAME;
    private String VOD_PRODUCT;
    private String VOD_PRODUCT_TYPE;
    private String VOD_DETAIL_POSTER;
    private String VOD_VER_POSTER;
    private String VOD_ACTOR;
    private String VOD_CATE;
    private String VOD_COUNTRY;
    private String VOD_DIRECTOR;
    private String VOD_DESC;
    private String VOD_AGE;
    private String VOD_DURATION;
    private String VOD_PUBLISH_YEAR;
    private String VOD_VIEW;
    private String VOD_FAVOURITE;
    private String TYPE_ID;
    private String VOD_TOTAL_PARTITION;
    private String VOD_LIKE;
    private String VOD_DISLIKE;
    private String VOD_VOTE;
    private String IS_ADVERTISEMENT;
    private String VOD_LIVE;
    private String VOD_HOR_POSTER;
    private String TRAILER_ID;
    private String TRAILER_URL;
    /**
     * The preview bounds are primitive ints, so they read as 0 when never set, whereas the string
     * fields read as null.
     */
    private int PREVIEW_START_TIME;
    private int PREVIEW_END_TIME;

    private String PREVIEW_ID;
    private String PREVIEW_VOD_URL;

    /**
     * Age-rating details, read through getVOD_AGE_DETAIL, which never returns null.
     */
    private ArrayList <VodAgeDetail> VOD_AGE_DETAIL;
    /**
     * Live-schedule entries; unlike the age list, its getter gives no fallback and returns null
     * when unset.
     */
    private ArrayList <VodLiveData> VOD_LIVE_DATA;


    /**
     * Falls back to "0" when unset, so a caller comparing the result against "0" or "1" never
     * meets a null.
     */
    public String getIS_ADVERTISEMENT() {
        return IS_ADVERTISEMENT == null ? "0" : IS_ADVERTISEMENT;
    }

    public int getPREVIEW_END_TIME() {
        return PREVIEW_END_TIME;
    }

    public String getPREVIEW_ID() {
        return PREVIEW_ID;
    }

    public int getPREVIEW_START_TIME() {
        return PREVIEW_START_TIME;
    }

    public String getPREVIEW_VOD_URL() {
        return PREVIEW_VOD_URL;
    }

    public String getSERVICE_ID() {
        return SERVICE_ID;
    }

    /**
     * Null becomes "0", but an id that was set to an empty string comes back empty, not as "0".
     */
    public String getTRAILER_ID() {
        return TRAILER_ID == null ? "0" : TRAILER_ID;
    }

    /**
     * Null becomes the empty string, so an isEmpty check works without a separate null test.
     */
    public String getTRAILER_URL() {
        return TRAILER_URL == null ? "" : TRAILER_URL;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public String getVOD_ACTOR() {
        return VOD_ACTOR;
    }

    /**
     * Null becomes "0", which parses to the number 0 if the caller treats the age as numeric.
     */
    public String getVOD_AGE() {
        return VOD_AGE == null ? "0" : VOD_AGE;
    }

    /**
     * When the field is null, a new empty list is built on each call and never stored, so items
     * added to that returned list are lost; call setVOD_AGE_DETAIL to keep a list.
     */
    public ArrayList<VodAgeDetail> getVOD_AGE_DETAIL() {
        return VOD_AGE_DETAIL == null ? new ArrayList<>() : VOD_AGE_DETAIL;
    }

    public String getVOD_CATE() {
        return VOD_CATE;
    }

    public String getVOD_COUNTRY() {
        return VOD_COUNTRY;
    }

    public String getVOD_DESC() {
        return VOD_DESC;
    }

    public String getVOD_DETAIL_POSTER() {
        return VOD_DETAIL_POSTER;
    }

    public String getVOD_DIRECTOR() {
        return VOD_DIRECTOR;
    }

    public String getVOD_DISLIKE() {
        return VOD_DISLIKE;
    }

    public String getVOD_DURATION() {
        return VOD_DURATION;
    }

    public String getVOD_FAVOURITE() {
        return VOD_FAVOURITE;
    }

    public String getVOD_HOR_POSTER() {
        return VOD_HOR_POSTER;
    }

    public String getVOD_LIKE() {
        return VOD_LIKE;
    }

    public String getVOD_LIVE() {
        return VOD_LIVE;
    }

    /**
     * Returns null when no list was set, so check before iterating.
     */
    public ArrayList<VodLiveData> getVOD_LIVE_DATA() {
        return VOD_LIVE_DATA;
    }

    public String getVOD_NAME() {
        return VOD_NAME;
    }

    /**
     * Null becomes the empty string.
     */
    public String getVOD_PRODUCT() {
        return VOD_PRODUCT == null ? "" : VOD_PRODUCT;
    }

    public String getVOD_PRODUCT_TYPE() {
        return VOD_PRODUCT_TYPE;
    }

    public String getVOD_PUBLISH_YEAR() {
        return VOD_PUBLISH_YEAR;
    }

    /**
     * Null becomes the empty string rather than "0", so Integer.parseInt on the result throws
     * NumberFormatException when the field is unset.
     */
    public String getVOD_TOTAL_PARTITION() {
        return VOD_TOTAL_PARTITION == null ? "" : VOD_TOTAL_PARTITION;
    }

    public String getVOD_VER_POSTER() {
        return VOD_VER_POSTER;
    }

    public String getVOD_VIEW() {
        return VOD_VIEW;
    }

    public String getVOD_VOTE() {
        return VOD_VOTE;
    }

    /**
     * Stores the value as given; passing null restores the "0" fallback on the next read.
     */
    public void setIS_ADVERTISEMENT(String IS_ADVERTISEMENT) {
        this.IS_ADVERTISEMENT = IS_ADVERTISEMENT;
    }

    public void setPREVIEW_END_TIME(int PREVIEW_END_TIME) {
        this.PREVIEW_END_TIME = PREVIEW_END_TIME;
    }

    public void setPREVIEW_ID(String PREVIEW_ID) {
        this.PREVIEW_ID = PREVIEW_ID;
    }

    public void setPREVIEW_START_TIME(int PREVIEW_START_TIME) {
        this.PREVIEW_START_TIME = PREVIEW_START_TIME;
    }

    public void setPREVIEW_VOD_URL(String PREVIEW_VOD_URL) {
        this.PREVIEW_VOD_URL = PREVIEW_VOD_URL;
    }

    public void setSERVICE_ID(String SERVICE_ID) {
        this.SERVICE_ID = SERVICE_ID;
    }

    public void setTRAILER_ID(String TRAILER_ID) {
        this.TRAILER_ID = TRAILER_ID;
    }

    public void setTRAILER_URL(String TRAILER_URL) {
        this.TRAILER_URL = TRAILER_URL;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public void setVOD_ACTOR(String VOD_ACTOR) {
        this.VOD_ACTOR = VOD_ACTOR;
    }

    public void setVOD_AGE(String VOD_AGE) {
        this.VOD_AGE = VOD_AGE;
    }

    public void setVOD_AGE_DETAIL(ArrayList<VodAgeDetail> VOD_AGE_DETAIL) {
        this.VOD_AGE_DETAIL = VOD_AGE_DETAIL;
    }

    public void setVOD_CATE(String VOD_CATE) {
        this.VOD_CATE = VOD_CATE;
    }

    public void setVOD_COUNTRY(String VOD_COUNTRY) {
        this.VOD_COUNTRY = VOD_COUNTRY;
    }

    public void setVOD_DESC(String VOD_DESC) {
        this.VOD_DESC = VOD_DESC;
    }

    public void setVOD_DETAIL_POSTER(String VOD_DETAIL_POSTER) {
        this.VOD_DETAIL_POSTER = VOD_DETAIL_POSTER;
    }

    public void setVOD_DIRECTOR(String VOD_DIRECTOR) {
        this.VOD_DIRECTOR = VOD_DIRECTOR;
    }

    public void setVOD_DISLIKE(String VOD_DISLIKE) {
        this.VOD_DISLIKE = VOD_DISLIKE;
    }

    public void setVOD_DURATION(String VOD_DURATION) {
        this.VOD_DURATION = VOD_DURATION;
    }

    public void setVOD_FAVOURITE(String VOD_FAVOURITE) {
        this.VOD_FAVOURITE = VOD_FAVOURITE;
    }

    public void setVOD_HOR_POSTER(String VOD_HOR_POSTER) {
        this.VOD_HOR_POSTER = VOD_HOR_POSTER;
    }

    public void setVOD_LIKE(String VOD_LIKE) {
        this.VOD_LIKE = VOD_LIKE;
    }

    public void setVOD_LIVE(String VOD_LIVE) {
        this.VOD_LIVE = VOD_LIVE;
    }

    public void setVOD_LIVE_DATA(ArrayList<VodLiveData> VOD_LIVE_DATA) {
        this.VOD_LIVE_DATA = VOD_LIVE_DATA;
    }

    public void setVOD_NAME(String VOD_NAME) {
        this.VOD_NAME = VOD_NAME;
    }

    public void setVOD_PRODUCT(String VOD_PRODUCT) {
        this.VOD_PRODUCT = VOD_PRODUCT;
    }

    public void setVOD_PRODUCT_TYPE(String VOD_PRODUCT_TYPE) {
        this.VOD_PRODUCT_TYPE = VOD_PRODUCT_TYPE;
    }

    public void setVOD_PUBLISH_YEAR(String VOD_PUBLISH_YEAR) {
        this.VOD_PUBLISH_YEAR = VOD_PUBLISH_YEAR;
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

    public void setVOD_VOTE(String VOD_VOTE) {
        this.VOD_VOTE = VOD_VOTE;
    }

}
