/*
 * Extends GeneralResult with a list of OTPVerifyResponse entries. The list starts empty, so
 * getData on a new instance returns an empty list rather than null.
 */
package vn.com.welmenia.sctvonline.model.otp;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class OTPResult extends GeneralResult {
    private ArrayList<OTPVerifyResponse> data;

    public OTPResult() {
        data = new ArrayList<>();
    }

    public ArrayList<OTPVerifyResponse> getData() {
        return data;
    }

    public void setData(ArrayList<OTPVerifyResponse> data) {
        this.data = data;
    }
}
