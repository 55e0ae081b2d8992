/*
 * Extends GeneralResult with a list of MovieSeries entries that stays null until setData stores
 * one.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieSeriesResult extends GeneralResult {


    private ArrayList <MovieSeries> data;

    public ArrayList<MovieSeries> getData() {
        return data;
    }

    public void setData ( ArrayList<MovieSeries> data )  {
        this.data = data;
    }
}
