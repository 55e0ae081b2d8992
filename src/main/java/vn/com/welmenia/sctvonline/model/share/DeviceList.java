/*
 * Holds a list of Device entries and a device_id_connect string. Only the list getter supplies a
 * default.
 */
package vn.com.welmenia.sctvonline.model.share;

import java.util.ArrayList;

public class DeviceList {
    private ArrayList<Device> device_array;
    private String device_id_connect;

    public ArrayList<Device> getDevice_array() {
        // While the list is unset, each call returns a new empty list, so items added to it are
        // lost; call setDevice_array first to keep them.
        return device_array == null ? new ArrayList<Device>() : device_array;
    }

    public String getDevice_id_connect() {
        return device_id_connect;
    }

    public void setDevice_array(ArrayList<Device> device_array) {
        this.device_array = device_array;
    }

    public void setDevice_id_connect(String device_id_connect) {
        this.device_id_connect = device_id_connect;
    }
}
