/*
 * Extends GeneralResult with a list of SystemConstants; the list starts empty rather than null,
 * though setData can still replace it with null.
 */
package vn.com.welmenia.sctvonline.model.system;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class SystemConstantsResult extends GeneralResult {
    private ArrayList<SystemConstants> data = new ArrayList<>();

    public ArrayList<SystemConstants> getData() {
        return data;
    }

    public void setData(ArrayList<SystemConstants> data) {
        this.data = data;
    }
}
