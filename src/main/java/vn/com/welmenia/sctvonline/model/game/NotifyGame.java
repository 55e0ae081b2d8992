/*
 * Holds three notification strings: BODY, PUSH_TYPE and TITLE. PUSH_TYPE is kept as raw text that
 * nothing here checks or interprets, and every field starts null.
 */
package vn.com.welmenia.sctvonline.model.game;

public class NotifyGame {
    private String BODY;
    private String PUSH_TYPE;
    private String TITLE;

    public String getBODY() {
        return this.BODY;
    }

    public String getPUSH_TYPE() {
        return this.PUSH_TYPE;
    }

    public String getTITLE() {
        return this.TITLE;
    }

    public void setBODY(String str) {
        this.BODY = str;
    }

    public void setPUSH_TYPE(String str) {
        this.PUSH_TYPE = str;
    }

    public void setTITLE(String str) {
        this.TITLE = str;
    }
}
