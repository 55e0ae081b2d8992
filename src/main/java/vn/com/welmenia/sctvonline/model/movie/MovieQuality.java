/*
 * Pairs a quality id with its name; both strings are stored and returned unchanged and read as
 * null until set.
 */
package vn.com.welmenia.sctvonline.model.movie;

public class MovieQuality {

    private String QUALITY_ID;
    private String QUALITY_NAME;

    public String getQUALITY_ID() {
        return QUALITY_ID;
    }

    public String getQUALITY_NAME() {
        return QUALITY_NAME;
    }

    public void setQUALITY_ID ( String QUALITY_ID )  {
        this.QUALITY_ID = QUALITY_ID;
    }

    public void setQUALITY_NAME ( String QUALITY_NAME )  {
        this.QUALITY_NAME = QUALITY_NAME;
    }
}
