/*
 * Extends GeneralResult with a list of BankObject entries. The list starts empty, so getData
 * returns a list until setData replaces it.
 */
package vn.com.welmenia.sctvonline.model.payment;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class BankResult extends GeneralResult {
    private ArrayList<BankObject> data;

    public BankResult() {
        data = new ArrayList<>();
    }

    public ArrayList<BankObject> getData() {
        return data;
    }

    public void setData(ArrayList<BankObject> data) {
        this.data = data;
    }
}
