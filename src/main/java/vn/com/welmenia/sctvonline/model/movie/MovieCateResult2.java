/*
 * Extends GeneralResult with the list of MovieCate2 groups; getData returns the stored list, or
 * null when none was set.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieCateResult2 extends GeneralResult {

    private ArrayList<MovieCate2> data;

    public ArrayList<MovieCate2> getData() {
        return data;
    }

    public void setData(ArrayList<MovieCate2> data) {
        this.data = data;
    }
}
