package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stand-in for the service's account actions: mobile login, registration and password reset with the codes this
 * server issues (otp.json, the SMS a user reads), profile, display name, password change, devices, transaction
 * history, set-top box pairing (stbs.json) and the privacy policy page.
 */
final class AccountActions {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int HISTORY_PAGE = 10;

    private AccountActions() {
    }

    static void register(Routes r) {
        r.aaa("member_login", AccountActions::login);
        r.aaa("member_register_by_mobile", AccountActions::register);
        r.aaa("member_verify_mobile", AccountActions::verifyRegister);
        r.api("member_reset_pass", AccountActions::resetPass);
        r.api("member_reset_pass_verify_mobile", AccountActions::verifyReset);
        r.api("acc_get_info", AccountActions::info);
        r.api("acc_update_info", AccountActions::updateInfo);
        r.api("update_title", AccountActions::updateTitle);
        r.api("change_password", AccountActions::changePassword);
        r.api("device_list", AccountActions::deviceList);
        r.api("device_set_master", AccountActions::setMaster);
        r.api("device_remove", AccountActions::removeDevice);
        r.api("transaction_history", AccountActions::history);
        r.api("pairing_member_id", AccountActions::pair);
        r.api("unpairing_member_id", AccountActions::unpair);
        r.api("privacy_policy", AccountActions::policy);
    }

    /** "-2": no member with this mobile; "-3": wrong password. */
    static JsonObject login(Request req, State st) {
        JsonObject m = byMobile(st, req.str("mobile", ""));
        if (m == null) return Json.error("-2", "Số điện thoại chưa đăng ký tài khoản.");
        if (!Json.str(m, "MEMBER_PASSWORD").equalsIgnoreCase(req.str("password", ""))) {
            return Json.error("-3", "Mật khẩu không đúng.");
        }
        return Json.ok(Json.list(AuthActions.session(st, m)));
    }

    /** Keeps the registration with a new code for the mobile. "-1": not a mobile number; "-2": mobile in use. */
    static JsonObject register(Request req, State st) {
        String mobile = req.str("mobile", "").trim();
        if (!mobile.matches("0\\d{9,10}")) return Json.error("-1", "Số điện thoại không hợp lệ.");
        if (byMobile(st, mobile) != null) return Json.error("-2", "Số điện thoại đã được đăng ký tài khoản.");
        JsonObject p = new JsonObject();
        p.addProperty("CODE", code());
        p.addProperty("MEMBER_PASSWORD", req.str("password", "").toLowerCase());
        p.addProperty("MEMBER_FULLNAME", req.str("member_fullname", ""));
        p.addProperty("MEMBER_EMAIL", req.str("member_email", ""));
        p.addProperty("MEMBER_ADDRESS", req.str("member_address", ""));
        p.addProperty("MEMBER_BIRTHDAY", req.str("member_birthday", ""));
        p.addProperty("MEMBER_GENDER", req.integer("member_gender", 0));
        otp(st, "REGISTER").add(mobile, p);
        return Json.reply("1", "Mã xác nhận đã được gửi tới số điện thoại " + mobile + ".", new JsonArray());
    }

