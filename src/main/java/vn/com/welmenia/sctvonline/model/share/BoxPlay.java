/*
 * Groups five strings for one playback record: current_time, duration, member_id, device_id and
 * member_id_connect. All are null until set, and no getter supplies a default.
 */
package vn.com.welmenia.sctvonline.model.share;

public class BoxPlay {
    /**
     * current_time and duration are held as strings. No arithmetic or range check happens here, so
     * callers must parse them and handle null or malformed text themselves.
     */
    private String current_time;
    private String member_id;
    private String duration;
    private String device_id;
    private String member_id_connect;

    public String getCurrent_time() {
        return current_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_id_connect() {
        return member_id_connect;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_id_connect(String member_id_connect) {
        this.member_id_connect = member_id_connect;
    }
}
