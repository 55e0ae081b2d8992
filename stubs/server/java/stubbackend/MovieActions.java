/*
 * Each api action maps to a static handler that reads the shared State's JSON documents and
 * changes them in place, so a vote, favourite, play or log shows up in later replies. A movie is
 * found by VOD_ID in the movies array. List replies cut each movie down to MOVIE_FIELDS, are paged
 * by PAGE_SIZE from start_position and carry CATE_LOG_ID. Playing goes in order: vod_check and
 * vod_charge_play both need partition and quality_id to match the movie. vod_charge_play moves the
 * part's history entry to the front and opens a log. vod_log needs that LOG_ID and the same vod_id
 * before it stores the break point. A vote first takes the member's earlier vote out of the like
 * or dislike count, then adds the new one.
 */
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the service's movie (VOD) actions (api base) over movies.json, movie_categories.json, movie_members.json
 * (seen history, votes, play logs, shares), favourites.json ("movies") and live_stream.json: the category rows, lists
 * by category / seen / favourite, the details page, votes and favourites, series parts and qualities, the play checks
 * and the play log, sharing with contacts and the live-stream event. Billing is not rebuilt: a movie plays when it is
 * free or the member's product (users.json PRODUCT_ID; settings ANONYMOUS_PRODUCT_ID without a member) is one of its
 * PRODUCT_IDS, else the play check answers "needs payment" with its message.
 */
final class MovieActions {
    private static final String[] MOVIE_FIELDS = {"VOD_ID", "VOD_NAME", "VOD_SINGLE", "VOD_TOTAL_PARTITION", "VOD_VER_POSTER",
            "VOD_HOR_POSTER", "VOD_COUNTRY", "VOD_PUBLISH_YEAR", "VOD_DURATION", "VOD_HOT", "VOD_VIEW", "SERVICE_VOD_TYPE", "CATE_ID"};

    private MovieActions() {
    }

    static void register(Routes r) {
        r.api("vod_get_nominees_data_total", MovieActions::nominees);
        r.api("vod_get_data_by_category", MovieActions::byCategory);
        r.api("vod_get_recent_data", MovieActions::recent);
        r.api("vod_get_favourite_data", MovieActions::favourites);
        r.api("vod_get_detail", MovieActions::detail);
        r.api("vod_member_vote", MovieActions::vote);
        r.api("vod_add_favourite", MovieActions::addFavourite);
        r.api("vod_get_series", MovieActions::series);
        r.api("vod_get_quality", MovieActions::quality);
        r.api("vod_check", MovieActions::check);
        r.api("vod_charge_play", MovieActions::chargePlay);
        r.api("vod_log", MovieActions::log);
        r.api("push_vod", MovieActions::pushVod);
        r.api("get_live_stream", MovieActions::liveStream);
    }

    /** The rows of a type: picked rows and category rows (MovieCate2), empty ones left out (none: an empty list). */
    static JsonObject nominees(Request req, State st) {
        JsonObject cats = st.object("movie_categories");
        int rowSize = cats.get("ROW_SIZE").getAsInt();
        String typeId = req.str("type_id", "");
        JsonArray rows = new JsonArray();
        for (JsonElement n : cats.getAsJsonArray("nominees")) {
            if (!typeId.equals(Json.str(n, "TYPE_ID"))) continue;
            JsonObject row = Json.copy(n.getAsJsonObject(), "ids");
            JsonArray items = new JsonArray();
            if ("1".equals(Json.str(n, "NOMINEES_GROUP"))) {
                for (JsonElement id : n.getAsJsonObject().getAsJsonArray("ids")) {
                    JsonObject m = movie(st, id.getAsString());
                    if (m != null) items.add(brief(m));
                }
            } else {
                String cateId = Json.str(n, "NOMINEES_CATE_ID");
                row.addProperty("NOMINEES_CATE_NAME", Json.str(Json.find(cats.getAsJsonArray("categories"), "CATE_ID", cateId), "CATE_NAME"));
                for (JsonElement m : st.array("movies")) {
                    if (items.size() < rowSize && cateId.equals(Json.str(m, "CATE_ID"))) items.add(brief(m.getAsJsonObject()));
                }
            }
            if (items.size() == 0) continue;
            row.add("DATA", items);
            rows.add(row);
        }
        return Json.ok(rows);
    }

