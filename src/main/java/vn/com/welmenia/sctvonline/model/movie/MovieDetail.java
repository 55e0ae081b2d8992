/*
 * Pairs a list of MovieInfo details with a list of related Movie items; both getters return the
 * stored lists, or null when never set.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

public class MovieDetail {

    private ArrayList<MovieInfo> VOD_DETAIL;
    private ArrayList<Movie> VOD_RELATED;

    public ArrayList<MovieInfo> getVOD_DETAIL() {
        return VOD_DETAIL;
    }

    public ArrayList<Movie> getVOD_RELATED() {
        return VOD_RELATED;
    }

    public void setVOD_DETAIL(ArrayList<MovieInfo> VOD_DETAIL) {
        this.VOD_DETAIL = VOD_DETAIL;
    }

    public void setVOD_RELATED(ArrayList<Movie> VOD_RELATED) {
        this.VOD_RELATED = VOD_RELATED;
    }
}
