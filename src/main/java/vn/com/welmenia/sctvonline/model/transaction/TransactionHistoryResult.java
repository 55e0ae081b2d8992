/*
 * Extends GeneralResult with a list of TransactionHistory entries; unlike SystemConstantsResult,
 * the list starts null, so getData returns null until setData is called.
 */
package vn.com.welmenia.sctvonline.model.transaction;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class TransactionHistoryResult extends GeneralResult {
    private ArrayList<TransactionHistory> data;

    public ArrayList<TransactionHistory> getData() {
        return data;
    }

    public void setData(ArrayList<TransactionHistory> data) {
        this.data = data;
    }
}
