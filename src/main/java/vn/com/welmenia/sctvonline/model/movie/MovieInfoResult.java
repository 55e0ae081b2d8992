/*
 * Extends GeneralResult with a CATE_LOG_ID string and a list of MovieDetail items, each stored and
 * returned exactly as set.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MovieInfoResult extends GeneralResult {


    /**
     * Has no fallback here, so it reads as null when unset, unlike the same-named field in
     * MovieResult.
     */
    private String CATE_LOG_ID;
    private ArrayList<MovieDetail> data;

    public String getCATE_LOG_ID() {
        return CATE_LOG_ID;
    }

    public ArrayList<MovieDetail> getData() {
        return data;
    }

    public void setCATE_LOG_ID ( String CATE_LOG_ID )  {
        this.CATE_LOG_ID = CATE_LOG_ID;
    }

    public void setData ( ArrayList<MovieDetail> data )  {
        this.data = data;
    }

}
