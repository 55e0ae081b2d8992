/*
 * Holds a VOD_URL string together with DOMAIN_DRM_MRHOP, SERIES_RECENT_ID and LOG_ID strings and a
 * list of MovieSubtitle entries. Every getter returns its field as stored, with no fallback, so
 * each one is null until set.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

public class MovieUrl {

    private String VOD_URL;
    private String DOMAIN_DRM_MRHOP;
    private String SERIES_RECENT_ID;
    private String LOG_ID;
    /**
     * Subtitle entries, each an id and a URL; a null list and an empty list are both possible and
     * need separate checks by callers.
     */
    private ArrayList<MovieSubtitle> SUBTITLE;

    /**
     * The explicit no-argument constructor leaves all fields null.
     */
    public MovieUrl() {}

    public String getDOMAIN_DRM_MRHOP() {
        return DOMAIN_DRM_MRHOP;
    }

    public String getLOG_ID() {
        return LOG_ID;
    }

    public String getSERIES_RECENT_ID() {
        return SERIES_RECENT_ID;
    }

    public ArrayList<MovieSubtitle> getSUBTITLE() {
        return SUBTITLE;
    }

    public String getVOD_URL() {
        return VOD_URL;
    }

    public void setDOMAIN_DRM_MRHOP ( String DOMAIN_DRM_MRHOP )  {
        this.DOMAIN_DRM_MRHOP = DOMAIN_DRM_MRHOP;
    }

    public void setLOG_ID ( String LOG_ID )  {
        this.LOG_ID = LOG_ID;
    }

    public void setSERIES_RECENT_ID ( String SERIES_RECENT_ID )  {
        this.SERIES_RECENT_ID = SERIES_RECENT_ID;
    }

    public void setSUBTITLE ( ArrayList<MovieSubtitle> SUBTITLE )  {
        this.SUBTITLE = SUBTITLE;
    }

    public void setVOD_URL ( String VOD_URL )  {
        this.VOD_URL = VOD_URL;
    }
}
