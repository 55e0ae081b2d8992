/*
 * Extends GeneralResult with a list of PaymentPrepaidCard entries that starts empty. setData swaps
 * in whatever list it is given, null included.
 */
package vn.com.welmenia.sctvonline.model.payment;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class PaymentPrepaidCardResult extends GeneralResult {
    private ArrayList<PaymentPrepaidCard> data;

    public PaymentPrepaidCardResult() {
        data = new ArrayList<>();
    }

    public ArrayList<PaymentPrepaidCard> getData() {
        return data;
    }

    public void setData(ArrayList<PaymentPrepaidCard> data) {
        this.data = data;
    }
}
