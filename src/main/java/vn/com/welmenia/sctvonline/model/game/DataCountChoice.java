/*
 * Pairs an answer id with its choice count. The count is a string, so arithmetic on it needs
 * parsing, and both fields are null until they are set.
 */
package vn.com.welmenia.sctvonline.model.game;

public class DataCountChoice {
    private String ANSWER_ID;
    private String COUNT_CHOICE;

    public String getANSWER_ID() {
        return this.ANSWER_ID;
    }

    public String getCOUNT_CHOICE() {
        return this.COUNT_CHOICE;
    }

    public void setANSWER_ID(String str) {
        this.ANSWER_ID = str;
    }

    public void setCOUNT_CHOICE(String str) {
        this.COUNT_CHOICE = str;
    }
}
