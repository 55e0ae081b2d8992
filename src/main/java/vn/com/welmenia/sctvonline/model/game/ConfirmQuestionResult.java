/*
 * Extends GeneralResult with a list of ConfirmQuestion entries. The list is kept and returned as
 * the same reference and stays null until setData is called.
 */
package vn.com.welmenia.sctvonline.model.game;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class ConfirmQuestionResult extends GeneralResult {
    private ArrayList<ConfirmQuestion> data;

    public ArrayList<ConfirmQuestion> getData() {
        return this.data;
    }

    public void setData(ArrayList<ConfirmQuestion> arrayList) {
        this.data = arrayList;
    }
}
