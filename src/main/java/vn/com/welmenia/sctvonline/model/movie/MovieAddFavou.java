/*
 * Holds a single VOD_FAVOURITE string with no default; the getter returns null until it is set.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class MovieAddFavou {

    private String VOD_FAVOURITE;

    public String getVOD_FAVOURITE() {
        return VOD_FAVOURITE;
    }

    public void setVOD_FAVOURITE(String VOD_FAVOURITE) {
        this.VOD_FAVOURITE = VOD_FAVOURITE;
    }
}
