package vn.com.welmenia.sctvonline.model.report_error;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

/**
 * Reply of "get_report_msg_list": the reasons a user can pick in the report dialog.
 */
public class GetErrorResult extends GeneralResult {
    private ArrayList<Error> data;

    /**
     * Returns null when the reply had no data.
     */
    public ArrayList<Error> getData() {
        return data;
    }
}