    /** One page (from start_position) of a category's movies. */
    static JsonObject byCategory(Request req, State st) {
        String cateId = req.str("cate_id", "");
        if (Json.find(st.object("movie_categories").getAsJsonArray("categories"), "CATE_ID", cateId) == null) {
            return Json.error("-1", "Danh mục không tồn tại.");
        }
        JsonArray all = new JsonArray();
        for (JsonElement m : st.array("movies")) {
            if (cateId.equals(Json.str(m, "CATE_ID"))) all.add(brief(m.getAsJsonObject()));
        }
        return list(page(all, req, st), cateId);
    }

    /** The member's seen movies of a type, newest first, one per movie, paged. */
    static JsonObject recent(Request req, State st) {
        int member = req.integer("member_id", -1);
        if (st.user(member) == null) return Json.error("-1", "Vui lòng đăng nhập.");
        String typeId = req.str("type_id", "");
        JsonArray all = new JsonArray();
        for (JsonElement h : history(st, member)) {
            JsonObject m = movie(st, Json.str(h, "VOD_ID"));
            if (m == null || !typeId.equals(Json.str(m, "TYPE_ID")) || Json.find(all, "VOD_ID", Json.str(m, "VOD_ID")) != null) continue;
            all.add(brief(m));
        }
        return list(page(all, req, st), typeId);
    }

    /** The member's favourite movies of a type. */
    static JsonObject favourites(Request req, State st) {
        int member = req.integer("member_id", -1);
        if (st.user(member) == null) return Json.error("-1", "Vui lòng đăng nhập.");
        String typeId = req.str("type_id", "");
        JsonArray items = new JsonArray();
        for (JsonElement id : st.favourites(member, "movies")) {
            JsonObject m = movie(st, id.getAsString());
            if (m != null && typeId.equals(Json.str(m, "TYPE_ID"))) items.add(brief(m));
        }
        return list(items, typeId);
    }

