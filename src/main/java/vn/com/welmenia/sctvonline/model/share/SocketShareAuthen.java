/*
 * Bundles username and password with device_id, device_type and device_name, a connected device
 * id, member and connected member ids, and a product_id. All nine are plain strings with direct
 * getters and setters. Each is null until set, and none has a default on read.
 */
package vn.com.welmenia.sctvonline.model.share;

public class SocketShareAuthen {
    /**
     * username is stored exactly as passed, with no trimming and no empty or null check.
     */
    private String username;
    private String password;
    private String device_id;
    /**
     * device_type has the same name and type as Device.device_type, but no conversion between the
     * two classes exists here.
     */
    private String device_type;
    private String device_name;
    private String device_id_connect;
    /**
     * member_id and member_id_connect mirror the pair in SocketSend and SocketPlay, and all three
     * classes leave them unchecked.
     */
    private String member_id;
    private String member_id_connect;
    /**
     * A product identifier kept as text. This class does not look it up or validate it.
     */
    private String product_id;

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_id_connect() {
        return device_id_connect;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_id_connect() {
        return member_id_connect;
    }

    public String getPassword() {
        return password;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getUsername() {
        return username;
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

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_id_connect(String member_id_connect) {
        this.member_id_connect = member_id_connect;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
