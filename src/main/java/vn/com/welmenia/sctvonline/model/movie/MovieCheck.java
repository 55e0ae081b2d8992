/*
 * Carries the fields of one check result: a breakpoint, a charging time, provider id and name, a
 * price and a result string. All are strings returned exactly as stored with no defaults, so each
 * getter can return null. No value is parsed here, so a price or time must be converted by the
 * caller.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class MovieCheck {

    private String BREAKPOINT;
    private String CHARGING_TIME;
    private String PROVIDER_ID;
    private String PROVIDER_NAME;
    private String PRICE;
    private String RESULT;

    public String getBREAKPOINT() {
        return BREAKPOINT;
    }

    public String getCHARGING_TIME() {
        return CHARGING_TIME;
    }

    public String getPRICE() {
        return PRICE;
    }

    public String getPROVIDER_ID() {
        return PROVIDER_ID;
    }

    public String getPROVIDER_NAME() {
        return PROVIDER_NAME;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setBREAKPOINT(String BREAKPOINT) {
        this.BREAKPOINT = BREAKPOINT;
    }

    public void setCHARGING_TIME(String CHARGING_TIME) {
        this.CHARGING_TIME = CHARGING_TIME;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public void setPROVIDER_ID(String PROVIDER_ID) {
        this.PROVIDER_ID = PROVIDER_ID;
    }

    public void setPROVIDER_NAME(String PROVIDER_NAME) {
        this.PROVIDER_NAME = PROVIDER_NAME;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }
}