    /** MovieInfoResult: the movie's details for the member, with related movies of its category. */
    static JsonObject detail(Request req, State st) {
        JsonObject m = movie(st, req.str("vod_id", ""));
        if (m == null) return Json.error("-1", "Phim không tồn tại.");
        int member = req.integer("member_id", -1);
        String vodId = Json.str(m, "VOD_ID");
        JsonObject d = Json.copy(m, "PRODUCT_IDS", "PRICE", "QUALITIES", "CATE_ID", "LIVE");
        JsonObject cate = Json.find(st.object("movie_categories").getAsJsonArray("categories"), "CATE_ID", Json.str(m, "CATE_ID"));
        d.addProperty("VOD_CATE", cate == null ? "" : Json.str(cate, "CATE_NAME"));
        d.addProperty("VOD_DETAIL_POSTER", Json.str(m, "VOD_HOR_POSTER"));
        d.addProperty("VOD_PRODUCT_TYPE", "1");
        JsonArray ages = m.getAsJsonArray("VOD_AGE_DETAIL");
        d.addProperty("VOD_AGE", ages == null || ages.size() == 0 ? "0" : Json.str(ages.get(0), "VOD_AGE_ID"));
        d.addProperty("IS_ADVERTISEMENT", m.has("IS_ADVERTISEMENT") ? Json.str(m, "IS_ADVERTISEMENT") : "0");
        d.addProperty("VOD_LIVE", m.has("LIVE") ? "1" : "0");
        if (m.has("LIVE")) d.add("VOD_LIVE_DATA", Json.list(liveData(m.getAsJsonObject("LIVE"))));
        d.addProperty("TRAILER_ID", m.has("TRAILER_URL") ? vodId : "0");
        d.addProperty("PREVIEW_ID", m.has("PREVIEW_VOD_URL") ? vodId : "0");
        d.addProperty("VOD_LIKE", Json.str(m, "VOD_LIKE"));
        d.addProperty("VOD_DISLIKE", Json.str(m, "VOD_DISLIKE"));
        d.addProperty("VOD_FAVOURITE", member > 0 && st.favourites(member, "movies").contains(m.get("VOD_ID")) ? "1" : "0");
        d.addProperty("VOD_VOTE", voteOf(st, member, vodId));
        JsonArray related = new JsonArray();
        for (JsonElement o : st.array("movies")) {
            if (related.size() < 6 && !vodId.equals(Json.str(o, "VOD_ID")) && Json.str(m, "CATE_ID").equals(Json.str(o, "CATE_ID"))) {
                related.add(brief(o.getAsJsonObject()));
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("VOD_DETAIL", Json.list(d));
        detail.add("VOD_RELATED", related);
        JsonObject reply = Json.ok(Json.list(detail));
        reply.addProperty("CATE_LOG_ID", Json.str(m, "CATE_ID"));
        return reply;
    }

    /** Like "1", dislike "-1" or clear "0": the member's vote replaces the previous one in the counts. */
    static JsonObject vote(Request req, State st) {
        int member = req.integer("member_id", -1);
        if (st.user(member) == null) return Json.error("-1", "Vui lòng đăng nhập.");
        JsonObject m = movie(st, req.str("vod_id", ""));
        String status = req.str("vote_status", "");
        if (m == null || !(status.equals("1") || status.equals("-1") || status.equals("0"))) {
            return Json.error("-1", "Yêu cầu không hợp lệ.");
        }
        String vodId = Json.str(m, "VOD_ID");
        String before = voteOf(st, member, vodId);
        count(m, before, -1);
        count(m, status, 1);
        JsonObject votes = st.object("movie_members").getAsJsonObject("votes");
        if (!votes.has(String.valueOf(member))) votes.add(String.valueOf(member), new JsonObject());
        votes.getAsJsonObject(String.valueOf(member)).addProperty(vodId, status);
        JsonObject v = new JsonObject();
        v.addProperty("NUM_LIKE", Json.str(m, "VOD_LIKE"));
        v.addProperty("NUM_DISLIKE", Json.str(m, "VOD_DISLIKE"));
        v.addProperty("VOTE_STATUS", status);
        return Json.ok(Json.list(v));
    }

    /** favourite_status "1" adds the movie to the member's favourites.json "movies", "0" removes it. */
    static JsonObject addFavourite(Request req, State st) {
        int member = req.integer("member_id", -1);
        if (st.user(member) == null) return Json.error("-1", "Vui lòng đăng nhập.");
        JsonObject m = movie(st, req.str("vod_id", ""));
        String status = req.str("favourite_status", "");
        if (m == null || !(status.equals("1") || status.equals("0"))) return Json.error("-1", "Yêu cầu không hợp lệ.");
        JsonArray ids = st.favourites(member, "movies");
        ids.remove(m.get("VOD_ID"));
        if (status.equals("1")) ids.add(m.get("VOD_ID"));
        JsonObject f = new JsonObject();
        f.addProperty("VOD_FAVOURITE", status);
        return Json.reply("1", status.equals("1") ? "Đã thêm phim vào danh sách yêu thích." : "Đã xóa phim khỏi danh sách yêu thích.", Json.list(f));
    }

    /** The parts of a series, with what the member watched of each. */
    static JsonObject series(Request req, State st) {
        JsonObject m = movie(st, req.str("vod_id", ""));
        if (m == null) return Json.error("-1", "Phim không tồn tại.");
        int member = req.integer("member_id", -1);
        JsonArray parts = new JsonArray();
        for (int i = 1; i <= parts(m); i++) {
            JsonObject seen = seen(st, member, Json.str(m, "VOD_ID"), String.valueOf(i));
            JsonObject p = new JsonObject();
            p.addProperty("SERIES_TITLE", "Tập " + i);
            p.addProperty("SERIES_PARTITION", String.valueOf(i));
            p.addProperty("WATCHED", seen == null ? "0" : "1");
            p.addProperty("BREAK_POINT", seen == null ? "0" : Json.str(seen, "BREAK_POINT"));
            p.addProperty("SERIES_DURATION", Json.str(m, "VOD_DURATION"));
            parts.add(p);
        }
        return Json.ok(parts);
    }

    /** The qualities a movie part is offered in. */
    static JsonObject quality(Request req, State st) {
        JsonObject m = movie(st, req.str("vod_id", ""));
        if (m == null || !hasPart(m, req.str("partition", ""))) return Json.error("-1", "Phim không tồn tại.");
        JsonArray list = new JsonArray();
        for (JsonElement q : m.getAsJsonArray("QUALITIES")) {
            list.add(Json.find(st.object("movie_categories").getAsJsonArray("qualities"), "QUALITY_ID", q.getAsString()).deepCopy());
        }
        return Json.ok(list);
    }

    /**
     * "-99" unknown movie/part/quality; "1" the member may watch it (BREAKPOINT where the member stopped, message1 the
     * resume prompt); "2" its product doesn't cover the movie (the payment message).
     */
    static JsonObject check(Request req, State st) {
        JsonObject m = playable(req, st);
        if (m == null) return Json.error("-99", "Nội dung không tồn tại hoặc đã ngừng phát.");
        int member = req.integer("member_id", -1);
        JsonObject c = new JsonObject();
        c.addProperty("PRICE", Json.str(m, "PRICE"));
        c.addProperty("PROVIDER_ID", Json.str(m, "SERVICE_ID"));
        c.addProperty("PROVIDER_NAME", "");
        c.addProperty("CHARGING_TIME", "");
        JsonObject seen = seen(st, member, Json.str(m, "VOD_ID"), req.str("partition", ""));
        int breakPoint = seen == null ? 0 : seen.get("BREAK_POINT").getAsInt();
        c.addProperty("BREAKPOINT", String.valueOf(breakPoint));
        if (!covered(st, member, m)) {
            c.addProperty("RESULT", "2");
            return Json.reply("2", "Phim \"" + Json.str(m, "VOD_NAME") + "\" không thuộc gói dịch vụ của bạn. "
                    + "Vui lòng đăng ký gói " + Json.str(m, "VOD_PRODUCT") + " để xem phim này.", Json.list(c));
        }
        c.addProperty("RESULT", "1");
        JsonObject reply = Json.ok(Json.list(c));
        reply.addProperty("message1", breakPoint > 0
                ? "Bạn đã xem đến phút " + breakPoint / 60 + ". Bạn có muốn xem tiếp từ đó không?" : "");
        return reply;
    }

    /**
     * The play link: "-1" needs a member (not free), "-2" not covered, else a play session (LOG_ID) is opened, the
     * member's history gets the part and the movie one view more.
     */
    static JsonObject chargePlay(Request req, State st) {
        JsonObject m = playable(req, st);
        if (m == null) return Json.error("-99", "Nội dung không tồn tại hoặc đã ngừng phát.");
        int member = req.integer("member_id", -1);
        boolean free = "2".equals(Json.str(m, "SERVICE_VOD_TYPE"));
        if (!free && st.user(member) == null) return Json.error("-1", "Vui lòng đăng nhập để xem phim này.");
        if (!covered(st, member, m)) return Json.error("-2", "Phim không thuộc gói dịch vụ của bạn.");
        String vodId = Json.str(m, "VOD_ID"), partition = req.str("partition", ""), quality = req.str("quality_id", "");
        String recentId = "";
        if (st.user(member) != null) {
            JsonArray history = history(st, member);
            JsonObject seen = seen(st, member, vodId, partition);
            if (seen == null) {
                seen = new JsonObject();
                seen.addProperty("VOD_ID", vodId);
                seen.addProperty("PARTITION", partition);
                seen.addProperty("BREAK_POINT", 0);
                seen.addProperty("WATCHED", "0");
            }
            history.remove(seen);
            JsonArray newest = new JsonArray();
            newest.add(seen);
            newest.addAll(history);
            st.object("movie_members").getAsJsonObject("history").add(String.valueOf(member), newest);
            if (!seen.has("RECENT_ID")) seen.addProperty("RECENT_ID", st.newId("R"));
            recentId = Json.str(seen, "RECENT_ID");
        }
        m.addProperty("VOD_VIEW", String.valueOf(Integer.parseInt(Json.str(m, "VOD_VIEW")) + 1));
        JsonObject log = new JsonObject();
        log.addProperty("LOG_ID", st.newId("L"));
        log.addProperty("MEMBER_ID", member);
        log.addProperty("DEVICE_ID", req.str("device_id", ""));
        log.addProperty("VOD_ID", vodId);
        log.addProperty("PARTITION", partition);
        log.addProperty("QUALITY_ID", quality);
        log.addProperty("CATE_ID", req.str("cate_id", ""));
        log.addProperty("SERIES_RECENT_ID", recentId);
        st.object("movie_members").getAsJsonArray("logs").add(log);
        JsonObject u = new JsonObject();
        u.addProperty("VOD_URL", StubBackend.baseUrl() + "/media/vod/" + vodId + "/" + partition + "/" + quality + ".m3u8");
        u.addProperty("LOG_ID", Json.str(log, "LOG_ID"));
        u.addProperty("SERIES_RECENT_ID", recentId);
        u.addProperty("DOMAIN_DRM_MRHOP", LicenceActions.drmDomain(st));
        return Json.ok(Json.list(u));
    }

    /** Closes what a play session reports: duration, status ("1" finished), break point (s) into the member's history. */
    static JsonObject log(Request req, State st) {
        JsonObject log = Json.find(st.object("movie_members").getAsJsonArray("logs"), "LOG_ID", req.str("log_id", ""));
        if (log == null || !Json.str(log, "VOD_ID").equals(req.str("vod_id", ""))) return Json.error("-1", "Phiên xem không tồn tại.");
        int breakPoint = Math.max(req.integer("break_point", 0), 0);
        String status = req.str("status", "");
        log.addProperty("DURATION", req.integer("duration", 0));
        log.addProperty("STATUS", status);
        log.addProperty("BREAK_POINT", breakPoint);
        JsonObject seen = seen(st, log.get("MEMBER_ID").getAsInt(), Json.str(log, "VOD_ID"), Json.str(log, "PARTITION"));
        if (seen != null) {
            seen.addProperty("BREAK_POINT", "1".equals(status) ? 0 : breakPoint);
            if ("1".equals(status)) seen.addProperty("WATCHED", "1");
        }
        return Json.ok(null);
    }

    /** Shares a movie with the picked contacts (JSON list of {CONTACT_NAME, CONTACT_MOBILE}) of the member's phone. */
    static JsonObject pushVod(Request req, State st) {
        JsonObject user = st.user(req.integer("member_id", -1));
        if (user == null || !Json.str(user, "MEMBER_MOBILE").equals(req.str("mobile", ""))) return Json.error("-1", "Vui lòng đăng nhập.");
        JsonObject m = movie(st, req.str("vod_id", ""));
        JsonArray contacts;
        try {
            contacts = JsonParser.parseString(req.str("contacts", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            contacts = new JsonArray();
        }
        if (m == null || contacts.size() == 0) return Json.error("-1", "Yêu cầu không hợp lệ.");
        for (JsonElement c : contacts) {
            JsonObject share = new JsonObject();
            share.addProperty("FROM_MOBILE", Json.str(user, "MEMBER_MOBILE"));
            share.addProperty("TO_NAME", Json.str(c, "CONTACT_NAME"));
            share.addProperty("TO_MOBILE", Json.str(c, "CONTACT_MOBILE"));
            share.addProperty("VOD_ID", Json.str(m, "VOD_ID"));
            share.addProperty("VOD_SINGLE", req.str("vod_single", ""));
            share.addProperty("TYPE_ID", req.str("type_id", ""));
            st.object("movie_members").getAsJsonArray("shares").add(share);
        }
        return Json.reply("1", "Đã gửi phim tới " + contacts.size() + " người.", null);
    }

    /** The live event: its VOD, link and live_status ("1" once START_TIME has passed, "0" before). */
    static JsonObject liveStream(Request req, State st) {
        JsonObject ev = st.object("live_stream").getAsJsonObject("event");
        JsonObject m = ev == null ? null : movie(st, Json.str(ev, "VOD_ID"));
        if (m == null) return Json.error("-1", "Hiện chưa có sự kiện trực tiếp nào.");
        boolean started;
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(Json.str(ev, "START_TIME"));
            started = !start.after(new Date());
        } catch (ParseException e) {
            throw new IllegalStateException("live_stream.json: START_TIME", e);
        }
        JsonObject vod = new JsonObject();
        for (String k : new String[]{"TYPE_ID", "VOD_ID", "VOD_SINGLE", "VOD_NAME", "VOD_DESC", "VOD_DIRECTOR", "VOD_HOR_POSTER", "VOD_VER_POSTER"}) {
            vod.addProperty(k, Json.str(m, k));
        }
        JsonObject dataLive = Json.copy(ev, "LINK");
        dataLive.addProperty("VOD_URL", Json.str(ev, "LINK"));
        dataLive.addProperty("STATUS", started ? "1" : "0");
        JsonObject live = new JsonObject();
        live.addProperty("link", Json.str(ev, "LINK"));
        live.addProperty("live_status", started ? "1" : "0");
        live.add("vod", vod);
        live.add("data_live", dataLive);
        return Json.ok(live);
    }

    // ---- helpers

    private static JsonObject movie(State st, String id) {
        return Json.find(st.array("movies"), "VOD_ID", id);
    }

    /** The list fields of a movie (model Movie / MovieCateDetail). */
    private static JsonObject brief(JsonObject m) {
        JsonObject b = new JsonObject();
        for (String k : MOVIE_FIELDS) b.add(k, m.get(k));
        return b;
    }

    private static JsonArray page(JsonArray all, Request req, State st) {
        int size = st.object("movie_categories").get("PAGE_SIZE").getAsInt();
        int start = Math.max(req.integer("start_position", 0), 0);
        JsonArray page = new JsonArray();
        for (int i = start; i < all.size() && i < start + size; i++) page.add(all.get(i));
        return page;
    }

    /** MovieResult; an empty page is a normal answer, so the app's grids show "no data" and stop paging. */
    private static JsonObject list(JsonArray items, String cateLogId) {
        JsonObject reply = Json.ok(items);
        reply.addProperty("CATE_LOG_ID", cateLogId);
        return reply;
    }

    private static int parts(JsonObject m) {
        return Integer.parseInt(Json.str(m, "VOD_TOTAL_PARTITION"));
    }

    private static boolean hasPart(JsonObject m, String partition) {
        try {
            int p = Integer.parseInt(partition);
            return p >= 1 && p <= parts(m);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The movie of vod_id when partition and quality_id name one of its parts and qualities, else null. */
    private static JsonObject playable(Request req, State st) {
        JsonObject m = movie(st, req.str("vod_id", ""));
        if (m == null || !hasPart(m, req.str("partition", ""))) return null;
        for (JsonElement q : m.getAsJsonArray("QUALITIES")) {
            if (q.getAsString().equals(req.str("quality_id", ""))) return m;
        }
        return null;
    }

    /** Free, or the member's product (the anonymous product without a member) is among the movie's products. */
    private static boolean covered(State st, int member, JsonObject m) {
        if ("2".equals(Json.str(m, "SERVICE_VOD_TYPE"))) return true;
        JsonObject user = st.user(member);
        String product = user != null ? Json.str(user, "PRODUCT_ID") : Json.str(st.object("settings"), "ANONYMOUS_PRODUCT_ID");
        for (JsonElement p : m.getAsJsonArray("PRODUCT_IDS")) {
            if (p.getAsString().equals(product)) return true;
        }
        return false;
    }

    private static JsonArray history(State st, int member) {
        JsonObject all = st.object("movie_members").getAsJsonObject("history");
        if (!all.has(String.valueOf(member))) all.add(String.valueOf(member), new JsonArray());
        return all.getAsJsonArray(String.valueOf(member));
    }

    /** The member's history entry of a movie part, or null. */
    private static JsonObject seen(State st, int member, String vodId, String partition) {
        if (st.user(member) == null) return null;
        for (JsonElement h : history(st, member)) {
            if (vodId.equals(Json.str(h, "VOD_ID")) && partition.equals(Json.str(h, "PARTITION"))) return h.getAsJsonObject();
        }
        return null;
    }


    /** The event's broadcast with VOD_LIVE_STATUS by the server's time: "0" before, "1" during, "2" after it. */
    private static JsonObject liveData(JsonObject live) {
        JsonObject d = live.deepCopy();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String status = "2";
        try {
            long now = System.currentTimeMillis();
            if (now < f.parse(Json.str(live, "SCHEDULE_BEGINDATE")).getTime()) status = "0";
            else if (now < f.parse(Json.str(live, "SCHEDULE_ENDDATE")).getTime()) status = "1";
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        d.addProperty("VOD_LIVE_STATUS", status);
        return d;
    }

    private static String voteOf(State st, int member, String vodId) {
        JsonObject mine = st.object("movie_members").getAsJsonObject("votes").getAsJsonObject(String.valueOf(member));
        return mine == null || !mine.has(vodId) ? "0" : mine.get(vodId).getAsString();
    }

    /** Adds delta to the like or dislike count of a vote status ("0" counts nowhere). */
    private static void count(JsonObject m, String status, int delta) {
        String key = "1".equals(status) ? "VOD_LIKE" : "-1".equals(status) ? "VOD_DISLIKE" : null;
        if (key != null) m.addProperty(key, m.get(key).getAsInt() + delta);
    }
}
