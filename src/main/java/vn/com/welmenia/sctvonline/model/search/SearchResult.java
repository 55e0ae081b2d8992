/*
 * Extends GeneralResult with a list of Search hits and a CATE_LOG_ID string. The list stays null
 * until setData is called.
 */
package vn.com.welmenia.sctvonline.model.search;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class SearchResult extends GeneralResult {
    private ArrayList<Search> data;

    private String CATE_LOG_ID;

    public String getCATE_LOG_ID() {
        // An unset or null CATE_LOG_ID reads back as "-3", so this getter never returns null.
        return CATE_LOG_ID == null ? "-3" : CATE_LOG_ID;
    }

    public ArrayList<Search> getData() {
        return data;
    }

    public void setCATE_LOG_ID(String CATE_LOG_ID) {
        this.CATE_LOG_ID = CATE_LOG_ID;
    }

    public void setData(ArrayList<Search> data) {
        this.data = data;
    }
}
