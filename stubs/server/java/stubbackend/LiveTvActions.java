package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the service's live TV, catch-up and player actions (api base) over channels.json and livetv.json:
 * the channel list by category with PLAYABLE from the product, now-playing and the day's schedule computed from
 * the programme of each channel and the request's day, the catch-up channels, the server time and the links of a
 * live channel or a past programme (an HLS playlist on this server, answered by /hls/ for the token it handed
 * out), favourite channels per member, and the play, error and report logs the player sends.
 */
final class LiveTvActions {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String CATCHUP_CATE_LOG_ID = "17";

    private LiveTvActions() {
    }

    static void register(Routes r) {
        r.api("channel_get_data", LiveTvActions::channelData);
        r.api("channel_get_date_now", LiveTvActions::dateNow);
        r.api("channel_schedule", LiveTvActions::schedule);
        r.api("catchup_list_channel", LiveTvActions::catchupChannels);
        r.api("get_epo_ti", LiveTvActions::epochTime);
        r.api("channel_get_link_v4", LiveTvActions::liveLink);
        r.api("channel_get_link", LiveTvActions::liveLink);
        r.api("play_catchup", LiveTvActions::catchupLink);
        r.api("channel_add_favourite", LiveTvActions::addFavourite);
        r.api("channel_log", LiveTvActions::channelLog);
        r.api("error_insert_log", LiveTvActions::errorLog);
        r.api("get_report_msg_list", (req, st) -> Json.ok(tv(st).getAsJsonArray("REPORT_MESSAGES").deepCopy()));
        r.api("send_report_log", LiveTvActions::sendReport);
    }

    private static JsonObject tv(State st) {
        return st.object("livetv");
    }

    /** channels.json entry, or null. */
    private static JsonObject channel(State st, String id) {
        return id == null ? null : Json.find(st.array("channels"), "CHANNEL_ID", id);
    }

    private static boolean covers(State st, String productId, String channelId) {
        JsonArray ids = tv(st).getAsJsonObject("PRODUCT_CHANNELS").getAsJsonArray(productId);
        if (ids == null) return false;
        for (JsonElement e : ids) if (e.getAsString().equals(channelId)) return true;
        return false;
    }

    /** PLAYABLE of a channel for a member's session: their product's, the guests' product for member 0. */
    static String playable(State st, int memberId, String channelId) {
        String product = productOf(st, memberId);
        return product != null && covers(st, product, channelId) ? "1" : "0";
    }

    /** A channel of the list models (Channel) with PLAYABLE for the product. */
    private static JsonObject listed(State st, JsonObject c, String productId) {
        JsonObject o = Json.copy(c, "CATE_NAME");
        o.addProperty("PLAYABLE", covers(st, productId, Json.str(c, "CHANNEL_ID")) ? "1" : "0");
        return o;
    }

    /** channel_get_data (product_id): categories in the order of channels.json, each with its CHANNEL_LIST. */
    static JsonObject channelData(Request req, State st) {
        String product = req.str("product_id", "");
        Map<String, JsonObject> cates = new LinkedHashMap<>();
        for (JsonElement e : st.array("channels")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject cate = cates.computeIfAbsent(Json.str(c, "CATE_ID"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("CATE_ID", id);
                o.addProperty("CATE_NAME", Json.str(c, "CATE_NAME"));
                o.add("CHANNEL_LIST", new JsonArray());
                return o;
            });
            cate.getAsJsonArray("CHANNEL_LIST").add(listed(st, c, product));
        }
        JsonArray data = new JsonArray();
        cates.values().forEach(data::add);
        return Json.reply("1", Json.str(tv(st), "NOT_PLAYABLE_MESSAGE"), data);
    }

    /** catchup_list_channel (product_id): the channels that keep programmes (CHANNEL_TVOD > 0). */
    static JsonObject catchupChannels(Request req, State st) {
        JsonArray data = new JsonArray();
        for (JsonElement e : st.array("channels")) {
            if (tvodDays(e.getAsJsonObject()) > 0) data.add(listed(st, e.getAsJsonObject(), req.str("product_id", "")));
        }
        JsonObject reply = Json.reply("1", Json.str(tv(st), "NOT_PLAYABLE_MESSAGE"), data);
        reply.addProperty("total", String.valueOf(data.size()));
        reply.addProperty("CATE_LOG_ID", CATCHUP_CATE_LOG_ID);
        return reply;
    }

