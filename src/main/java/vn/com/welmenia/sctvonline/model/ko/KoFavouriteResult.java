/*
 * Wraps a list of favourite flags, on top of whatever GeneralResult adds.
 */
package vn.com.welmenia.sctvonline.model.ko;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class KoFavouriteResult extends GeneralResult {
    /**
     * Starts as an empty list, so getData returns a list rather than null until setData replaces
     * it. Unlike the other models here, it has no Gson annotations.
     */
    private ArrayList<KoFavourite> data = new ArrayList<>();

    public ArrayList<KoFavourite> getData() {
        return data;
    }

    public void setData(ArrayList<KoFavourite> data) {
        this.data = data;
    }
}
