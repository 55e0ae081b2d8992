/*
 * Extends GeneralResult with a list of MovieQuality entries; the list is null until setData is
 * called.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieQualityResult extends GeneralResult {

    private ArrayList<MovieQuality> data;


    public ArrayList<MovieQuality> getData() {
        return data;
    }

    public void setData ( ArrayList<MovieQuality> data )  {
        this.data = data;
    }
}
