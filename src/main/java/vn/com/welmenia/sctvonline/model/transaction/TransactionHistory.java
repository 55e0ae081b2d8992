/*
 * Plain holder for one transaction entry: a content name, creation date and price, all kept as
 * strings and returned exactly as set, so any number or date parsing falls to callers.
 */
package vn.com.welmenia.sctvonline.model.transaction;

public class TransactionHistory {
    private String CONTENT_NAME;
    private String CREATE_DATE;
    private String PRICE;

    public String getCONTENT_NAME ()
    {
        return CONTENT_NAME;
    }

    public void setCONTENT_NAME (String CONTENT_NAME)
    {
        this.CONTENT_NAME = CONTENT_NAME;
    }

    public String getCREATE_DATE ()
    {
        return CREATE_DATE;
    }

    public void setCREATE_DATE (String CREATE_DATE)
    {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getPRICE ()
    {
        return PRICE;
    }

    public void setPRICE (String PRICE)
    {
        this.PRICE = PRICE;
    }
}
