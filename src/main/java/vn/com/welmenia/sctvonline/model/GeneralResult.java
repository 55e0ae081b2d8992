package vn.com.welmenia.sctvonline.model;

/**
 * Envelope shared by every reply: result code ("1" = success), message for the user, and the
 * total that some lists send (a number or a text, so it is kept as parsed).
 */
public class GeneralResult {
    private String result;
    private String message;
    private Object total;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Object getTotal() {
        return total;
    }
}
