package stubbackend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the DRM licence server over drm.json: the address the link replies hand out (DOMAIN_DRM_MRHOP) and
 * /drm/...license.php, which records each request (name, public_key, signal_key) and always refuses
 * ({"error":true}), so the app's local key server never gets a key to serve.
 */
final class LicenceActions {
    private LicenceActions() {
    }

    /** DOMAIN_DRM_MRHOP of the channel and VOD link replies. */
    static String drmDomain(State st) {
        return Json.str(st.object("drm"), "DOMAIN_DRM_MRHOP");
    }

    /** /drm/<any>license.php?name=&public_key=&signal_key=: recorded in drm.json "refused", then refused. */
    static void license(HttpExchange ex) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("path", ex.getRequestURI().getRawPath());
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.addProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        State st = StubBackend.state();
        synchronized (st) {
            st.object("drm").getAsJsonArray("refused").add(r);
        }
        byte[] bytes = "{\"error\":true}".getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
