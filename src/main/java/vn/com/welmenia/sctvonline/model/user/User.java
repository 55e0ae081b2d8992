/*
 * Holds one user's profile and settings, with several getters that swap missing values for
 * defaults. getOPEN_ID, getMEMBER_FULLNAME, getMEMBER_MOBILE, getMEMBER_PASSWORD and getLOGO_APP
 * return "" for null; getDEVICE_ID_STB and getMEMBER_ID_STB return "0"; getPRODUCT_CHARGE_TYPE
 * returns "1"; and getTYPE_MENU returns a fresh empty list. The other getters return the stored
 * field as is. The inner AREA class stores only a name, and getAREA flattens the stored area list
 * into those names.
 */
package vn.com.welmenia.sctvonline.model.user;

import java.util.ArrayList;

public class User {
    private String MEMBER_FULLNAME = "";
    /**
     * Starts at "0", but setPRODUCT_ID accepts null and getPRODUCT_ID returns the field unguarded.
     */
    private String PRODUCT_ID = "0";
    private String MEMBER_EMAIL = "";
    private String MEMBER_ADDRESS = "";
    private String MEMBER_BIRTHDAY;
    private String MEMBER_MOBILE;
    private String MEMBER_PASSWORD = "";
    /**
     * Starts at -1 rather than Java's default 0 when never set.
     */
    private int MEMBER_ID = -1;
    private String URL_API = "";
    private String LOGO_APP;
    private ArrayList<TypeMenu> TYPE_MENU;
    private int FRAME_RAND;
    /**
     * Raw ArrayList fields: element types are unchecked, so callers must cast what they read from
     * FRAME_VER and FRAME_HOR.
     */
    private ArrayList FRAME_VER;
    private ArrayList FRAME_HOR;
    private String OPEN_ID = "";
    private String LINK_DOWNLOAD;
    private String EVENT_FRAME;
    private String TITLE = "";
    private String OPEN_ACCOUNT_ID = "";
    private int MEMBER_GENDER;
    private String PRODUCT_CHARGE_TYPE;
    /**
     * Starts at "-1"; like PRODUCT_ID, its getter returns whatever was set, including null.
     */
    private String DEVICE_ID = "-1";
    private String DEVICE_ID_STB;
    private String MEMBER_ID_STB;
    /**
     * The field and its element type share the name AREA; in getAREA's loop header the first AREA
     * is the type and the second is this field.
     */
    private ArrayList<AREA> AREA;

    /**
     * Returns names, not AREA objects, in a new list built on each call: two stored areas named X
     * and Y give [X, Y], and a null name is copied as null. Returns null, not an empty list, when
     * no areas were set, so callers must check.
     */
    public ArrayList<String> getAREA() {
        ArrayList<String> list = null;
        if (AREA != null) {
            list = new ArrayList<>();
            for (AREA tmp : AREA) {
                list.add(tmp.getAREA_NAME());
            }
        }
        return list;
    }

    public void setAREA(ArrayList<AREA> AREA) {
        this.AREA = AREA;
    }

    public String getDEVICE_ID() {
        return DEVICE_ID;
    }

    public void setDEVICE_ID(String DEVICE_ID) {
        this.DEVICE_ID = DEVICE_ID;
    }

    /**
     * Only null falls back to "0"; an empty string is returned unchanged, unlike
     * TypeMenu.getCATE_ID.
     */
    public String getDEVICE_ID_STB() {
        String idStb = "0";
        if (DEVICE_ID_STB != null) idStb = DEVICE_ID_STB;
        return idStb;
    }

    public void setDEVICE_ID_STB(String DEVICE_ID_STB) {
        this.DEVICE_ID_STB = DEVICE_ID_STB;
    }

    public String getMEMBER_ID_STB() {
        String idStb = "0";
        if (MEMBER_ID_STB != null) idStb = MEMBER_ID_STB;
        return idStb;
    }

    public void setMEMBER_ID_STB(String MEMBER_ID_STB) {
        this.MEMBER_ID_STB = MEMBER_ID_STB;
    }

    public String getPRODUCT_CHARGE_TYPE() {
        // The local variable shadows the field, so this. is needed to read the stored value; null
        // gives "1".
        String PRODUCT_CHARGE_TYPE;
        if (this.PRODUCT_CHARGE_TYPE == null)
            PRODUCT_CHARGE_TYPE = "1";
        else
            PRODUCT_CHARGE_TYPE = this.PRODUCT_CHARGE_TYPE;
        return PRODUCT_CHARGE_TYPE;
    }

    public void setPRODUCT_CHARGE_TYPE(String PRODUCT_CHARGE_TYPE) {
        this.PRODUCT_CHARGE_TYPE = PRODUCT_CHARGE_TYPE;
    }

    public int getMEMBER_GENDER() {
        return MEMBER_GENDER;
    }

    public void setMEMBER_GENDER(int MEMBER_GENDER) {
        this.MEMBER_GENDER = MEMBER_GENDER;
    }

    public String getOPEN_ACCOUNT_ID() {
        return OPEN_ACCOUNT_ID;
    }

