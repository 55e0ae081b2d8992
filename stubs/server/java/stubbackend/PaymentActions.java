/*
 * Each handler finds the member through AccountActions.member and changes the State documents in
 * place. A service package is bought in three calls. otp_request stores a code under the member's
 * mobile in the PAYMENT otp object. otp_verify marks it VERIFIED, and a third wrong code deletes
 * it. change_product_service, given an empty password, needs that verified entry for the same
 * service and price, then debits MEMBER_SCOIN, extends the service date and drops the code. A bank
 * request only adds an UNPAID order; settle, run by list_product, applies PAID orders and marks
 * them APPLIED. Money shows dots between thousands, so 50000 becomes "50.000 đ".
 */
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Stand-in for the service's product, service and payment actions over products.json, banks.json, payments.json and
 * the member's balance (users.json MEMBER_SCOIN). A service package is paid from the balance after an OTP this server
 * issued (otp.json PAYMENT). A product package is paid at a bank: billing is not rebuilt, so the bank's page
 * (pages/payment.html) only hands the flow back to the app and the order stays unpaid; an order marked paid is applied
 * by the next list_product.
 */
final class PaymentActions {
    private PaymentActions() {
    }

    static void register(Routes r) {
        r.api("list_product", PaymentActions::listProduct);
        r.api("list_product_service", PaymentActions::listService);
        r.api("list_package", PaymentActions::listPackage);
        r.api("otp_request", PaymentActions::otpRequest);
        r.api("otp_verify", PaymentActions::otpVerify);
        r.api("change_product_service", PaymentActions::changeService);
        r.api("get_bank_code", (req, st) -> Json.ok(st.array("banks").deepCopy()));
        r.api("request_vnpay", (req, st) -> requestPayment(req, st, true));
        r.api("request_mksmart", (req, st) -> requestPayment(req, st, false));
    }

