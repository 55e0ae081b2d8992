/*
 * Wraps a song detail payload under the JSON key data, on top of whatever GeneralResult adds.
 */
package vn.com.welmenia.sctvonline.model.ko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class KoDetailResult extends GeneralResult {
    @SerializedName("data")
    @Expose
    private KoDetailData data;

    /**
     * Returns null when the response carried no data object.
     */
    public KoDetailData getData() {
        return data;
    }

    public void setData(KoDetailData data) {
        this.data = data;
    }
}
