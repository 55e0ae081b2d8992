/*
 * Carries one favourite flag as a string, read from the JSON key KARAOKE_FAVOURITE, the same key
 * Ko uses.
 */
package vn.com.welmenia.sctvonline.model.ko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KoFavourite {
    @SerializedName("KARAOKE_FAVOURITE")
    @Expose
    private String KARAOKE_FAVOURITE;

    public String getKARAOKE_FAVOURITE() {
        return KARAOKE_FAVOURITE;
    }

    public void setKARAOKE_FAVOURITE(String KARAOKE_FAVOURITE) {
        this.KARAOKE_FAVOURITE = KARAOKE_FAVOURITE;
    }
}
