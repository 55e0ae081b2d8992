/*
 * One section of a page, holding ids and a name for the section plus its list of Data entries. The
 * id getters return "0" and the name getter returns "" when unset. getDATA_LIST returns the stored
 * list, which may be null.
 */
package vn.com.welmenia.sctvonline.model.main_page;

import java.util.ArrayList;

public class MainPage {

    private String TYPE_ID;
    private String SHORTCUT_TYPE_ID;
    private String CATE_ID;
    private String CATE_NAME;
    private ArrayList<Data> DATA_LIST;

    /**
     * A null id becomes "0" rather than "", the same default that TYPE_ID and SHORTCUT_TYPE_ID
     * use.
     */
    public String getCATE_ID() {
        if (CATE_ID == null) {
            return "0";
        }
        return CATE_ID;
    }

    public String getCATE_NAME() {
        if (CATE_NAME == null) {
            return "";
        }
        return CATE_NAME;
    }

    /**
     * There is no default here, so callers must handle null before iterating.
     */
    public ArrayList<Data> getDATA_LIST() {
        return DATA_LIST;
    }

    public String getSHORTCUT_TYPE_ID() {
        if (SHORTCUT_TYPE_ID == null) {
            return "0";
        }
        return SHORTCUT_TYPE_ID;
    }

    public String getTYPE_ID() {
        if (TYPE_ID == null) {
            return "0";
        }
        return TYPE_ID;
    }

    public void setCATE_ID(String CATE_ID) {
        this.CATE_ID = CATE_ID;
    }

    public void setCATE_NAME(String CATE_NAME) {
        this.CATE_NAME = CATE_NAME;
    }

    public void setDATA_LIST(ArrayList<Data> DATA_LIST) {
        this.DATA_LIST = DATA_LIST;
    }

    public void setSHORTCUT_TYPE_ID(String SHORTCUT_TYPE_ID) {
        this.SHORTCUT_TYPE_ID = SHORTCUT_TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }
}
