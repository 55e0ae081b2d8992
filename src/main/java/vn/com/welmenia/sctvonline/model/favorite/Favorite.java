/*
 * Groups FavoriteItem entries under a type id and a type name. The list is kept and returned as
 * the same reference, so changes a caller makes to it show here. It stays null until setDATA_LIST
 * runs.
 */
package vn.com.welmenia.sctvonline.model.favorite;

import java.util.ArrayList;

public class Favorite {
    private ArrayList<FavoriteItem> DATA_LIST;
    private String TYPE_ID;
    private String TYPE_NAME;

    public ArrayList<FavoriteItem> getDATA_LIST() {
        return this.DATA_LIST;
    }

    public String getTYPE_ID() {
        return this.TYPE_ID;
    }

    public String getTYPE_NAME() {
        return this.TYPE_NAME;
    }

    public void setDATA_LIST(ArrayList<FavoriteItem> DATA_LIST) {
        this.DATA_LIST = DATA_LIST;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }
}
