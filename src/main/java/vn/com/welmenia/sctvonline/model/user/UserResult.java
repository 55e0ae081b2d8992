/*
 * Extends GeneralResult with a list of users, a list of User.AREA entries and a new_device string.
 * Only getNew_device guards against null, returning "" when unset; getAreas and getData return
 * null until set.
 */
package vn.com.welmenia.sctvonline.model.user;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.model.GeneralResult;

public class UserResult extends GeneralResult {
    private ArrayList<User.AREA> areas;
    private ArrayList<User> data;
    private String new_device;

    public ArrayList<User.AREA> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<User.AREA> areas) {
        this.areas = areas;
    }

    public ArrayList<User> getData() {
        return data;
    }

    public void setData(ArrayList<User> data) {
        this.data = data;
    }

    public String getNew_device() {
        String check = new_device != null ? new_device : "";
        return check;
    }

    public void setNew_device(String new_device) {
        this.new_device = new_device;
    }
}
