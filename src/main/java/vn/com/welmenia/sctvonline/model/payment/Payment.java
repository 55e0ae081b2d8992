/*
 * Holds one URL_REDIRECT string, which is null until setURL_REDIRECT sets it.
 */
package vn.com.welmenia.sctvonline.model.payment;

public class Payment {
    private String URL_REDIRECT;

    public String getURL_REDIRECT() {
        return URL_REDIRECT;
    }

    public void setURL_REDIRECT(String URL_REDIRECT) {
        this.URL_REDIRECT = URL_REDIRECT;
    }
}
