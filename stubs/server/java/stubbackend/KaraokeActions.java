package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Stand-in for the service's karaoke actions (ko base) over karaoke.json: search by song name, song detail and
 * related songs (same singer or composer), each member's favourite songs (favourites.json "karaoke"), the play check
 * against the member's product (the song's PRODUCT_IDS; billing is not rebuilt, so a song the product doesn't cover
 * answers the needs-payment code "2"), the play link with its log id and the end-of-play log (karaoke_plays.json).
 * The member is the request's member_id (0: a session without login, which has settings ANONYMOUS_PRODUCT_ID).
 */
final class KaraokeActions {
    private KaraokeActions() {
    }

    static void register(Routes r) {
        r.ko("search", KaraokeActions::search);
        r.ko("karaoke_detail", KaraokeActions::detail);
        r.ko("karaoke_related", KaraokeActions::related);
        r.ko("karaoke_favourite_list", KaraokeActions::favouriteList);
        r.ko("karaoke_favourite_add", KaraokeActions::favouriteAdd);
        r.ko("check_play", KaraokeActions::checkPlay);
        r.ko("play", KaraokeActions::play);
        r.ko("play_log_exit", KaraokeActions::playLogExit);
    }

    /** Songs whose name (accents ignored) holds content_search; page start_position of num_record songs. */
    static JsonObject search(Request req, State st) {
        String q = fold(req.str("content_search", "").trim());
        JsonArray found = new JsonArray();
        for (JsonElement s : st.array("karaoke")) {
            if (fold(Json.str(s, "KARAOKE_NAME")).contains(q)) found.add(s);
        }
        return Json.ok(page(req, st, found));
    }

    /** "-1": no such song. */
    static JsonObject detail(Request req, State st) {
        JsonObject song = song(st, req);
        if (song == null) return Json.error("-1", "Bài hát không tồn tại.");
        String member = String.valueOf(req.integer("member_id", 0));
        JsonObject data = new JsonObject();
        data.add("karaoke", view(st, member, song));
        data.add("arrRelated", relatedOf(st, member, song));
        JsonArray newest = new JsonArray();
        JsonArray all = st.array("karaoke");
        for (int i = all.size() - 1; i >= 0 && newest.size() < 10; i--) {
            if (all.get(i) != song) newest.add(view(st, member, all.get(i).getAsJsonObject()));
        }
        data.add("arrNew", newest);
        return Json.ok(data);
    }

    static JsonObject related(Request req, State st) {
        JsonObject song = song(st, req);
        if (song == null) return Json.error("-1", "Bài hát không tồn tại.");
        return Json.ok(relatedOf(st, String.valueOf(req.integer("member_id", 0)), song));
    }