    private static int tvodDays(JsonObject channel) {
        try {
            return Integer.parseInt(Json.str(channel, "CHANNEL_TVOD"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One programme of a day: begin and end (the next one's begin, or the next midnight). */
    private static final class Programme {
        final JsonObject channel;
        final Date begin, end;
        final String content;

        Programme(JsonObject channel, Date begin, Date end, String content) {
            this.channel = channel;
            this.begin = begin;
            this.end = end;
            this.content = content;
        }

        /** The replay id of a programme that has begun on a channel that keeps it, else "0". */
        String vodId(Date now) {
            int days = tvodDays(channel);
            if (days <= 0 || begin.after(now) || now.getTime() - begin.getTime() > days * 86400000L) return "0";
            return Json.str(channel, "CHANNEL_ID") + "_" + new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).format(begin);
        }

        JsonObject toJson(boolean withEnd) {
            SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.ENGLISH);
            JsonObject o = new JsonObject();
            o.addProperty("SCHEDULE_ID", Json.str(channel, "CHANNEL_ID") + "-" + begin.getTime() / 1000);
            o.addProperty("SCHEDULE_BEGINDATE", f.format(begin));
            o.addProperty("SCHEDULE_ENDDATE", withEnd ? f.format(end) : "");
            o.addProperty("SCHEDULE_CONTENT", content);
            return o;
        }
    }

    /** The programmes of a channel on the day that starts at midnight. */
    private static List<Programme> day(State st, JsonObject channel, Calendar midnight) {
        JsonObject schedules = tv(st).getAsJsonObject("SCHEDULES");
        JsonArray template = schedules.getAsJsonArray(Json.str(channel, "CHANNEL_ID"));
        if (template == null) template = schedules.getAsJsonArray("default");
        List<Programme> list = new ArrayList<>();
        for (int i = 0; i < template.size(); i++) {
            Date begin = at(midnight, Json.str(template.get(i), "TIME"));
            Date end = i + 1 < template.size() ? at(midnight, Json.str(template.get(i + 1), "TIME")) : at(midnight, "24:00");
            list.add(new Programme(channel, begin, end, Json.str(template.get(i), "CONTENT")));
        }
        return list;
    }

    private static Date at(Calendar midnight, String hhmm) {
        Calendar c = (Calendar) midnight.clone();
        String[] p = hhmm.split(":");
        c.add(Calendar.MINUTE, Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]));
        return c.getTime();
    }

    private static Calendar midnight(Date date, int addDays) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c;
    }

    /** channel_get_date_now (channel_id): the programmes before, on and after now. "-2": unknown channel. */
    static JsonObject dateNow(Request req, State st) {
        JsonObject c = channel(st, req.str("channel_id"));
        if (c == null) return Json.error("-2", "Kênh không tồn tại.");
        Date now = new Date();
        List<Programme> list = new ArrayList<>();
        for (int d = -1; d <= 1; d++) list.addAll(day(st, c, midnight(now, d)));
        JsonArray data = new JsonArray();
        for (int i = 1; i < list.size() - 1; i++) {
            if (!list.get(i).begin.after(now) && list.get(i).end.after(now)) {
                for (int k = i - 1; k <= i + 1; k++) data.add(list.get(k).toJson(true));
            }
        }
        return Json.ok(data);
    }

