/*
 * Holds one reported message as an identifier string and a description string, both null until set
 * and read back through plain accessors with no defaults or checks.
 */
package vn.com.welmenia.sctvonline.model.report_error;

/**
 * Within this package the simple name Error refers to this class rather than java.lang.Error.
 */
public class Error {
    private String REPORT_MSG_ID;
    private String REPORT_MSG_DESC;

    public String getREPORT_MSG_DESC() {
        return REPORT_MSG_DESC;
    }

    public String getREPORT_MSG_ID() {
        return REPORT_MSG_ID;
    }

    public void setREPORT_MSG_DESC(String REPORT_MSG_DESC) {
        this.REPORT_MSG_DESC = REPORT_MSG_DESC;
    }

    public void setREPORT_MSG_ID(String REPORT_MSG_ID) {
        this.REPORT_MSG_ID = REPORT_MSG_ID;
    }
}
