/*
 * Describes one series part by title, partition, WATCHED, break point and duration, all as
 * strings. Break point and duration fall back to "0" when null, so a numeric parse of either
 * yields 0, while the other three getters return null when unset.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class MovieSeries {

    private String SERIES_TITLE;
    private String SERIES_PARTITION;
    private String WATCHED;
    private String BREAK_POINT;
    private String SERIES_DURATION;

    /**
     * A caller parsing this as a number gets 0 for an unset break point instead of hitting a null.
     */
    public String getBREAK_POINT() {
        return BREAK_POINT == null ? "0" : BREAK_POINT;
    }

    public String getSERIES_DURATION() {
        return SERIES_DURATION == null ? "0" : SERIES_DURATION;
    }

    public String getSERIES_PARTITION() {
        return SERIES_PARTITION;
    }

    public String getSERIES_TITLE() {
        return SERIES_TITLE;
    }

    public String getWATCHED() {
        return WATCHED;
    }

    public void setBREAK_POINT ( String BREAK_POINT )  {
        this.BREAK_POINT = BREAK_POINT;
    }

    public void setSERIES_DURATION ( String SERIES_DURATION )  {
        this.SERIES_DURATION = SERIES_DURATION;
    }

    public void setSERIES_PARTITION ( String SERIES_PARTITION )  {
        this.SERIES_PARTITION = SERIES_PARTITION;
    }

    public void setSERIES_TITLE ( String SERIES_TITLE )  {
        this.SERIES_TITLE = SERIES_TITLE;
    }

    /**
     * Stored unchanged; the class does no check on the form of the value.
     */
    public void setWATCHED ( String WATCHED )  {
        this.WATCHED = WATCHED;
    }
}
