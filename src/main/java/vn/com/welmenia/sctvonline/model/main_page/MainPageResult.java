/*
 * Extends GeneralResult with the list of MainPage sections and a CATE_LOG_ID whose getter reports
 * "-1" when it was never set.
 */
package vn.com.welmenia.sctvonline.model.main_page;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class MainPageResult extends GeneralResult {

    private String CATE_LOG_ID;
    private ArrayList<MainPage> data;

    /**
     * "-1" marks an unset value here, unlike the "0" default used for the ids in MainPage.
     */
    public String getCATE_LOG_ID() {
        if (CATE_LOG_ID == null) {
            return "-1";
        }
        return CATE_LOG_ID;
    }

    public ArrayList<MainPage> getData() {
        return data;
    }

    public void setCATE_LOG_ID(String CATE_LOG_ID) {
        this.CATE_LOG_ID = CATE_LOG_ID;
    }

    public void setData(ArrayList<MainPage> data) {
        this.data = data;
    }
}
