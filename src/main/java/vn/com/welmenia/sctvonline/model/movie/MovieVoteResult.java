/*
 * Extends GeneralResult with a list of MovieVote entries, null until setData is called.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieVoteResult extends GeneralResult {

    private ArrayList<MovieVote> data;

    public ArrayList<MovieVote> getData() {
        return data;
    }

    public void setData ( ArrayList<MovieVote> data )  {
        this.data = data;
    }
}
