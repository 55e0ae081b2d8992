/*
 * Holds a show_member_id flag, false by default, and a channel_ids map that stays null until it is
 * set.
 */
package vn.com.welmenia.sctvonline.model.share;

import java.util.HashMap;

public class SocketShowMember {

    private boolean show_member_id;
    /**
     * Has the same map shape as Authenticated.channel_ids. getChannel_ids returns the stored map
     * itself, not a copy.
     */
    private HashMap<String, String> channel_ids;

    public HashMap<String, String> getChannel_ids() {
        return channel_ids;
    }

    public boolean isShow_member_id() {
        return show_member_id;
    }

    public void setChannel_ids(HashMap<String, String> channel_ids) {
        this.channel_ids = channel_ids;
    }

    public void setShow_member_id(boolean show_member_id) {
        this.show_member_id = show_member_id;
    }
}
