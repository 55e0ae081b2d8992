/*
 * Holds twelve string fields about one device, each set as given. On read, seven getters replace
 * null with an empty string. getWatching falls back to "123". getDevice_id, getDevice_name,
 * getDevice_type and getSocket_id return null when unset. CheckStatus and DeviceList hand out
 * instances of this class.
 */
package vn.com.welmenia.sctvonline.model.share;

public class Device {

    private String watching;
    private String id;
    private String partition;
    private String type_id;
    private String status;
    private String vod_single;
    private String device_id;
    private String device_type;
    private String device_name;
    private String socket_id;
    private String device_image;
    private String device_id_connect;

    public String getDevice_id() {
        return device_id;
    }

    public String getWatching() {
        // Unset reads as "123" instead of blank, so a caller cannot tell a stored "123" from a
        // value that was never set.
        return (watching== null) ? "123" : watching;
    }

    public String getDevice_id_connect() {
        // Returns "" when unset, while DeviceList.getDevice_id_connect returns null for the same
        // field name.
        return (device_id_connect== null) ? "" : device_id_connect;
    }

    public String getDevice_image() {
        return device_image == null ? "" : device_image;
    }

    public String getDevice_name() {
        // Has no null default, unlike id, partition and the other guarded getters, so callers must
        // check for null.
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPartition() {
        return partition == null ? "" : partition;
    }

    public String getSocket_id() {
        // Returns null when unset, like getDevice_id and getDevice_type.
        return socket_id;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getType_id() {
        return type_id == null ? "" : type_id;
    }

    public String getVod_single() {
        // Returns "" when unset; SocketPlay.getVod_single has no such fallback and returns null.
        return vod_single == null ? "" : vod_single;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_id_connect(String device_id_connect) {
        this.device_id_connect = device_id_connect;
    }

    public void setDevice_image(String device_image) {
        this.device_image = device_image;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public void setSocket_id(String socket_id) {
        this.socket_id = socket_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setVod_single(String vod_single) {
        this.vod_single = vod_single;
    }

    public void setWatching(String watching) {
        this.watching = watching;
    }
}
