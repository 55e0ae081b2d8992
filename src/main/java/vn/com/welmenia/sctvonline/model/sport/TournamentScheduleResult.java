/*
 * Response wrapper that adds a list of TournamentSchedule rows, read from the JSON key data, to
 * the fields GeneralResult declares.
 */
package vn.com.welmenia.sctvonline.model.sport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class TournamentScheduleResult extends GeneralResult {

    @SerializedName("data")
    @Expose
    private ArrayList<TournamentSchedule> data = null;

    public ArrayList<TournamentSchedule> getData() {
        return data;
    }

    public void setData(ArrayList<TournamentSchedule> data) {
        this.data = data;
    }
}