    /** The member's product, expiry, balances and every product package (data is an object). */
    static JsonObject listProduct(Request req, State st) {
        JsonObject m = AccountActions.member(req, st);
        if (m == null) return AccountActions.noMember();
        settle(st, m);
        JsonObject product = Json.find(st.object("products").getAsJsonArray("PRODUCTS"), "PRODUCT_ID", Json.str(m, "PRODUCT_ID"));
        JsonObject d = new JsonObject();
        d.addProperty("PRODUCT_NAME", product == null ? "" : Json.str(product, "PRODUCT_NAME"));
        d.addProperty("PRODUCT_EXPIRY_DATE", Json.str(m, "PRODUCT_EXPIRY_DATE"));
        d.addProperty("MEMBER_SCOIN", money(m.get("MEMBER_SCOIN").getAsInt()));
        d.addProperty("MEMBER_SCOIN_PROMOTION", money(m.get("MEMBER_SCOIN_PROMOTION").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonElement p : st.object("products").getAsJsonArray("PRODUCTS")) {
            for (JsonElement k : p.getAsJsonObject().getAsJsonArray("PACKAGES")) {
                JsonObject o = new JsonObject();
                o.addProperty("PRODUCT_ID", Json.str(p, "PRODUCT_ID"));
                o.addProperty("PACKAGE_ID", Json.str(k, "PACKAGE_ID"));
                o.addProperty("PACKAGE_NAME", Json.str(k, "PACKAGE_NAME"));
                o.addProperty("PACKAGE_MONEY", money(price(k)));
                o.addProperty("PACKAGE_MONEY_INT", String.valueOf(price(k)));
                list.add(o);
            }
        }
        d.add("LIST_PRODUCT", list);
        return Json.ok(d);
    }

    /** Balance and every service with the member's end date for it. */
    static JsonObject listService(Request req, State st) {
        JsonObject m = AccountActions.member(req, st);
        if (m == null) return AccountActions.noMember();
        JsonArray list = new JsonArray();
        for (JsonElement s : services(st)) {
            JsonObject o = Json.copy(s.getAsJsonObject(), "PACKAGES");
            JsonElement end = m.getAsJsonObject("SERVICES").get(Json.str(s, "PRODUCT_ID"));
            o.addProperty("EXPIRE_DATE", end == null ? "Chưa đăng ký" : end.getAsString());
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("MEMBER_MONEY", money(m.get("MEMBER_SCOIN").getAsInt()));
        d.add("LIST_PRODUCT", list);
        return Json.ok(Json.list(d));
    }

    static JsonObject listPackage(Request req, State st) {
        JsonObject s = Json.find(services(st), "PRODUCT_ID", req.str("product_id", ""));
        if (s == null) return Json.error("-1", "Dịch vụ không tồn tại.");
        JsonArray list = new JsonArray();
        for (JsonElement k : s.getAsJsonArray("PACKAGES")) {
            JsonObject o = new JsonObject();
            o.addProperty("PRODUCT_ID", Json.str(s, "PRODUCT_ID"));
            o.addProperty("PACKAGE_ID", Json.str(k, "PACKAGE_ID"));
            o.addProperty("PACKAGE_DAYS", Json.str(k, "DAYS") + " ngày");
            o.addProperty("PACKAGE_PRICE", money(price(k)));
            o.addProperty("PACKAGE_PRICE_INT", String.valueOf(price(k)));
            list.add(o);
        }
        return Json.ok(list);
    }

    /** A code for paying a service package (content_type "2") from the balance. "-3": balance too low. */
    static JsonObject otpRequest(Request req, State st) {
        JsonObject m = AccountActions.member(req, st);
        if (m == null || !Json.str(m, "MEMBER_MOBILE").equals(req.str("mobile", ""))) return AccountActions.noMember();
        if (!"2".equals(req.str("content_type", "")) || servicePackage(st, req.str("content_id", ""), req.integer("price", -1)) == null) {
            return Json.error("-1", "Gói dịch vụ không hợp lệ.");
        }
        if (m.get("MEMBER_SCOIN").getAsInt() < req.integer("price", 0)) return notEnoughMoney();
        JsonObject p = new JsonObject();
        p.addProperty("CODE", AccountActions.code());
        p.addProperty("CONTENT_ID", req.str("content_id", ""));
        p.addProperty("PRICE", req.integer("price", 0));
        p.addProperty("FAIL_COUNT", 0);
        p.addProperty("VERIFIED", false);
        AccountActions.otp(st, "PAYMENT").add(Json.str(m, "MEMBER_MOBILE"), p);
        return Json.reply("1", "Mã OTP đã được gửi tới số điện thoại " + Json.str(m, "MEMBER_MOBILE") + ".", null);
    }

    /** "-1": no code asked for this content; "-3": balance too low; "-2": wrong code (the third drops it). */
    static JsonObject otpVerify(Request req, State st) {
        JsonObject m = AccountActions.member(req, st);
        if (m == null || !Json.str(m, "MEMBER_MOBILE").equals(req.str("mobile", ""))) return AccountActions.noMember();
        JsonObject p = AccountActions.otp(st, "PAYMENT").getAsJsonObject(Json.str(m, "MEMBER_MOBILE"));
        if (p == null || !Json.str(p, "CONTENT_ID").equals(req.str("content_id", ""))
                || p.get("PRICE").getAsInt() != req.integer("price", -1)) {
            return Json.error("-1", "Vui lòng yêu cầu mã OTP mới.");
        }
        if (m.get("MEMBER_SCOIN").getAsInt() < p.get("PRICE").getAsInt()) return notEnoughMoney();
        boolean ok = Json.str(p, "CODE").equals(req.str("verify_code", "").trim());
        if (!ok) {
            p.addProperty("FAIL_COUNT", p.get("FAIL_COUNT").getAsInt() + 1);
            if (p.get("FAIL_COUNT").getAsInt() >= 3) AccountActions.otp(st, "PAYMENT").remove(Json.str(m, "MEMBER_MOBILE"));
        } else {
            p.addProperty("VERIFIED", true);
        }
        JsonObject r = new JsonObject();
        r.addProperty("RESULT", ok ? "1" : "0");
        r.addProperty("FAIL_COUNT", Json.str(p, "FAIL_COUNT"));
        return Json.reply(ok ? "1" : "-2", ok ? "Xác thực OTP thành công." : "Mã OTP không đúng.", Json.list(r));
    }

    /**
     * Pays the service package from the balance, after a verified OTP (password "") or with the md5 password, and
     * extends the member's service. "-2": not verified; "-3": wrong password or balance too low.
     */
    static JsonObject changeService(Request req, State st) {
        JsonObject m = AccountActions.member(req, st);
        if (m == null) return AccountActions.noMember();
        String serviceId = req.str("product_id", "");
        JsonObject s = Json.find(services(st), "PRODUCT_ID", serviceId);
        JsonObject k = s == null ? null : Json.find(s.getAsJsonArray("PACKAGES"), "PACKAGE_ID", req.str("package_id", ""));
        if (k == null) return Json.error("-1", "Gói dịch vụ không hợp lệ.");
        String mobile = Json.str(m, "MEMBER_MOBILE"), password = req.str("password", "");
        JsonObject p = AccountActions.otp(st, "PAYMENT").getAsJsonObject(mobile);
        if (password.isEmpty()) {
            if (p == null || !p.get("VERIFIED").getAsBoolean() || !Json.str(p, "CONTENT_ID").equals(serviceId)
                    || p.get("PRICE").getAsInt() != price(k)) {
                return Json.error("-2", "Giao dịch chưa được xác thực OTP.");
            }
        } else if (!Json.str(m, "MEMBER_PASSWORD").equalsIgnoreCase(password)) {
            return Json.error("-3", "Mật khẩu không đúng.");
        }
        if (m.get("MEMBER_SCOIN").getAsInt() < price(k)) return notEnoughMoney();
        AccountActions.otp(st, "PAYMENT").remove(mobile);
        m.addProperty("MEMBER_SCOIN", m.get("MEMBER_SCOIN").getAsInt() - price(k));
        JsonElement end = m.getAsJsonObject("SERVICES").get(serviceId);
        m.getAsJsonObject("SERVICES").addProperty(serviceId, extend(end == null ? "" : end.getAsString(), k.get("DAYS").getAsInt()));
        String name = Json.str(s, "PRODUCT_NAME") + " " + Json.str(k, "DAYS") + " ngày";
        record(st, m, name, price(k));
        return Json.reply("1", "Đăng ký dịch vụ " + name + " thành công.", null);
    }

    /**
     * Opens a bank payment for a product package (content_type "1", content_id the package, price its price) at a bank
     * of the action's provider ("1" request_vnpay, others request_mksmart); data[0].URL_REDIRECT is the bank's page.
     */
    static JsonObject requestPayment(Request req, State st, boolean vnpay) {
        JsonObject m = AccountActions.member(req, st);
        if (m == null) return AccountActions.noMember();
        JsonObject bank = Json.find(st.array("banks"), "BANK_CODE", req.str("payment_method", ""));
        if (bank == null || vnpay != "1".equals(Json.str(bank, "BANK_PROVIDER"))) return Json.error("-1", "Ngân hàng không hợp lệ.");
        if (!"1".equals(req.str("content_type", ""))) return Json.error("-1", "Loại giao dịch không được hỗ trợ.");
        JsonObject k = productPackage(st, req.str("content_id", ""));
        if (k == null || price(k) != req.integer("price", -1)) return Json.error("-1", "Gói cước không hợp lệ.");
        JsonObject order = new JsonObject();
        order.addProperty("ORDER_ID", st.newId("P"));
        order.addProperty("MEMBER_ID", m.get("MEMBER_ID").getAsInt());
        order.addProperty("BANK_CODE", Json.str(bank, "BANK_CODE"));
        order.addProperty("CONTENT_TYPE", "1");
        order.addProperty("CONTENT_ID", Json.str(k, "PACKAGE_ID"));
        order.addProperty("PRICE", price(k));
        order.addProperty("STATUS", "UNPAID");
        st.array("payments").add(order);
        JsonObject d = new JsonObject();
        d.addProperty("URL_REDIRECT", StubBackend.baseUrl() + "/pages/payment?order=" + Json.str(order, "ORDER_ID"));
        return Json.ok(Json.list(d));
    }

    /** Applies the member's paid product orders: the package's product until its days are used, a transaction. */
    private static void settle(State st, JsonObject m) {
        for (JsonElement e : st.array("payments")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("MEMBER_ID").getAsInt() != m.get("MEMBER_ID").getAsInt() || !"PAID".equals(Json.str(o, "STATUS"))) continue;
            JsonObject k = productPackage(st, Json.str(o, "CONTENT_ID"));
            String end = Json.str(k, "PRODUCT_ID").equals(Json.str(m, "PRODUCT_ID")) ? Json.str(m, "PRODUCT_EXPIRY_DATE") : "";
            m.addProperty("PRODUCT_ID", Json.str(k, "PRODUCT_ID"));
            m.addProperty("PRODUCT_CHARGE_TYPE", "1");
            m.addProperty("PRODUCT_EXPIRY_DATE", extend(end, k.get("DAYS").getAsInt()));
            record(st, m, Json.str(k, "PACKAGE_NAME"), price(k));
            o.addProperty("STATUS", "APPLIED");
        }
    }

    /** A product package with PRODUCT_ID added, or null. */
    private static JsonObject productPackage(State st, String packageId) {
        for (JsonElement p : st.object("products").getAsJsonArray("PRODUCTS")) {
            JsonObject k = Json.find(p.getAsJsonObject().getAsJsonArray("PACKAGES"), "PACKAGE_ID", packageId);
            if (k != null) {
                JsonObject c = k.deepCopy();
                c.addProperty("PRODUCT_ID", Json.str(p, "PRODUCT_ID"));
                return c;
            }
        }
        return null;
    }

    private static JsonObject servicePackage(State st, String serviceId, int price) {
        JsonObject s = Json.find(services(st), "PRODUCT_ID", serviceId);
        if (s == null) return null;
        for (JsonElement k : s.getAsJsonArray("PACKAGES")) if (price(k) == price) return k.getAsJsonObject();
        return null;
    }

    private static JsonArray services(State st) {
        return st.object("products").getAsJsonArray("SERVICES");
    }

    private static int price(JsonElement k) {
        return k.getAsJsonObject().get("PRICE").getAsInt();
    }

    private static JsonObject notEnoughMoney() {
        return Json.error("-3", "Số dư tài khoản không đủ, vui lòng nạp thêm tiền.");
    }

    /** The end date days after the later of today and the current end (yyyy-MM-dd; "" = none). */
    private static String extend(String end, int days) {
        LocalDate from = LocalDate.now();
        if (end.matches("\\d{4}-\\d{2}-\\d{2}") && LocalDate.parse(end).isAfter(from)) from = LocalDate.parse(end);
        return from.plusDays(days).toString();
    }

    private static void record(State st, JsonObject m, String name, int price) {
        JsonObject t = new JsonObject();
        t.addProperty("CONTENT_NAME", name);
        t.addProperty("CREATE_DATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        t.addProperty("PRICE", money(price));
        JsonArray list = AccountActions.transactions(st, m);
        JsonArray updated = Json.list(t);
        updated.addAll(list);
        st.object("transactions").add(Json.str(m, "MEMBER_ID"), updated);
    }

    static String money(int vnd) {
        return String.format(Locale.US, "%,d đ", vnd).replace(',', '.');
    }
}
