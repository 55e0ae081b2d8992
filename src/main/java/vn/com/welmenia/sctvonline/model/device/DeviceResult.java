package vn.com.welmenia.sctvonline.model.device;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class DeviceResult extends GeneralResult {
    /**
     * Starts as an empty list, so a reply without data still has a size of 0.
     */
    private ArrayList<Device> data = new ArrayList<>();

    public ArrayList<Device> getData() {
        return data;
    }

    public void setData(ArrayList<Device> data) {
        this.data = data;
    }
}
