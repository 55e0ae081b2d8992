/*
 * A grouped category holding group, id, name, type and order strings and a list of MovieCateDetail
 * items. Each getter replaces null: the strings become "" and the list becomes a new empty
 * ArrayList, so callers can iterate or compare without null checks.
 */
package vn.com.welmenia.sctvonline.model.movie;

import java.util.ArrayList;

public class MovieCate2 {

    private String NOMINEES_GROUP;
    private String NOMINEES_CATE_ID;
    private String NOMINEES_CATE_NAME;
    private String TYPE_ID;
    private String HOT_TYPE_ORDER;
    private ArrayList<MovieCateDetail> DATA;

    /**
     * When DATA is null, a fresh list is returned on each call and not stored, so items added to
     * it are lost; call setDATA to attach a list. When DATA is set, the stored list itself is
     * returned.
     */
    public ArrayList<MovieCateDetail> getDATA() {
        if (DATA == null) {
            return new ArrayList<>();
        }
        return DATA;
    }

    /**
     * HOT_TYPE_ORDER is kept as a string, and an unset value gives "" rather than "0", so numeric
     * parsing of the result must allow for an empty value.
     */
    public String getHOT_TYPE_ORDER() {
        if (HOT_TYPE_ORDER == null) {
            return "";
        }
        return HOT_TYPE_ORDER;
    }

    public String getNOMINEES_CATE_ID() {
        if (NOMINEES_CATE_ID == null) {
            return "";
        }
        return NOMINEES_CATE_ID;
    }

    public String getNOMINEES_CATE_NAME() {
        if (NOMINEES_CATE_NAME == null) {
            return "";
        }
        return NOMINEES_CATE_NAME;
    }

    public String getNOMINEES_GROUP() {
        if (NOMINEES_GROUP == null) {
            return "";
        }
        return NOMINEES_GROUP;
    }

    public String getTYPE_ID() {
        if (TYPE_ID == null) {
            return "";
        }
        return TYPE_ID;
    }

    public void setDATA(ArrayList<MovieCateDetail> DATA) {
        this.DATA = DATA;
    }

    public void setHOT_TYPE_ORDER(String HOT_TYPE_ORDER) {
        this.HOT_TYPE_ORDER = HOT_TYPE_ORDER;
    }

    public void setNOMINEES_CATE_ID(String NOMINEES_CATE_ID) {
        this.NOMINEES_CATE_ID = NOMINEES_CATE_ID;
    }

    public void setNOMINEES_CATE_NAME(String NOMINEES_CATE_NAME) {
        this.NOMINEES_CATE_NAME = NOMINEES_CATE_NAME;
    }

    public void setNOMINEES_GROUP(String NOMINEES_GROUP) {
        this.NOMINEES_GROUP = NOMINEES_GROUP;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }
}
