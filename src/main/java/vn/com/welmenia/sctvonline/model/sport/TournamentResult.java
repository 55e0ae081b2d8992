/*
 * Response wrapper that adds a list of Tournament rows, read from the JSON key data, to whatever
 * GeneralResult declares.
 */
package vn.com.welmenia.sctvonline.model.sport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class TournamentResult extends GeneralResult {

    @SerializedName("data")
    @Expose
    private ArrayList<Tournament> data = null;

    public ArrayList<Tournament> getData() {
        return data;
    }

    public void setData(ArrayList<Tournament> data) {
        this.data = data;
    }
}
