/*
 * Holds thirty string fields that describe one VOD playback. They cover identifiers for the vod,
 * member, device and their connected counterparts, partition and vodTotalPartition, quality,
 * category, service, recent and log ids, descriptive text such as name, actor, director, country,
 * description, year, views and duration, and also url, poster_url, price, is_advertisement and
 * break_point. getWatching is the only getter with a default. Every other getter returns null
 * until its setter is called. No method links one field to another, so code that fills the object
 * must keep the fields consistent.
 */
package vn.com.welmenia.sctvonline.model.share;

/**
 * Every setter stores its argument as is, including null. No value is trimmed, parsed or validated
 * anywhere in this class.
 */
public class SocketPlay {
    private String watching;
    private String id;
    private String partition;
    private String type_id;
    private String quality_id;
    private String vod_id;
    private String device_id;
    private String device_id_connect;
    private String member_id_connect;
    private String member_id;
    private String status;
    private String vod_single;
    private String vod_name;
    private String vod_view;
    private String vod_duration;
    private String vod_publish_year;
    /**
     * From vodCountry through vodDesc, and in cateId and vodTotalPartition, the names are
     * camelCase while the rest use underscores. Each accessor copies its field's spelling, so the
     * pairs are getVodCountry and getVod_name.
     */
    private String vodCountry;
    private String vodActor;
    private String vodDirector;
    private String vodDesc;
    private String url;
    private String poster_url;
    /**
     * Price is text like every other field. No currency or numeric check happens here.
     */
    private String price;
    private String recent_id;
    private String log_id;
    private String cateId;
    /**
     * Held as a string rather than a boolean, so callers must compare its text.
     */
    private String is_advertisement;
    private String service_id;
    /**
     * Held as a string with no parsing. A null break_point is returned as null.
     */
    private String break_point;
    /**
     * Declared last, but its getter and setter come first among the methods.
     */
    private String vodTotalPartition;

    public String getVodTotalPartition() {
        // Returns null when never set, with no fallback.
        return vodTotalPartition;
    }

    public void setVodTotalPartition(String vodTotalPartition) {
        this.vodTotalPartition = vodTotalPartition;
    }

    public String getWatching() {
        // The only null fallback in this class. A new SocketPlay returns "" here but null from
        // getId. Device.getWatching instead falls back to "123".
        return watching == null ? "" : watching;
    }

    public String getBreak_point() {
        return break_point;
    }

    public String getCateId() {
        return cateId;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_id_connect() {
        return device_id_connect;
    }

    public String getId() {
        return id;
    }

    public String getIs_advertisement() {
        return is_advertisement;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_id_connect() {
        return member_id_connect;
    }

    public String getPartition() {
        return partition;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getPrice() {
        return price;
    }

    public String getQuality_id() {
        return quality_id;
    }

    public String getRecent_id() {
        return recent_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getStatus() {
        return status;
    }

    public String getType_id() {
        return type_id;
    }

    public String getUrl() {
        return url;
    }

    public String getVodActor() {
        return vodActor;
    }

    public String getVodCountry() {
        return vodCountry;
    }

    public String getVodDesc() {
        return vodDesc;
    }

    public String getVodDirector() {
        return vodDirector;
    }

    public String getVod_duration() {
        return vod_duration;
    }

    public String getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_publish_year() {
        return vod_publish_year;
    }

    public String getVod_single() {
        return vod_single;
    }

    public String getVod_view() {
        return vod_view;
    }

    public void setWatching(String watching) {
        // Accepts null, which getWatching then reads back as "".
        this.watching = watching;
    }

    public void setBreak_point(String break_point) {
        this.break_point = break_point;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_id_connect(String device_id_connect) {
        this.device_id_connect = device_id_connect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_advertisement(String is_advertisement) {
        this.is_advertisement = is_advertisement;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_id_connect(String member_id_connect) {
        this.member_id_connect = member_id_connect;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuality_id(String quality_id) {
        this.quality_id = quality_id;
    }

    public void setRecent_id(String recent_id) {
        this.recent_id = recent_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setUrl(String url) {
        // The URL is stored exactly as given, with no format check.
        this.url = url;
    }

    public void setVodActor(String vodActor) {
        this.vodActor = vodActor;
    }

    public void setVodCountry(String vodCountry) {
        this.vodCountry = vodCountry;
    }

    public void setVodDesc(String vodDesc) {
        this.vodDesc = vodDesc;
    }

    public void setVodDirector(String vodDirector) {
        this.vodDirector = vodDirector;
    }

    public void setVod_duration(String vod_duration) {
        this.vod_duration = vod_duration;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_publish_year(String vod_publish_year) {
        this.vod_publish_year = vod_publish_year;
    }

    public void setVod_single(String vod_single) {
        this.vod_single = vod_single;
    }

    public void setVod_view(String vod_view) {
        this.vod_view = vod_view;
    }
}
