/*
 * Holds a result and a fail count as strings. The no-argument constructor sets both to "0", and
 * each setter replaces its value unchecked.
 */
package vn.com.welmenia.sctvonline.model.otp;

public class OTPVerifyResponse {
    private String RESULT;
    private String FAIL_COUNT;

    public OTPVerifyResponse() {
        RESULT = "0";
        FAIL_COUNT = "0";
    }

    public String getFAIL_COUNT() {
        return FAIL_COUNT;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setFAIL_COUNT(String FAIL_COUNT) {
        this.FAIL_COUNT = FAIL_COUNT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }
}
