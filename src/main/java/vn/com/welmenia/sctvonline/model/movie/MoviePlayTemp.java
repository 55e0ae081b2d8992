/*
 * Groups a string-to-string map with break point, message, id and ad-tag URL strings in one
 * mutable holder. It can be built empty and then filled through setters, or filled all at once by
 * the five-argument constructor.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.HashMap;

public class MoviePlayTemp {

    private HashMap<String, String > hashMap;
    private String breakPoint;
    private String message;
    private String id;
    private String adTagUrl;

    /**
     * Leaves every field null until a setter runs.
     */
    public MoviePlayTemp() {
    }

    /**
     * Keeps the caller's map object itself rather than a copy, so later changes made through
     * either reference are seen by both.
     */
    public MoviePlayTemp ( HashMap<String, String > hashMap, String breakPoint, String message, String id, String adTagUrl ) {
        this.hashMap = hashMap;
        this.breakPoint = breakPoint;
        this.message = message;
        this.id = id;
        this.adTagUrl = adTagUrl;

    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public String getBreakPoint() {
        return breakPoint;
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it alter this holder's state.
     */
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setAdTagUrl( String adTagUrl ) {
        this.adTagUrl = adTagUrl;
    }

    public void setBreakPoint( String breakPoint ) {
        this.breakPoint = breakPoint;
    }

    public void setHashMap( HashMap<String, String> hashMap ) {
        this.hashMap = hashMap;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public void setMessage( String message ) {
        this.message = message;
    }
}
