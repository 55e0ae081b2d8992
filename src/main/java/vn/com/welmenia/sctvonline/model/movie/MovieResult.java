/*
 * Extends GeneralResult with two category strings and a list of Movie items. CATE_ID and the list
 * have no fallback and read as null until set.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieResult extends GeneralResult {

    private String CATE_LOG_ID;
    private String CATE_ID;
    private ArrayList<Movie> data;

    public MovieResult() {
    }

    public String getCATE_ID() {
        return CATE_ID;
    }

    /**
     * Returns "-5" while the field is null. The field itself stays null, so the fallback is
     * applied on every read and setting null restores it.
     */
    public String getCATE_LOG_ID() {
        return CATE_LOG_ID == null ? "-5" : CATE_LOG_ID;
    }

    public ArrayList<Movie> getData() {
        return data;
    }

    public void setCATE_ID(String CATE_ID) {
        this.CATE_ID = CATE_ID;
    }

    public void setCATE_LOG_ID(String CATE_LOG_ID) {
        this.CATE_LOG_ID = CATE_LOG_ID;
    }

    public void setData(ArrayList<Movie> data) {
        this.data = data;
    }


}
