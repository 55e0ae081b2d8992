/*
 * Extends GeneralResult with a flat list of MovieCateDetail items. Unlike MovieCate2.getDATA,
 * getData here returns null when unset.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieCateDetailResult2 extends GeneralResult {

    private ArrayList<MovieCateDetail> data;

    public ArrayList<MovieCateDetail> getData() {
        return data;
    }

    public void setData(ArrayList<MovieCateDetail> data) {
        this.data = data;
    }
}