    /** The member's favourite songs, page start_position of num_record; "-1" without login. */
    static JsonObject favouriteList(Request req, State st) {
        JsonArray ids = favourites(st, req);
        if (ids == null) return Json.reply("-1", "Vui lòng đăng nhập để xem danh sách yêu thích.", new JsonArray());
        JsonArray songs = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject s = Json.find(st.array("karaoke"), "KARAOKE_ID", id.getAsString());
            if (s != null) songs.add(s);
        }
        return Json.ok(page(req, st, songs));
    }

    /** is_fav "1" adds the song to the member's favourites, "0" takes it out; "-1" without login or song. */
    static JsonObject favouriteAdd(Request req, State st) {
        JsonArray ids = favourites(st, req);
        if (ids == null) return Json.error("-1", "Vui lòng đăng nhập để dùng chức năng này.");
        JsonObject song = song(st, req);
        if (song == null) return Json.error("-1", "Bài hát không tồn tại.");
        String id = Json.str(song, "KARAOKE_ID");
        boolean fav = "1".equals(req.str("is_fav"));
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (id.equals(ids.get(i).getAsString())) ids.remove(i);
        }
        if (fav) ids.add(id);
        JsonObject state = new JsonObject();
        state.addProperty("KARAOKE_FAVOURITE", fav ? "1" : "0");
        return Json.reply("1", fav ? "Đã thêm bài hát vào danh sách yêu thích." : "Đã xóa bài hát khỏi danh sách yêu thích.",
                Json.list(state));
    }

    /** vod_check's codes: "-99" no such song or member; "1" the member's product covers it; "2" it needs a product. */
    static JsonObject checkPlay(Request req, State st) {
        JsonObject song = song(st, req);
        String product = productOf(st, req);
        if (song == null || product == null) return Json.error("-99", "Không tìm thấy bài hát hoặc tài khoản.");
        JsonObject check = new JsonObject();
        check.addProperty("PRICE", "0");
        check.addProperty("BREAKPOINT", "0");
        check.addProperty("PROVIDER_ID", Json.str(song, "SERVICE_ID"));
        check.addProperty("PROVIDER_NAME", "Karaoke");
        if (covers(song, product)) return Json.reply("1", "", Json.list(check));
        check.addProperty("RESULT", "2");
        return Json.reply("2", "Bài hát thuộc " + Json.str(song, "PRODUCT") + ". Vui lòng đăng ký gói để hát bài này.",
                Json.list(check));
    }

    /** The song's link and a new log id; "-1" the member is unknown; "-2" no such song or not in the member's product. */
    static JsonObject play(Request req, State st) {
        String product = productOf(st, req);
        if (product == null) return Json.error("-1", "Vui lòng đăng nhập lại.");
        JsonObject song = song(st, req);
        if (song == null || !covers(song, product)) return Json.error("-2", "Bạn chưa đăng ký gói có bài hát này.");
        JsonObject log = new JsonObject();
        log.addProperty("LOG_ID", st.newId("KL"));
        log.addProperty("KARAOKE_ID", Json.str(song, "KARAOKE_ID"));
        log.addProperty("MEMBER_ID", String.valueOf(req.integer("member_id", 0)));
        log.addProperty("DEVICE_ID", req.str("device_id", ""));
        st.array("karaoke_plays").add(log);
        JsonObject link = new JsonObject();
        link.addProperty("KARAOKE_URL", Json.str(song, "KARAOKE_URL"));
        link.addProperty("LOG_ID", Json.str(log, "LOG_ID"));
        return Json.ok(Json.list(link));
    }

    /** Records duration and status on the play of log_id; "-1" for a log id of another song or none. */
    static JsonObject playLogExit(Request req, State st) {
        JsonObject log = Json.find(st.array("karaoke_plays"), "LOG_ID", req.str("log_id", ""));
        if (log == null || !Json.str(log, "KARAOKE_ID").equals(req.str("karaoke_id", ""))) {
            return Json.error("-1", "Không tìm thấy lượt hát.");
        }
        log.addProperty("DURATION", req.str("duration", "0"));
        log.addProperty("STATUS", req.str("status", ""));
        return Json.ok(null);
    }

    private static JsonObject song(State st, Request req) {
        return Json.find(st.array("karaoke"), "KARAOKE_ID", req.str("karaoke_id", ""));
    }

    /** The request's member's product: the anonymous product for member 0, null for an unknown member. */
    private static String productOf(State st, Request req) {
        int member = req.integer("member_id", -1);
        if (member == 0) return Json.str(st.object("settings"), "ANONYMOUS_PRODUCT_ID");
        JsonObject u = member > 0 ? st.user(member) : null;
        return u == null ? null : Json.str(u, "PRODUCT_ID");
    }

    private static boolean covers(JsonObject song, String product) {
        for (JsonElement p : song.getAsJsonArray("PRODUCT_IDS")) {
            if (product.equals(p.getAsString())) return true;
        }
        return false;
    }

    /** The logged-in member's favourite karaoke ids (favourites.json), null without login. */
    private static JsonArray favourites(State st, Request req) {
        int member = req.integer("member_id", 0);
        if (member <= 0 || st.user(member) == null) return null;
        return st.favourites(member, "karaoke");
    }

    /** Other songs of the same singer or composer. */
    private static JsonArray relatedOf(State st, String member, JsonObject song) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.array("karaoke")) {
            JsonObject s = e.getAsJsonObject();
            if (s == song) continue;
            if (Json.str(s, "KARAOKE_SINGER").equals(Json.str(song, "KARAOKE_SINGER"))
                    || Json.str(s, "KARAOKE_AUTHOR").equals(Json.str(song, "KARAOKE_AUTHOR"))) {
                list.add(view(st, member, s));
            }
        }
        return list;
    }

    /** Page start_position (0, 1, ...) of num_record songs, as the member sees them. */
    private static JsonArray page(Request req, State st, JsonArray songs) {
        int size = Math.max(1, req.integer("num_record", 10));
        int from = Math.max(0, req.integer("start_position", 0)) * size;
        String member = String.valueOf(req.integer("member_id", 0));
        JsonArray out = new JsonArray();
        for (int i = from; i < songs.size() && i < from + size; i++) {
            out.add(view(st, member, songs.get(i).getAsJsonObject()));
        }
        return out;
    }

    /** A song as the app's Ko model reads it, with the member's favourite flag. */
    private static JsonObject view(State st, String member, JsonObject song) {
        JsonObject v = Json.copy(song, "PRODUCT_IDS", "KARAOKE_URL", "SERVICE_VOD_TYPE", "VOD_HOT");
        JsonObject f = st.object("favourites").getAsJsonObject(member);
        boolean fav = f != null && f.getAsJsonArray("karaoke").contains(song.get("KARAOKE_ID"));
        v.addProperty("KARAOKE_FAVOURITE", fav ? "1" : "0");
        return v;
    }

    /** Lower case without Vietnamese accents, so "trong com" finds "Trống Cơm". */
    private static String fold(String s) {
        String d = Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return d.replace('đ', 'd');
    }
}
