/*
 * Wraps a list of songs under the JSON key data, on top of whatever GeneralResult adds.
 */
package vn.com.welmenia.sctvonline.model.ko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class KoSearchResult extends GeneralResult {
    @SerializedName("data")
    @Expose
    private ArrayList<Ko> data = null;

    public ArrayList<Ko> getData() {
        return data;
    }

    public void setData(ArrayList<Ko> data) {
        this.data = data;
    }
}
