/*
 * Holds one video record as fourteen String fields with plain getters and setters; LiveStream
 * holds one of these under vod. No annotations are present, so a field-name mapper reads keys
 * spelled exactly as the fields, and each getter returns null for a missing key.
 */
package vn.com.welmenia.sctvonline.model.stream;

public class Vod {
    /**
     * TYPE_ID is a String, so any numeric comparison needs parsing first.
     */
    private String TYPE_ID;
    /**
     * Several values come in pairs, such as VOD_DESC with VOD_DESC_EN and VOD_SUB_DESC with
     * VOD_SUB_DESC_EN; nothing here falls back from one to the other when one is null.
     */
    private String VOD_DESC;
    private String VOD_DESC_EN;
    private String VOD_DIRECTOR;
    /**
     * VOD_HOR_POSTER and VOD_VER_POSTER are separate strings, and either may be null on its own.
     */
    private String VOD_HOR_POSTER;
    /**
     * Same String type as TournamentSchedule.getVODID and DataLive.getVOD_ID, so these records can
     * be joined with equals.
     */
    private String VOD_ID;
    private String VOD_KEYWORD;
    private String VOD_NAME;
    /**
     * VOD_NAME_ADMIN is a third name field, distinct from VOD_NAME and VOD_NAME_EN.
     */
    private String VOD_NAME_ADMIN;
    private String VOD_NAME_EN;
    private String VOD_SINGLE;
    private String VOD_SUB_DESC;
    private String VOD_SUB_DESC_EN;
    private String VOD_VER_POSTER;

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public String getVOD_DESC() {
        return VOD_DESC;
    }

    public String getVOD_DESC_EN() {
        return VOD_DESC_EN;
    }

    public String getVOD_DIRECTOR() {
        return VOD_DIRECTOR;
    }

    public String getVOD_HOR_POSTER() {
        return VOD_HOR_POSTER;
    }

    public String getVOD_ID() {
        return VOD_ID;
    }

    public String getVOD_KEYWORD() {
        return VOD_KEYWORD;
    }

    public String getVOD_NAME() {
        return VOD_NAME;
    }

    public String getVOD_NAME_ADMIN() {
        return VOD_NAME_ADMIN;
    }

    public String getVOD_NAME_EN() {
        return VOD_NAME_EN;
    }

    public String getVOD_SINGLE() {
        return VOD_SINGLE;
    }

    public String getVOD_SUB_DESC() {
        return VOD_SUB_DESC;
    }

    public String getVOD_SUB_DESC_EN() {
        return VOD_SUB_DESC_EN;
    }

    public String getVOD_VER_POSTER() {
        return VOD_VER_POSTER;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public void setVOD_DESC(String VOD_DESC) {
        this.VOD_DESC = VOD_DESC;
    }

    public void setVOD_DESC_EN(String VOD_DESC_EN) {
        this.VOD_DESC_EN = VOD_DESC_EN;
    }

    public void setVOD_DIRECTOR(String VOD_DIRECTOR) {
        this.VOD_DIRECTOR = VOD_DIRECTOR;
    }

    public void setVOD_HOR_POSTER(String VOD_HOR_POSTER) {
        this.VOD_HOR_POSTER = VOD_HOR_POSTER;
    }

    public void setVOD_ID(String VOD_ID) {
        this.VOD_ID = VOD_ID;
    }

    public void setVOD_KEYWORD(String VOD_KEYWORD) {
        this.VOD_KEYWORD = VOD_KEYWORD;
    }

    public void setVOD_NAME(String VOD_NAME) {
        this.VOD_NAME = VOD_NAME;
    }

    public void setVOD_NAME_ADMIN(String VOD_NAME_ADMIN) {
        this.VOD_NAME_ADMIN = VOD_NAME_ADMIN;
    }

    public void setVOD_NAME_EN(String VOD_NAME_EN) {
        this.VOD_NAME_EN = VOD_NAME_EN;
    }

    public void setVOD_SINGLE(String VOD_SINGLE) {
        this.VOD_SINGLE = VOD_SINGLE;
    }

    public void setVOD_SUB_DESC(String VOD_SUB_DESC) {
        this.VOD_SUB_DESC = VOD_SUB_DESC;
    }

    public void setVOD_SUB_DESC_EN(String VOD_SUB_DESC_EN) {
        this.VOD_SUB_DESC_EN = VOD_SUB_DESC_EN;
    }

    public void setVOD_VER_POSTER(String VOD_VER_POSTER) {
        this.VOD_VER_POSTER = VOD_VER_POSTER;
    }
}
