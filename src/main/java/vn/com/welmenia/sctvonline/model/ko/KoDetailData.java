/*
 * Holds the payload of a song detail response: the selected song plus two lists of other songs
 * under the keys arrRelated and arrNew.
 */
package vn.com.welmenia.sctvonline.model.ko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KoDetailData {
    /**
     * Both lists stay null when the JSON omits their key, so callers must check for null before
     * iterating.
     */
    @SerializedName("arrRelated")
    @Expose
    private ArrayList<Ko> arrRelated = null;
    @SerializedName("arrNew")
    @Expose
    private ArrayList<Ko> arrNew = null;
    /**
     * The main song, mapped from the karaoke key. It is null if that key is absent.
     */
    @SerializedName("karaoke")
    @Expose
    private Ko karaoke;

    public ArrayList<Ko> getArrNew() {
        return arrNew;
    }

    public ArrayList<Ko> getArrRelated() {
        return arrRelated;
    }

    public Ko getKaraoke() {
        return karaoke;
    }

    public void setArrNew(ArrayList<Ko> arrNew) {
        this.arrNew = arrNew;
    }

    public void setArrRelated(ArrayList<Ko> arrRelated) {
        this.arrRelated = arrRelated;
    }

    public void setKaraoke(Ko karaoke) {
        this.karaoke = karaoke;
    }
}
