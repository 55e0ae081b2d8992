/*
 * Plain holder for one menu entry with category, icon, id and name strings.
 */
package vn.com.welmenia.sctvonline.model.user;

public class TypeMenu {
    private String CATE_ID;
    private String TYPE_ICON;
    private String TYPE_ID;
    private String TYPE_NAME;

    /**
     * Never returns null or empty: a null or "" CATE_ID gives "0", while "5" gives "5". The other
     * getters return their fields unchanged, so they may be null.
     */
    public String getCATE_ID ()
    {
        String cateId;
        if (CATE_ID != null && !CATE_ID.isEmpty())
            cateId = CATE_ID;
        else
            cateId = "0";
        return cateId;
    }

    public void setCATE_ID (String CATE_ID)
    {
        this.CATE_ID = CATE_ID;
    }

    public String getTYPE_ICON ()
    {
        return TYPE_ICON;
    }

    public void setTYPE_ICON (String TYPE_ICON)
    {
        this.TYPE_ICON = TYPE_ICON;
    }

    public String getTYPE_ID ()
    {
        return TYPE_ID;
    }

    public void setTYPE_ID (String TYPE_ID)
    {
        this.TYPE_ID = TYPE_ID;
    }

    public String getTYPE_NAME ()
    {
        return TYPE_NAME;
    }

    public void setTYPE_NAME (String TYPE_NAME)
    {
        this.TYPE_NAME = TYPE_NAME;
    }
}
