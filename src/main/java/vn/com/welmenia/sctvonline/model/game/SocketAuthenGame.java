/*
 * Holds a STATUS and MESSAGE string pair. Both are stored unchecked and read back as null until
 * their setters run.
 */
package vn.com.welmenia.sctvonline.model.game;

public class SocketAuthenGame {
    private String MESSAGE;
    private String STATUS;

    public String getMESSAGE() {
        return this.MESSAGE;
    }

    public String getSTATUS() {
        return this.STATUS;
    }

    public void setMESSAGE(String str) {
        this.MESSAGE = str;
    }

    public void setSTATUS(String str) {
        this.STATUS = str;
    }
}
