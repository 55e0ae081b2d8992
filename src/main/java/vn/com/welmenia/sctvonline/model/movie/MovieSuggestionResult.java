/*
 * Extends GeneralResult with a list of MovieSuggestion groups, each holding its own list of Movie
 * items, so results nest two lists deep.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieSuggestionResult extends GeneralResult {


    private ArrayList<MovieSuggestion> data;

    public ArrayList<MovieSuggestion> getData() {
        return data;
    }

    public void setData ( ArrayList<MovieSuggestion> data )  {
        this.data = data;
    }

}
