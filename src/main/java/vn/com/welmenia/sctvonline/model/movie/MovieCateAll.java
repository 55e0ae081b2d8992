/*
 * A category id, node type and name with the Movie list it holds. All getters return fields as
 * stored without defaults, so CATE_DATA and every string may be null.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

public class MovieCateAll {

    private String CATE_ID;
    private String CATE_NODE_TYPE;
    private String CATE_NAME;
    private ArrayList<Movie> CATE_DATA;

    public ArrayList<Movie> getCATE_DATA() {
        return CATE_DATA;
    }

    public String getCATE_ID() {
        return CATE_ID;
    }

    public String getCATE_NAME() {
        return CATE_NAME;
    }

    public String getCATE_NODE_TYPE() {
        return CATE_NODE_TYPE;
    }

    public void setCATE_DATA(ArrayList<Movie> CATE_DATA) {
        this.CATE_DATA = CATE_DATA;
    }

    public void setCATE_ID(String CATE_ID) {
        this.CATE_ID = CATE_ID;
    }

    public void setCATE_NAME(String CATE_NAME) {
        this.CATE_NAME = CATE_NAME;
    }

    public void setCATE_NODE_TYPE(String CATE_NODE_TYPE) {
        this.CATE_NODE_TYPE = CATE_NODE_TYPE;
    }
}