    public void setOPEN_ACCOUNT_ID(String OPEN_ACCOUNT_ID) {
        this.OPEN_ACCOUNT_ID = OPEN_ACCOUNT_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getEVENT_FRAME() {
        return EVENT_FRAME;
    }

    public void setEVENT_FRAME(String EVENT_FRAME) {
        this.EVENT_FRAME = EVENT_FRAME;
    }

    public String getLINK_DOWNLOAD() {
        return LINK_DOWNLOAD;
    }

    public void setLINK_DOWNLOAD(String LINK_DOWNLOAD) {
        this.LINK_DOWNLOAD = LINK_DOWNLOAD;
    }

    /**
     * The field starts as "", but setOPEN_ID may store null, which this getter turns back into "".
     */
    public String getOPEN_ID() {
        return OPEN_ID == null ? "" : OPEN_ID;
    }

    public void setOPEN_ID(String OPEN_ID) {
        this.OPEN_ID = OPEN_ID;
    }

    public ArrayList getFRAME_HOR() {
        return FRAME_HOR;
    }

    public void setFRAME_HOR(ArrayList FRAME_HOR) {
        this.FRAME_HOR = FRAME_HOR;
    }

    public ArrayList getFRAME_VER() {
        return FRAME_VER;
    }

    public void setFRAME_VER(ArrayList FRAME_VER) {
        this.FRAME_VER = FRAME_VER;
    }

    public int getFRAME_RAND() {
        return FRAME_RAND;
    }

    public void setFRAME_RAND(int FRAME_RAND) {
        this.FRAME_RAND = FRAME_RAND;
    }

    public ArrayList<TypeMenu> getTYPE_MENU() {
        // When none was set, the empty list returned is new each call, so adding to it stores
        // nothing in this User; a stored list is returned by reference, so changes to it do affect
        // this User.
        return TYPE_MENU == null ? new ArrayList<>() : TYPE_MENU;
    }

    public void setTYPE_MENU(ArrayList<TypeMenu> TYPE_MENU) {
        this.TYPE_MENU = TYPE_MENU;
    }

    public String getLOGO_APP() {
        String LOGO_APP = "";
        if (this.LOGO_APP != null) {
            LOGO_APP = this.LOGO_APP;
        }
        return LOGO_APP;
    }

    public void setLOGO_APP(String LOGO_APP) {
        this.LOGO_APP = LOGO_APP;
    }

    /**
     * Starts as "" but has no null guard, so it returns null after setURL_API(null), unlike
     * getOPEN_ID.
     */
    public String getURL_API() {
        return URL_API;
    }

    public void setURL_API(String URL_API) {
        this.URL_API = URL_API;
    }

    public String getMEMBER_FULLNAME() {
        return MEMBER_FULLNAME == null ? "" : MEMBER_FULLNAME;
    }

    public void setMEMBER_FULLNAME(String MEMBER_FULLNAME) {
        this.MEMBER_FULLNAME = MEMBER_FULLNAME;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getMEMBER_EMAIL() {
        return MEMBER_EMAIL;
    }

    public void setMEMBER_EMAIL(String MEMBER_EMAIL) {
        this.MEMBER_EMAIL = MEMBER_EMAIL;
    }

    public String getMEMBER_ADDRESS() {
        return MEMBER_ADDRESS;
    }

    public void setMEMBER_ADDRESS(String MEMBER_ADDRESS) {
        this.MEMBER_ADDRESS = MEMBER_ADDRESS;
    }

    public String getMEMBER_BIRTHDAY() {
        return MEMBER_BIRTHDAY;
    }

    public void setMEMBER_BIRTHDAY(String MEMBER_BIRTHDAY) {
        this.MEMBER_BIRTHDAY = MEMBER_BIRTHDAY;
    }

    public String getMEMBER_MOBILE() {
        return MEMBER_MOBILE == null ? "" : MEMBER_MOBILE;
    }

    public void setMEMBER_MOBILE(String MEMBER_MOBILE) {
        this.MEMBER_MOBILE = MEMBER_MOBILE;
    }

    public String getMEMBER_PASSWORD() {
        return MEMBER_PASSWORD == null ? "" : MEMBER_PASSWORD;
    }

    public void setMEMBER_PASSWORD(String MEMBER_PASSWORD) {
        this.MEMBER_PASSWORD = MEMBER_PASSWORD;
    }

    public int getMEMBER_ID() {
        return MEMBER_ID;
    }

    public void setMEMBER_ID(int MEMBER_ID) {
        this.MEMBER_ID = MEMBER_ID;
    }

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so null values print as "null" instead of
        // the getters' defaults.
        return "ClassPojo [MEMBER_FULLNAME = " + MEMBER_FULLNAME + ", PRODUCT_ID = " + PRODUCT_ID + ", MEMBER_MOBILE = " + MEMBER_MOBILE + ", MEMBER_PASSWORD = " + MEMBER_PASSWORD + ", MEMBER_ID = " + MEMBER_ID + "]";
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing User and can
     * only be created through one, as user.new AREA().
     */
    public class AREA {
        private String AREA_NAME;

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }
    }
}
