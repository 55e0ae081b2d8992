/*
 * Groups a product list string, product name, expiry date, two SCOIN strings and a list of Product
 * entries. Two of the getters turn a null string into an empty one.
 */
package vn.com.welmenia.sctvonline.model.product;

import java.util.ArrayList;

public class ProductUser {
    private String PRODUCT_LIST;
    private String PRODUCT_NAME;
    private String PRODUCT_EXPIRY_DATE;
    private String MEMBER_SCOIN;
    private String MEMBER_SCOIN_PROMOTION;
    private ArrayList<Product> LIST_PRODUCT;

    /**
     * LIST_PRODUCT starts as an empty list, so getLIST_PRODUCT returns null only if
     * setLIST_PRODUCT was given null.
     */
    public ProductUser() {
        LIST_PRODUCT = new ArrayList<>();
    }

    public ArrayList<Product> getLIST_PRODUCT() {
        return LIST_PRODUCT;
    }

    public String getMEMBER_SCOIN() {
        return MEMBER_SCOIN;
    }

    public String getMEMBER_SCOIN_PROMOTION() {
        return MEMBER_SCOIN_PROMOTION;
    }

    public String getPRODUCT_EXPIRY_DATE() {
        // Returns "" when the expiry date was never set or was set to null, so callers can display
        // or compare it without a null check.
        return PRODUCT_EXPIRY_DATE == null ? "" : PRODUCT_EXPIRY_DATE;
    }

    public String getPRODUCT_LIST() {
        // Unlike the name and expiry getters, this one may return null.
        return PRODUCT_LIST;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME == null ? "" : PRODUCT_NAME;
    }

    public void setLIST_PRODUCT(ArrayList<Product> LIST_PRODUCT) {
        this.LIST_PRODUCT = LIST_PRODUCT;
    }

    public void setMEMBER_SCOIN(String MEMBER_SCOIN) {
        this.MEMBER_SCOIN = MEMBER_SCOIN;
    }

    public void setMEMBER_SCOIN_PROMOTION(String MEMBER_SCOIN_PROMOTION) {
        this.MEMBER_SCOIN_PROMOTION = MEMBER_SCOIN_PROMOTION;
    }

    public void setPRODUCT_EXPIRY_DATE(String PRODUCT_EXPIRY_DATE) {
        this.PRODUCT_EXPIRY_DATE = PRODUCT_EXPIRY_DATE;
    }

    public void setPRODUCT_LIST(String PRODUCT_LIST) {
        this.PRODUCT_LIST = PRODUCT_LIST;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }
}
