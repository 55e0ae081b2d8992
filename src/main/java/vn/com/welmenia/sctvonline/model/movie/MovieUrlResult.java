/*
 * Extends GeneralResult with a list of MovieUrl entries, null until setData stores one.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieUrlResult extends GeneralResult {

    private ArrayList<MovieUrl> data;

    /**
     * Leaves the list null.
     */
    public MovieUrlResult() {}

    public ArrayList<MovieUrl> getData() {
        return data;
    }

    public void setData ( ArrayList<MovieUrl> data )  {
        this.data = data;
    }
}
