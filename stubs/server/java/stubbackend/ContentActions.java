package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the content page actions (api base) over about.json: about_html (GET) answers the introduction HTML,
 * get_about the about links, both in the request's language (lang "en", else Vietnamese).
 */
final class ContentActions {
    private ContentActions() {
    }

    static void register(Routes r) {
        r.api("about_html", ContentActions::intro);
        r.api("get_about", ContentActions::about);
    }

    private static String lang(Request req) {
        return "en".equals(req.query.get("lang")) ? "en" : "vi";
    }

    static JsonObject intro(Request req, State st) {
        JsonObject page = new JsonObject();
        page.addProperty("CONTENT", Json.str(st.object("about").getAsJsonObject("INTRO"), lang(req)));
        return Json.ok(Json.list(page));
    }

    static JsonObject about(Request req, State st) {
        JsonArray list = new JsonArray();
        for (JsonElement l : st.object("about").getAsJsonArray("LINKS")) {
            JsonObject a = new JsonObject();
            a.addProperty("TITLE", Json.str(l.getAsJsonObject().getAsJsonObject("TITLE"), lang(req)));
            a.addProperty("LINK", Json.str(l, "LINK"));
            list.add(a);
        }
        return Json.ok(list);
    }
}
