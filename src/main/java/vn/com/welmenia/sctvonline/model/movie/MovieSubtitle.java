/*
 * Pairs a subtitle id with its URL string; with no fallbacks, either getter returns null until its
 * setter runs.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class MovieSubtitle {

    private String SUBTITLE_ID;
    private String SUBTITLE_URL;

    public String getSUBTITLE_ID() {
        return SUBTITLE_ID;
    }

    public String getSUBTITLE_URL() {
        return SUBTITLE_URL;
    }

    public void setSUBTITLE_ID ( String SUBTITLE_ID )  {
        this.SUBTITLE_ID = SUBTITLE_ID;
    }

    public void setSUBTITLE_URL ( String SUBTITLE_URL )  {
        this.SUBTITLE_URL = SUBTITLE_URL;
    }
}
