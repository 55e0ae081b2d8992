/*
 * Extends GeneralResult with a list of Favorite groups and a CATE_LOG_ID string.
 */
package vn.com.welmenia.sctvonline.model.favorite;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class FavoriteResult extends GeneralResult {
    private String CATE_LOG_ID;
    private ArrayList<Favorite> data;

    /**
     * Returns "-2" when the field is unset, so a null never reaches callers. A real "-2" and an
     * unset value cannot be told apart.
     */
    public String getCATE_LOG_ID() {
        String str = this.CATE_LOG_ID;
        if (str == null) {
            str = "-2";
        }
        return str;
    }

    public ArrayList<Favorite> getData() {
        return this.data;
    }

    public void setCATE_LOG_ID(String str) {
        this.CATE_LOG_ID = str;
    }

    public void setData(ArrayList<Favorite> arrayList) {
        this.data = arrayList;
    }
}
