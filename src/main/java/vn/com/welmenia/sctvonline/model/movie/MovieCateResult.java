/*
 * Extends GeneralResult with the list of MovieCate categories; getData returns the stored list or
 * null.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieCateResult extends GeneralResult {

    private ArrayList<MovieCate> data;

    public ArrayList<MovieCate> getData() {
        return data;
    }

    public void setData(ArrayList<MovieCate> data) {
        this.data = data;
    }
}
