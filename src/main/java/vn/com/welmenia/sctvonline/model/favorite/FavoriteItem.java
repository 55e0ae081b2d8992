/*
 * Describes one favorite entry as nine text fields. Three getters never return null: the name and
 * the service type fall back to an empty string, and VOD_HOT falls back to "0". The other getters
 * return null for unset fields. Setters store whatever they get, including null, so each fallback
 * applies only when the value is read.
 */
package vn.com.welmenia.sctvonline.model.favorite;

public class FavoriteItem {
    private String FAVOURITE_NAME;
    private String HOR_POSTER;
    private String PLAYABLE;
    private String PLAY_ID;

    private String SERVICE_VOD_TYPE;
    private String VER_POSTER;

    private String VOD_HOT;
    private String VOD_SINGLE;

    private String VOD_VIEW;

    /**
     * Returns "" instead of null, so callers can compare or display the name without a null check.
     * A stored "" and an unset field therefore look the same.
     */
    public String getFAVOURITE_NAME() {
        String str = this.FAVOURITE_NAME;
        if (str == null) {
            str = "";
        }
        return str;
    }

    public String getHOR_POSTER() {
        return this.HOR_POSTER;
    }

    public String getPLAYABLE() {
        return this.PLAYABLE;
    }

    public String getPLAY_ID() {
        return this.PLAY_ID;
    }

    public String getSERVICE_VOD_TYPE() {
        String str = this.SERVICE_VOD_TYPE;
        if (str == null) {
            str = "";
        }
        return str;
    }

    public String getVER_POSTER() {
        return this.VER_POSTER;
    }

    /**
     * Falls back to "0" rather than "", so a missing value still reads as a numeric string. For
     * example, null becomes "0" and "1" stays "1".
     */
    public String getVOD_HOT() {
        String str = this.VOD_HOT;
        if (str == null) {
            str = "0";
        }
        return str;
    }

    public String getVOD_SINGLE() {
        return this.VOD_SINGLE;
    }

    public String getVOD_VIEW() {
        return this.VOD_VIEW;
    }

    public void setFAVOURITE_NAME(String FAVOURITE_NAME) {
        this.FAVOURITE_NAME = FAVOURITE_NAME;
    }

    public void setHOR_POSTER(String HOR_POSTER) {
        this.HOR_POSTER = HOR_POSTER;
    }

    public void setPLAYABLE(String PLAYABLE) {
        this.PLAYABLE = PLAYABLE;
    }

    public void setPLAY_ID(String PLAY_ID) {
        this.PLAY_ID = PLAY_ID;
    }

    public void setSERVICE_VOD_TYPE(String SERVICE_VOD_TYPE) {
        this.SERVICE_VOD_TYPE = SERVICE_VOD_TYPE;
    }

    public void setVER_POSTER(String VER_POSTER) {
        this.VER_POSTER = VER_POSTER;
    }

    public void setVOD_HOT(String VOD_HOT) {
        this.VOD_HOT = VOD_HOT;
    }

    public void setVOD_SINGLE(String VOD_SINGLE) {
        this.VOD_SINGLE = VOD_SINGLE;
    }

    public void setVOD_VIEW(String VOD_VIEW) {
        this.VOD_VIEW = VOD_VIEW;
    }
}
