/*
 * A category with its id and name and a list of MovieCateChild subcategories, each of which
 * carries its own Movie list. Getters return the fields as stored, so any of them may be null.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

public class MovieCate {

    private String CATE_ID;
    private String CATE_NAME;
    private ArrayList<MovieCateChild> CATE_CHILD;

    public ArrayList<MovieCateChild> getCATE_CHILD() {
        return CATE_CHILD;
    }

    public String getCATE_ID() {
        return CATE_ID;
    }

    public String getCATE_NAME() {
        return CATE_NAME;
    }

    public void setCATE_CHILD(ArrayList<MovieCateChild> CATE_CHILD) {
        this.CATE_CHILD = CATE_CHILD;
    }

    public void setCATE_ID(String CATE_ID) {
        this.CATE_ID = CATE_ID;
    }

    public void setCATE_NAME(String CATE_NAME) {
        this.CATE_NAME = CATE_NAME;
    }
}
