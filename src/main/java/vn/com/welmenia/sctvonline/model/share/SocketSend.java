/*
 * Carries nine strings: id, type_id, vod_single, device_connect_type, device_id,
 * device_id_connect, member_id, member_id_connect and device_name. Every accessor passes its value
 * through unchanged, so unset fields read as null. The field names overlap with Device, SocketPlay
 * and SocketShareAuthen, but nothing here copies values between them.
 */
package vn.com.welmenia.sctvonline.model.share;

public class SocketSend {
    /**
     * id, type_id and vod_single share names with fields in Device and SocketPlay. Unlike Device,
     * none of these getters turns null into "".
     */
    private String id;
    private String type_id;
    private String vod_single;
    /**
     * Among the models shown, device_connect_type appears only in this class. It is free-form
     * text, and no allowed set of values is checked.
     */
    private String device_connect_type;
    /**
     * The connect ids sit beside device_id and member_id. No setter checks how the pairs relate,
     * for example whether they differ.
     */
    private String device_id_connect;
    private String member_id_connect;
    private String member_id;
    private String device_id;
    /**
     * Returns null when unset. Device.getDevice_name behaves the same way.
     */
    private String device_name;

    public String getDevice_connect_type() {
        return device_connect_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_id_connect() {
        return device_id_connect;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_id_connect() {
        return member_id_connect;
    }

    public String getType_id() {
        return type_id;
    }

    public String getVod_single() {
        return vod_single;
    }

    public void setDevice_connect_type(String device_connect_type) {
        this.device_connect_type = device_connect_type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_id_connect(String device_id_connect) {
        this.device_id_connect = device_id_connect;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_id_connect(String member_id_connect) {
        this.member_id_connect = member_id_connect;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setVod_single(String vod_single) {
        this.vod_single = vod_single;
    }
}
