/*
 * Groups a list of Movie items under a hot-type id and name plus a CATE_LOG_ID string.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

public class MovieSuggestion {

    private String HOT_TYPE_ID;
    private String HOT_TYPE_NAME;
    private String CATE_LOG_ID;
    private ArrayList<Movie> DATA_LIST;


    /**
     * Returns "-4" while the field is null, which differs from the "-5" MovieResult substitutes
     * for its own unset CATE_LOG_ID; setting null brings the fallback back.
     */
    public String getCATE_LOG_ID() {
        return CATE_LOG_ID == null ? "-4" : CATE_LOG_ID;
    }

    /**
     * Has no fallback, so this is null when unset.
     */
    public ArrayList<Movie> getDATA_LIST() {
        return DATA_LIST;
    }

    public String getHOT_TYPE_ID() {
        return HOT_TYPE_ID;
    }

    public String getHOT_TYPE_NAME() {
        return HOT_TYPE_NAME;
    }



    public void setCATE_LOG_ID ( String CATE_LOG_ID )  {
        this.CATE_LOG_ID = CATE_LOG_ID;
    }

    public void setDATA_LIST ( ArrayList<Movie> DATA_LIST )  {
        this.DATA_LIST = DATA_LIST;
    }

    public void setHOT_TYPE_ID ( String HOT_TYPE_ID )  {
        this.HOT_TYPE_ID = HOT_TYPE_ID;
    }

    public void setHOT_TYPE_NAME ( String HOT_TYPE_NAME )  {
        this.HOT_TYPE_NAME = HOT_TYPE_NAME;
    }
}
