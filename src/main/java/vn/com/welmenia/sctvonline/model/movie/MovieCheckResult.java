/*
 * Extends GeneralResult with a list of MovieCheck entries and one extra message1 string; both
 * getters return null when unset.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieCheckResult extends GeneralResult {

    private ArrayList<MovieCheck> data;
    private String message1;

    public ArrayList<MovieCheck> getData() {
        return data;
    }

    public String getMessage1() {
        return message1;
    }

    public void setData(ArrayList<MovieCheck> data) {
        this.data = data;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }
}
