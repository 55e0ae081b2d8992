/*
 * GeneralResult envelope whose data is a list of Package records.
 */
package vn.com.welmenia.sctvonline.model.packages;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class PackageResult extends GeneralResult {
    /**
     * Starts as an empty list rather than null; setData may replace it with any list, null
     * included.
     */
    private ArrayList<Package> data = new ArrayList<>();

    public ArrayList<Package> getData() {
        return data;
    }

    public void setData(ArrayList<Package> data) {
        this.data = data;
    }
}