    /** The issued code makes the member. "-1": nothing pending for the mobile; "-2": wrong code. */
    static JsonObject verifyRegister(Request req, State st) {
        String mobile = req.str("mobile", "").trim();
        JsonObject p = otp(st, "REGISTER").getAsJsonObject(mobile);
        if (p == null) return Json.error("-1", "Số điện thoại chưa yêu cầu đăng ký.");
        if (!Json.str(p, "CODE").equals(req.str("verify_code", "").trim())) {
            return Json.error("-2", "Mã xác nhận không đúng.");
        }
        otp(st, "REGISTER").remove(mobile);
        int id = 0;
        for (JsonElement u : st.array("users")) id = Math.max(id, u.getAsJsonObject().get("MEMBER_ID").getAsInt());
        JsonObject m = Json.copy(p, "CODE");
        m.addProperty("MEMBER_ID", id + 1);
        m.addProperty("MEMBER_MOBILE", mobile);
        m.addProperty("TITLE", Json.str(p, "MEMBER_FULLNAME"));
        m.addProperty("PRODUCT_ID", Json.str(st.object("settings"), "ANONYMOUS_PRODUCT_ID"));
        m.addProperty("PRODUCT_CHARGE_TYPE", "1");
        m.addProperty("PRODUCT_EXPIRY_DATE", "");
        m.addProperty("MEMBER_SCOIN", 0);
        m.addProperty("MEMBER_SCOIN_PROMOTION", 0);
        m.addProperty("MEMBER_ID_STB", "0");
        m.addProperty("DEVICE_ID_STB", "0");
        m.add("SERVICES", new JsonObject());
        m.add("DEVICES", new JsonArray());
        st.array("users").add(m);
        return Json.reply("1", "Đăng ký tài khoản thành công.", Json.list(AuthActions.session(st, m)));
    }

    /** A reset code for a member's mobile. "-2": no member with this mobile. */
    static JsonObject resetPass(Request req, State st) {
        String mobile = req.str("mobile", "").trim();
        if (byMobile(st, mobile) == null) return Json.error("-2", "Số điện thoại chưa đăng ký tài khoản.");
        JsonObject p = new JsonObject();
        p.addProperty("CODE", code());
        otp(st, "RESET").add(mobile, p);
        return Json.reply("1", "Mã xác nhận đã được gửi tới số điện thoại " + mobile + ".", new JsonArray());
    }

    /** The right code sets a new password, sent by SMS (kept as NEW_PASSWORD). "-1": no code; "-2": wrong code. */
    static JsonObject verifyReset(Request req, State st) {
        String mobile = req.str("mobile", "").trim();
        JsonObject p = otp(st, "RESET").getAsJsonObject(mobile), m = byMobile(st, mobile);
        if (p == null || !p.has("CODE") || m == null) return Json.error("-1", "Vui lòng yêu cầu mã xác nhận mới.");
        if (!Json.str(p, "CODE").equals(req.str("verify_code", "").trim())) {
            return Json.error("-2", "Mã xác nhận không đúng.");
        }
        String password = code();
        m.addProperty("MEMBER_PASSWORD", md5(password));
        p.remove("CODE");
        p.addProperty("NEW_PASSWORD", password);
        JsonObject u = new JsonObject();
        u.addProperty("MEMBER_ID", m.get("MEMBER_ID").getAsInt());
        return Json.reply("1", "Mật khẩu mới đã được gửi tới số điện thoại của bạn qua tin nhắn.", Json.list(u));
    }

