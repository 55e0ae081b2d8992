/*
 * Extends GeneralResult with a list of MovieAddFavou entries; getData returns the stored list and
 * gives null when none was set.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieAddFavouResult extends GeneralResult {

    private ArrayList<MovieAddFavou> data;

    public ArrayList<MovieAddFavou> getData() {
        return data;
    }

    public void setData(ArrayList<MovieAddFavou> data) {
        this.data = data;
    }
}
