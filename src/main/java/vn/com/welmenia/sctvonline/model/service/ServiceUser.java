/*
 * Pairs a list of Service products with a MEMBER_MONEY string; ServiceResult holds a list of these
 * pairs.
 */
package vn.com.welmenia.sctvonline.model.service;

import java.util.ArrayList;

public class ServiceUser {
    private ArrayList<Service> LIST_PRODUCT;
    /**
     * Stored as text. This class does no numeric parsing or validation of it.
     */
    private String MEMBER_MONEY;

    public ArrayList<Service> getLIST_PRODUCT() {
        return LIST_PRODUCT;
    }

    public String getMEMBER_MONEY() {
        return MEMBER_MONEY;
    }

    public void setLIST_PRODUCT(ArrayList<Service> LIST_PRODUCT) {
        this.LIST_PRODUCT = LIST_PRODUCT;
    }

    public void setMEMBER_MONEY(String MEMBER_MONEY) {
        this.MEMBER_MONEY = MEMBER_MONEY;
    }
}
