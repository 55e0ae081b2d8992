/*
 * Wraps a list of play entries, on top of whatever GeneralResult adds.
 */
package vn.com.welmenia.sctvonline.model.ko;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class KoPlayResult extends GeneralResult {
    /**
     * Left without an initializer, so getData returns null until setData or deserialization
     * assigns a list.
     */
    private ArrayList<KoPlay> data;

    public ArrayList<KoPlay> getData() {
        return data;
    }

    public void setData(ArrayList<KoPlay> data) {
        this.data = data;
    }
}
