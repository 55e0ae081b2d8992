/*
 * Pairs the URL for playing a song with a log ID. Both are set through the constructor, so no
 * empty instance can be created.
 */
package vn.com.welmenia.sctvonline.model.ko;

public class KoPlay {
    private String KARAOKE_URL;
    private String LOG_ID;

    public KoPlay(String KARAOKE_URL, String LOG_ID) {
        this.KARAOKE_URL = KARAOKE_URL;
        this.LOG_ID = LOG_ID;
    }

    public String getKARAOKE_URL() {
        return KARAOKE_URL;
    }

    public String getLOG_ID() {
        return LOG_ID;
    }

    public void setKARAOKE_URL(String KARAOKE_URL) {
        this.KARAOKE_URL = KARAOKE_URL;
    }

    public void setLOG_ID(String LOG_ID) {
        this.LOG_ID = LOG_ID;
    }
}
