package vn.com.welmenia.sctvonline.model.share;

/**
 * The screen a member's device is on, sent with app_update_position. Fields stay null until set.
 */
public class SocketPosition {
    private String member_id;
    private String device_id;
    private String position;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
