package vn.com.welmenia.sctvonline.model.payment;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class PaymentResult extends GeneralResult {
    /**
     * data[0].URL_REDIRECT is the bank payment page opened in the WebView.
     */
    private ArrayList<Payment> data = new ArrayList<>();

    public ArrayList<Payment> getData() {
        return data;
    }

    public void setData(ArrayList<Payment> data) {
        this.data = data;
    }
}
