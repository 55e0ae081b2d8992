/*
 * Holds one product entry as four raw strings: identifier, name, description and expiry date. All
 * are null until set and are returned with no defaults. ServiceUser keeps these entries in its
 * LIST_PRODUCT list.
 */
package vn.com.welmenia.sctvonline.model.service;

public class Service {
    private String PRODUCT_ID;
    private String PRODUCT_NAME;
    private String PRODUCT_DESCRIPTION;
    /**
     * Kept as unparsed text. Nothing here checks its format or compares it with any time.
     */
    private String EXPIRE_DATE;

    public String getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public String getPRODUCT_DESCRIPTION() {
        return PRODUCT_DESCRIPTION;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setEXPIRE_DATE(String EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }

    public void setPRODUCT_DESCRIPTION(String PRODUCT_DESCRIPTION) {
        this.PRODUCT_DESCRIPTION = PRODUCT_DESCRIPTION;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }
}
