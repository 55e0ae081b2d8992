/*
 * Carries a connected flag, a check_status_member flag and a string-to-string map of channel_ids.
 * Both booleans default to false and the map to null until they are set.
 */
package vn.com.welmenia.sctvonline.model.share;

import java.util.HashMap;

public class Authenticated {
    private boolean connected;
    /**
     * getChannel_ids returns this same map object, so any change made through it is seen by every
     * holder of this Authenticated.
     */
    private HashMap<String, String> channel_ids;
    private boolean check_status_member;

    public HashMap<String, String> getChannel_ids() {
        return channel_ids;
    }

    public boolean isCheck_status_member() {
        return check_status_member;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setChannel_ids(HashMap<String, String> channel_ids) {
        this.channel_ids = channel_ids;
    }

    public void setCheck_status_member(boolean check_status_member) {
        this.check_status_member = check_status_member;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
