/*
 * Extends GeneralResult with a list of ServiceUser entries, each carrying its own product list.
 */
package vn.com.welmenia.sctvonline.model.service;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class ServiceResult extends GeneralResult {
    /**
     * Starts as an empty list, so getData returns non-null unless setData(null) is called.
     */
    private ArrayList<ServiceUser> data = new ArrayList<ServiceUser>();

    public ArrayList<ServiceUser> getData() {
        return data;
    }

    public void setData(ArrayList<ServiceUser> data) {
        this.data = data;
    }
}
