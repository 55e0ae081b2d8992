package vn.com.welmenia.sctvonline.custom;

/**
 * <b>project:</b> SCTVOnline <br>
 * <b>package:</b> vn.com.welmenia.sctvonline.custom<br>
 **/

public interface MyCustomInterface {
    /**
     * Passes one string to the implementer. Its meaning depends on each caller.
     */
    void sendData(String data);
}
