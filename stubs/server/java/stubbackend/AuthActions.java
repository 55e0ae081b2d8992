package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Stand-in for the service's sign-in actions (aaa base): simple_authen opens an anonymous session, authen a
 * member's session from the saved mobile and md5 password. Every reply carries data[0] with URL_API, also on a
 * refusal, because the splash reads it before the result code.
 */
final class AuthActions {
    private AuthActions() {
    }

    static void register(Routes r) {
        r.aaa("simple_authen", AuthActions::simpleAuthen);
        r.aaa("authen", AuthActions::authen);
    }

    static JsonObject simpleAuthen(Request req, State st) {
        JsonObject tooOld = tooOld(req, st);
        if (tooOld != null) return tooOld;
        JsonObject u = session(st, null);
        u.addProperty("DEVICE_ID", Json.str(device(st, st.devicesOf(0), req), "DEVICE_ID"));
        return withAreas(Json.ok(Json.list(u)), st);
    }

    /** "-2": no member with this mobile; "-3": wrong password; "-4": app too old. */
    static JsonObject authen(Request req, State st) {
        JsonObject tooOld = tooOld(req, st);
        if (tooOld != null) return tooOld;
        JsonObject member = Json.find(st.array("users"), "MEMBER_MOBILE", req.str("data", ""));
        if (member == null) return Json.reply("-2", "Số điện thoại chưa đăng ký tài khoản.", Json.list(base(st)));
        if (!Json.str(member, "MEMBER_PASSWORD").equalsIgnoreCase(req.str("password", ""))) {
            return Json.reply("-3", "Mật khẩu không đúng.", Json.list(base(st)));
        }
        JsonArray devices = member.getAsJsonArray("DEVICES");
        int known = devices.size();
        JsonObject u = session(st, member);
        u.addProperty("DEVICE_ID", Json.str(device(st, devices, req), "DEVICE_ID"));
        JsonObject reply = withAreas(Json.ok(Json.list(u)), st);
        reply.addProperty("new_device", devices.size() > known ? "1" : "0");
        return reply;
    }

    /** "-4" with LINK_DOWNLOAD when the app's version code is below settings MIN_VERSION_CODE, else null. */
    private static JsonObject tooOld(Request req, State st) {
        if (req.integer("version", 0) >= st.object("settings").get("MIN_VERSION_CODE").getAsInt()) return null;
        return Json.reply("-4", "Phiên bản ứng dụng đã cũ, vui lòng cập nhật phiên bản mới.", Json.list(base(st)));
    }

    /** The User fields every reply carries. */
    private static JsonObject base(State st) {
        JsonObject s = st.object("settings"), u = new JsonObject();
        u.addProperty("MEMBER_ID", 0);
        u.addProperty("URL_API", StubBackend.apiUrl());
        u.addProperty("LOGO_APP", Json.str(s, "LOGO_APP"));
        u.addProperty("EVENT_FRAME", Json.str(s, "EVENT_FRAME"));
        u.addProperty("LINK_DOWNLOAD", Json.str(s, "LINK_DOWNLOAD"));
        return u;
    }

    /** A session's User: the member's record (no password, no device list) or an anonymous one, with menu and areas. */
    static JsonObject session(State st, JsonObject member) {
        JsonObject s = st.object("settings"), u = base(st);
        u.addProperty("PRODUCT_ID", Json.str(s, "ANONYMOUS_PRODUCT_ID"));
        u.addProperty("PRODUCT_CHARGE_TYPE", "1");
        u.addProperty("MEMBER_ID_STB", "0");
        u.addProperty("DEVICE_ID_STB", "0");
        u.addProperty("TITLE", "");
        u.addProperty("MEMBER_MOBILE", "");
        u.addProperty("OPEN_ID", "0");
        if (member != null) {
            for (Map.Entry<String, JsonElement> e : Json.copy(member, "MEMBER_PASSWORD", "DEVICES").entrySet()) {
                u.add(e.getKey(), e.getValue());
            }
        }
        u.add("TYPE_MENU", st.array("menu").deepCopy());
        u.add("AREA", s.getAsJsonArray("AREA").deepCopy());
        return u;
    }

    private static JsonObject withAreas(JsonObject reply, State st) {
        reply.add("areas", st.object("settings").getAsJsonArray("AREA").deepCopy());
        return reply;
    }

    /** The device registered in this list for the request's uid_device (registered on first sight), signed in now. */
    private static JsonObject device(State st, JsonArray devices, Request req) {
        String uid = req.str("uid_device", "");
        JsonObject d = Json.find(devices, "UID_DEVICE", uid);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("DEVICE_ID", st.newId("D"));
            d.addProperty("UID_DEVICE", uid);
            d.addProperty("DEVICE_NAME", req.str("device_model", ""));
            d.addProperty("DEVICE_TYPE", req.str("type_id", ""));
            d.addProperty("IS_MASTER", "0");
            devices.add(d);
        }
        d.addProperty("LAST_LOGIN_DATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return d;
    }
}
