/*
 * Extends GeneralResult with the list of MovieCateAll categories; getData returns the stored list,
 * or null if unset.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieCateAllResult extends GeneralResult {

    private ArrayList<MovieCateAll> data;

    public ArrayList<MovieCateAll> getData() {
        return data;
    }

    public void setData(ArrayList<MovieCateAll> data) {
        this.data = data;
    }
}