    static JsonObject info(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null) return noMember();
        return Json.ok(Json.list(Json.copy(m, "MEMBER_PASSWORD", "DEVICES", "SERVICES")));
    }

    /** "-1": an email that is not one. */
    static JsonObject updateInfo(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null) return noMember();
        String email = req.str("member_email", "").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Json.error("-1", "Email không hợp lệ.");
        m.addProperty("MEMBER_FULLNAME", req.str("member_name", "").trim());
        m.addProperty("MEMBER_EMAIL", email);
        m.addProperty("MEMBER_ADDRESS", req.str("member_address", ""));
        m.addProperty("MEMBER_BIRTHDAY", req.str("member_birthday", ""));
        m.addProperty("MEMBER_GENDER", req.integer("member_gender", 0));
        return Json.reply("1", "Cập nhật thông tin tài khoản thành công.", new JsonArray());
    }

    static JsonObject updateTitle(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null) return noMember();
        String title = req.str("title", "").trim();
        if (title.isEmpty()) return Json.error("-1", "Tên hiển thị không được để trống.");
        m.addProperty("TITLE", title);
        return Json.reply("1", "", null);
    }

    /** The session's member, named by mobile, with the old md5 password. "-3": wrong old password. */
    static JsonObject changePassword(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null || !Json.str(m, "MEMBER_MOBILE").equals(req.str("mobile", ""))) return noMember();
        if (!Json.str(m, "MEMBER_PASSWORD").equalsIgnoreCase(req.str("pass", ""))) {
            return Json.error("-3", "Mật khẩu cũ không đúng.");
        }
        String newPass = req.str("newpass", "");
        if (newPass.isEmpty()) return Json.error("-1", "Mật khẩu mới không hợp lệ.");
        m.addProperty("MEMBER_PASSWORD", newPass.toLowerCase());
        return Json.reply("1", "Đổi mật khẩu thành công. Các thiết bị khác của bạn cần đăng nhập lại.", null);
    }

    static JsonObject deviceList(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null) return noMember();
        JsonArray list = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("DEVICES")) {
            JsonObject d = new JsonObject();
            d.addProperty("DEVICE_ID", Json.str(e, "DEVICE_ID"));
            d.addProperty("DEVICE_MODEL", Json.str(e, "DEVICE_NAME"));
            d.addProperty("IS_MASTER", "1".equals(Json.str(e, "IS_MASTER")) ? "1" : "0");
            d.addProperty("LAST_LOGIN_DATE", Json.str(e, "LAST_LOGIN_DATE"));
            d.addProperty("TYPE_ID", Json.str(e, "DEVICE_TYPE"));
            d.addProperty("TYPE_IMAGE_URL", StubBackend.baseUrl() + "/img/device_" + Json.str(e, "DEVICE_TYPE") + ".png");
            list.add(d);
        }
        return Json.ok(list);
    }

    static JsonObject setMaster(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null) return noMember();
        JsonObject d = Json.find(m.getAsJsonArray("DEVICES"), "DEVICE_ID", req.str("device_id", ""));
        if (d == null) return Json.error("-1", "Thiết bị không tồn tại.");
        for (JsonElement e : m.getAsJsonArray("DEVICES")) e.getAsJsonObject().addProperty("IS_MASTER", "0");
        d.addProperty("IS_MASTER", "1");
        return Json.reply("1", "Đã đặt thiết bị chính.", null);
    }

    /** "-2": the primary device stays. */
    static JsonObject removeDevice(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null) return noMember();
        JsonObject d = Json.find(m.getAsJsonArray("DEVICES"), "DEVICE_ID", req.str("device_id", ""));
        if (d == null) return Json.error("-1", "Thiết bị không tồn tại.");
        if ("1".equals(Json.str(d, "IS_MASTER"))) return Json.error("-2", "Không thể xóa thiết bị chính.");
        m.getAsJsonArray("DEVICES").remove(d);
        return Json.reply("1", "Đã xóa thiết bị.", null);
    }

    /** Page start_position (0, 1, ...) of the member's transactions, newest first. */
    static JsonObject history(Request req, State st) {
        JsonObject m = member(req, st);
        if (m == null) return noMember();
        JsonArray all = transactions(st, m), page = new JsonArray();
        int from = Math.max(0, req.integer("start_position", 0)) * HISTORY_PAGE;
        for (int i = from; i < Math.min(all.size(), from + HISTORY_PAGE); i++) page.add(all.get(i));
        return Json.ok(page);
    }

    /**
     * Pairs the member with the box of the QR. "-1": unknown box; "-2": the box asks for its contract code;
     * "-3": wrong contract code; "-4": already paired.
     */
    static JsonObject pair(Request req, State st) {
        JsonObject m = st.user(req.integer("member_id_ott", -1));
        if (m == null) return noMember();
        JsonObject box = null;
        for (JsonElement e : st.array("stbs")) {
            if (Json.str(e, "DEVICE_ID_STB").equals(req.str("device_id_stb", ""))
                    && Json.str(e, "MEMBER_ID_STB").equals(req.str("member_id_stb", ""))) box = e.getAsJsonObject();
        }
        if (box == null || !req.str("time", "").matches("\\d+")) return Json.error("-1", "Mã QR không hợp lệ.");
        String contract = Json.str(box, "CONTRACT_CODE"), typed = req.str("contract_code", "-1");
        if (!contract.isEmpty() && "-1".equals(typed)) return Json.error("-2", "Vui lòng nhập mã hợp đồng của đầu thu.");
        if (!contract.isEmpty() && !contract.equalsIgnoreCase(typed.trim())) return Json.error("-3", "Mã hợp đồng không đúng.");
        if (!"0".equals(Json.str(m, "DEVICE_ID_STB"))) return Json.error("-4", "Tài khoản đang kết nối với một đầu thu khác.");
        m.addProperty("OWN_PRODUCT_ID", Json.str(m, "PRODUCT_ID"));
        m.addProperty("OWN_PRODUCT_CHARGE_TYPE", Json.str(m, "PRODUCT_CHARGE_TYPE"));
        m.addProperty("PRODUCT_ID", Json.str(box, "PRODUCT_ID"));
        m.addProperty("PRODUCT_CHARGE_TYPE", Json.str(box, "PRODUCT_CHARGE_TYPE"));
        m.addProperty("MEMBER_ID_STB", Json.str(box, "MEMBER_ID_STB"));
        m.addProperty("DEVICE_ID_STB", Json.str(box, "DEVICE_ID_STB"));
        return Json.reply("1", "Kết nối đầu thu thành công.", Json.list(product(m)));
    }

    /** Back to the member's own product. "-1": not paired. */
    static JsonObject unpair(Request req, State st) {
        JsonObject m = st.user(req.integer("member_id_ott", -1));
        if (m == null) return noMember();
        if ("0".equals(Json.str(m, "DEVICE_ID_STB"))) return Json.error("-1", "Tài khoản chưa kết nối đầu thu.");
        m.addProperty("PRODUCT_ID", Json.str(m, "OWN_PRODUCT_ID"));
        m.addProperty("PRODUCT_CHARGE_TYPE", Json.str(m, "OWN_PRODUCT_CHARGE_TYPE"));
        m.addProperty("MEMBER_ID_STB", "0");
        m.addProperty("DEVICE_ID_STB", "0");
        return Json.reply("1", "Đã ngắt kết nối đầu thu.", Json.list(product(m)));
    }

    /** data[0].CONTENT: stubs/server/pages/policy.html. */
    static JsonObject policy(Request req, State st) {
        try {
            JsonObject c = new JsonObject();
            c.addProperty("CONTENT", new String(Files.readAllBytes(Paths.get("stubs", "server", "pages", "policy.html")),
                    StandardCharsets.UTF_8));
            return Json.ok(Json.list(c));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject product(JsonObject m) {
        JsonObject p = new JsonObject();
        p.addProperty("PRODUCT_ID", Json.str(m, "PRODUCT_ID"));
        p.addProperty("PRODUCT_CHARGE_TYPE", Json.str(m, "PRODUCT_CHARGE_TYPE"));
        return p;
    }

    /** The member of the request's member_id, or null. */
    static JsonObject member(Request req, State st) {
        return st.user(req.integer("member_id", -1));
    }

    static JsonObject byMobile(State st, String mobile) {
        return Json.find(st.array("users"), "MEMBER_MOBILE", mobile.trim());
    }

    static JsonObject noMember() {
        return Json.error("-1", "Tài khoản không hợp lệ.");
    }

    /** The codes of one kind (otp.json REGISTER, RESET, PAYMENT), by mobile. */
    static JsonObject otp(State st, String kind) {
        return st.object("otp").getAsJsonObject(kind);
    }

    /** The member's transactions (transactions.json), newest first. */
    static JsonArray transactions(State st, JsonObject m) {
        String id = Json.str(m, "MEMBER_ID");
        if (!st.object("transactions").has(id)) st.object("transactions").add(id, new JsonArray());
        return st.object("transactions").getAsJsonArray(id);
    }

    static String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