    /**
     * channel_schedule (product_id, channel_id, day yyyy-MM-dd): that day's programmes with their replay ids, the
     * server's time now and the channel's category. "-1": bad day; "-2": unknown channel.
     */
    static JsonObject schedule(Request req, State st) {
        JsonObject c = channel(st, req.str("channel_id"));
        if (c == null) return Json.error("-2", "Kênh không tồn tại.");
        Date day;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            f.setLenient(false);
            day = f.parse(req.str("day", ""));
        } catch (ParseException e) {
            return Json.error("-1", "Ngày không hợp lệ.");
        }
        Date now = new Date();
        JsonArray data = new JsonArray();
        List<Programme> list = day(st, c, midnight(day, 0));
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).toJson(i == list.size() - 1);
            o.addProperty("CHANNEL_ID", Json.str(c, "CHANNEL_ID"));
            o.addProperty("CHANNEL_NAME", Json.str(c, "CHANNEL_NAME"));
            o.addProperty("TYPE_ID", "1");
            o.addProperty("VOD_ID", list.get(i).vodId(now));
            data.add(o);
        }
        JsonObject reply = Json.ok(data);
        reply.addProperty("timenow", new SimpleDateFormat(TIME, Locale.ENGLISH).format(now));
        reply.addProperty("CATE_LOG_ID", Json.str(c, "CATE_ID"));
        return reply;
    }

    /** get_epo_ti: the server time in unix seconds. */
    static JsonObject epochTime(Request req, State st) {
        return Json.ok(new JsonPrimitive(String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** The session's product: the member's (users.json) or, for member 0, the anonymous one; null when unknown. */
    private static String productOf(State st, int memberId) {
        if (memberId == 0) return Json.str(st.object("settings"), "ANONYMOUS_PRODUCT_ID");
        JsonObject u = st.user(memberId);
        return u == null ? null : Json.str(u, "PRODUCT_ID");
    }

    /** The checks every link request shares; null when the member's device may play the channel. */
    private static JsonObject refusal(Request req, State st, JsonObject c) {
        int member = req.integer("member_id", -1);
        JsonArray devices = st.devicesOf(member);
        if (devices == null || Json.find(devices, "DEVICE_ID", req.str("device_id", "")) == null) {
            return Json.error("-1", "Phiên đăng nhập không hợp lệ, vui lòng khởi động lại ứng dụng.");
        }
        if (c == null) return Json.error("-2", "Kênh không tồn tại hoặc đã ngừng phát sóng.");
        if (!covers(st, productOf(st, member), Json.str(c, "CHANNEL_ID"))) {
            return Json.error("-3", Json.str(tv(st), "NOT_PLAYABLE_MESSAGE"));
        }
        return null;
    }

    /** A play record with its log id and token, and the ChannelUrl reply for the url. */
    private static JsonObject play(Request req, State st, JsonObject c, String url, String catchupId) {
        JsonObject p = new JsonObject();
        p.addProperty("LOG_ID", st.newId("L"));
        p.addProperty("TOKEN", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("MEMBER_ID", req.str("member_id"));
        p.addProperty("DEVICE_ID", req.str("device_id"));
        p.addProperty("CHANNEL_ID", Json.str(c, "CHANNEL_ID"));
        p.addProperty("VOD_ID", catchupId);
        p.addProperty("PATH", url);
        tv(st).getAsJsonArray("plays").add(p);
        JsonObject d = new JsonObject();
        d.addProperty("RESULT_URL", StubBackend.baseUrl() + url);
        d.addProperty("TOKEN", Json.str(p, "TOKEN"));
        d.addProperty("LOG_ID", Json.str(p, "LOG_ID"));
        d.addProperty("CHANNEL_FAVOURITE", favourites(st, req.integer("member_id", -1)).contains(c.get("CHANNEL_ID")) ? "1" : "0");
        d.addProperty("CHANNEL_ADS", "0");
        d.addProperty("CHANNEL_DRM", "0");
        d.addProperty("CHANNEL_TSTV", Json.str(c, "CHANNEL_TSTV"));
        d.addProperty("CHANNEL_TVOD", Json.str(c, "CHANNEL_TVOD"));
        return Json.ok(Json.list(d));
    }

    /**
     * channel_get_link_v4 / channel_get_link (channel_id, member_id, device_id, product_id, cate_id, manufacturer_id,
     * device_type, server_time): the live playlist's URL and its TOKEN. server_time is what the app made of
     * get_epo_ti (Base64 of the seconds and three digits); "-4" when it is not within five minutes of now.
     */
    static JsonObject liveLink(Request req, State st) {
        JsonObject c = channel(st, req.str("channel_id"));
        JsonObject refused = refusal(req, st, c);
        if (refused != null) return refused;
        long sent;
        try {
            String text = new String(Base64.getDecoder().decode(req.str("server_time", "")), StandardCharsets.UTF_8);
            sent = Long.parseLong(text.substring(0, text.length() - 3));
        } catch (RuntimeException e) {
            sent = 0;
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - sent) > 300) {
            return Json.error("-4", "Thời gian yêu cầu không hợp lệ, vui lòng thử lại.");
        }
        return play(req, st, c, "/hls/live/" + Json.str(c, "CHANNEL_ID") + ".m3u8?bitrate=auto", "");
    }

    /**
     * play_catchup (channel_id, member_id, device_id, product_id, cate_id, vod_id): the playlist of a programme of
     * that channel that has begun and is still kept (the vod_id of channel_schedule); "-2" otherwise.
     */
    static JsonObject catchupLink(Request req, State st) {
        JsonObject c = channel(st, req.str("channel_id"));
        JsonObject refused = refusal(req, st, c);
        if (refused != null) return refused;
        String vodId = req.str("vod_id", "");
        Date now = new Date();
        for (int d = -tvodDays(c); d <= 0; d++) {
            for (Programme p : day(st, c, midnight(now, d))) {
                if (!"0".equals(p.vodId(now)) && p.vodId(now).equals(vodId)) {
                    JsonObject reply = play(req, st, c, "/hls/catchup/" + vodId + ".m3u8", vodId);
                    JsonObject url = reply.getAsJsonArray("data").get(0).getAsJsonObject();
                    url.addProperty("RESULT_URL", Json.str(url, "RESULT_URL") + "?token=" + Json.str(url, "TOKEN"));
                    return reply;
                }
            }
        }
        return Json.error("-2", "Chương trình này chưa có bản xem lại hoặc đã hết hạn xem lại.");
    }

    /** favourites.json "channels" of the member, made on first use; an empty list for no member. */
    private static JsonArray favourites(State st, int memberId) {
        if (memberId <= 0 || st.user(memberId) == null) return new JsonArray();
        return st.favourites(memberId, "channels");
    }

    /** channel_add_favourite (member_id, channel_id, favourite_status "1" add / "0" remove). */
    static JsonObject addFavourite(Request req, State st) {
        int member = req.integer("member_id", -1);
        if (member <= 0 || st.user(member) == null) return Json.error("-1", "Vui lòng đăng nhập để dùng chức năng này.");
        JsonObject c = channel(st, req.str("channel_id"));
        if (c == null) return Json.error("-2", "Kênh không tồn tại.");
        String status = req.str("favourite_status", "");
        if (!"1".equals(status) && !"0".equals(status)) return Json.error("-3", "Trạng thái không hợp lệ.");
        JsonArray list = favourites(st, member);
        list.remove(c.get("CHANNEL_ID"));
        if ("1".equals(status)) list.add(Json.str(c, "CHANNEL_ID"));
        JsonObject d = new JsonObject();
        d.addProperty("CHANNEL_FAVOURITE", status);
        return Json.reply("1", "1".equals(status) ? "Đã thêm kênh vào danh sách yêu thích."
                : "Đã xóa kênh khỏi danh sách yêu thích.", Json.list(d));
    }

    /**
     * channel_log (log_id, duration, device_id, manufacturer_id, drm): recorded against the play it names.
     * "-2": no such play.
     */
    static JsonObject channelLog(Request req, State st) {
        JsonObject log = new JsonObject();
        for (String k : new String[]{"log_id", "duration", "device_id", "manufacturer_id", "drm"}) {
            if (req.str(k) != null) log.addProperty(k, req.str(k));
        }
        tv(st).getAsJsonArray("channel_logs").add(log);
        JsonObject play = Json.find(tv(st).getAsJsonArray("plays"), "LOG_ID", req.str("log_id", ""));
        if (play == null) return Json.error("-2", "Không tìm thấy lượt xem.");
        play.addProperty("DURATION", req.str("duration", "0"));
        return Json.ok(null);
    }

    /** error_insert_log (content_id, content, content_partition, content_type, error_desc, error_code). */
    static JsonObject errorLog(Request req, State st) {
        JsonObject log = new JsonObject();
        for (String k : new String[]{"member_id", "content_id", "content", "content_partition", "content_type", "error_desc", "error_code"}) {
            log.addProperty(k, req.str(k, ""));
        }
        tv(st).getAsJsonArray("error_logs").add(log);
        return Json.ok(null);
    }

    /** send_report_log (report_id, contend_id, type_id, member_id, message). "-1": unknown reason; "-2": no content. */
    static JsonObject sendReport(Request req, State st) {
        if (Json.find(tv(st).getAsJsonArray("REPORT_MESSAGES"), "REPORT_MSG_ID", req.str("report_id", "")) == null) {
            return Json.error("-1", "Lý do báo lỗi không hợp lệ.");
        }
        if (req.str("contend_id", "").isEmpty()) return Json.error("-2", "Không có nội dung để báo lỗi.");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"report_id", "contend_id", "type_id", "member_id", "message"}) {
            r.addProperty(k, req.str(k, ""));
        }
        tv(st).getAsJsonArray("reports").add(r);
        return Json.reply("1", "Cảm ơn bạn đã báo lỗi, chúng tôi sẽ kiểm tra và khắc phục sớm nhất.", null);
    }

    /**
     * /hls/live/<channel>.m3u8 and /hls/catchup/<vod_id>.m3u8 with ?token=: a small HLS playlist for the token a
     * link action handed out for that path (segments are not served: video is not decoded here), else 403.
     */
    static void playlist(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        String token = query.startsWith("token=") ? query.substring("token=".length()) : "";
        boolean ok = false;
        State st = StubBackend.state();
        synchronized (st) {
            for (JsonElement e : tv(st).getAsJsonArray("plays")) {
                ok |= Json.str(e, "TOKEN").equals(token) && Json.str(e, "PATH").split("\\?")[0].equals(path);
            }
        }
        boolean live = path.startsWith("/hls/live/");
        String body = ok ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:"
                + (live ? System.currentTimeMillis() / 6000 : 0) + "\n#EXTINF:6.0,\nsegment0.ts\n#EXTINF:6.0,\nsegment1.ts\n"
                + (live ? "" : "#EXT-X-ENDLIST\n") : "403";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", ok ? "application/vnd.apple.mpegurl" : "text/plain");
        ex.sendResponseHeaders(ok ? 200 : 403, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
