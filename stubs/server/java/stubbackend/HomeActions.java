package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the service's home page action (api base): homepage_get_data builds the rows of home.json (row 0 the
 * banner slides, then channel, movie and karaoke rows) from the items of channels.json, movies.json, karaoke.json
 * (and a "live" slide: the live-stream event of live_stream.json).
 */
final class HomeActions {
    private HomeActions() {
    }

    static void register(Routes r) {
        r.api("homepage_get_data", HomeActions::homepage);
    }

    static JsonObject homepage(Request req, State st) {
        JsonObject home = st.object("home");
        JsonArray rows = new JsonArray();
        JsonArray slides = new JsonArray();
        for (JsonElement s : home.getAsJsonArray("banner")) {
            add(slides, item(st, Json.str(s, "kind"), Json.str(s, "id"), true));
        }
        rows.add(row("0", "0", "", slides));
        for (JsonElement r : home.getAsJsonArray("rows")) {
            JsonArray items = new JsonArray();
            for (JsonElement id : r.getAsJsonObject().getAsJsonArray("ids")) {
                add(items, item(st, Json.str(r, "kind"), id.getAsString(), false));
            }
            rows.add(row(Json.str(r, "TYPE_ID"), Json.str(r, "CATE_ID"), Json.str(r, "CATE_NAME"), items));
        }
        JsonObject reply = Json.ok(rows);
        reply.addProperty("CATE_LOG_ID", Json.str(home, "CATE_LOG_ID"));
        return reply;
    }

    private static void add(JsonArray list, JsonObject item) {
        if (item != null) list.add(item);
    }

    /** A MainPage row. */
    private static JsonObject row(String typeId, String cateId, String name, JsonArray items) {
        JsonObject r = new JsonObject();
        r.addProperty("TYPE_ID", typeId);
        r.addProperty("SHORTCUT_TYPE_ID", typeId);
        r.addProperty("CATE_ID", cateId);
        r.addProperty("CATE_NAME", name);
        r.add("DATA_LIST", items);
        return r;
    }

    /** A row entry (model main_page.Data) for a channel, movie or karaoke item; null for an unknown id. */
    private static JsonObject item(State st, String kind, String id, boolean banner) {
        JsonObject d = new JsonObject(), o;
        switch (kind) {
            case "channel":
                o = Json.find(st.array("channels"), "CHANNEL_ID", id);
                if (o == null) return null;
                d.addProperty("SHORTCUT_TYPE", "1");
                d.addProperty("SHORTCUT_TITLE", Json.str(o, "CHANNEL_NAME"));
                d.addProperty("SHORTCUT_DESC", Json.str(o, "CATE_NAME"));
                d.addProperty("SHORTCUT_IMAGE", Json.str(o, "CHANNEL_POSTER"));
                d.addProperty("SHORTCUT_LOGO_CHANNEL", Json.str(o, "CHANNEL_POSTER"));
                break;
            case "movie":
                o = Json.find(st.array("movies"), "VOD_ID", id);
                if (o == null) return null;
                d.addProperty("SHORTCUT_TYPE", Json.str(o, "TYPE_ID"));
                d.addProperty("SHORTCUT_TITLE", Json.str(o, "VOD_NAME"));
                d.addProperty("SHORTCUT_DESC", Json.str(o, "VOD_DESC"));
                d.addProperty("SHORTCUT_IMAGE", Json.str(o, banner ? "VOD_HOR_POSTER" : "VOD_VER_POSTER"));
                d.addProperty("SHORTCUT_DURATION_MOVIE", Json.str(o, "VOD_DURATION"));
                d.addProperty("SERVICE_VOD_TYPE", Json.str(o, "SERVICE_VOD_TYPE"));
                d.addProperty("VOD_SINGLE", Json.str(o, "VOD_SINGLE"));
                d.addProperty("VOD_HOT", Json.str(o, "VOD_HOT"));
                break;
            case "karaoke":
                o = Json.find(st.array("karaoke"), "KARAOKE_ID", id);
                if (o == null) return null;
                d.addProperty("SHORTCUT_TYPE", "24");
                d.addProperty("SHORTCUT_TITLE", Json.str(o, "KARAOKE_NAME"));
                d.addProperty("SHORTCUT_DESC", Json.str(o, "KARAOKE_SINGER"));
                d.addProperty("SHORTCUT_IMAGE", Json.str(o, "KARAOKE_POSTER"));
                d.addProperty("SERVICE_VOD_TYPE", Json.str(o, "SERVICE_VOD_TYPE"));
                d.addProperty("VOD_HOT", Json.str(o, "VOD_HOT"));
                break;
            case "live":
                o = st.object("live_stream").getAsJsonObject("event");
                if (o == null || !id.equals(Json.str(o, "ID"))) return null;
                d.addProperty("SHORTCUT_TYPE", "-2");
                d.addProperty("SHORTCUT_TITLE", Json.str(o, "TITLE"));
                d.addProperty("SHORTCUT_DESC", Json.str(o, "DESCRIPTION"));
                d.addProperty("SHORTCUT_IMAGE", Json.str(Json.find(st.array("movies"), "VOD_ID", Json.str(o, "VOD_ID")), "VOD_HOR_POSTER"));
                break;
            default:
                throw new IllegalStateException("home.json: unknown kind " + kind);
        }
        d.addProperty("OBJECT_ID_STREAMING", id);
        d.addProperty("EVENT_FRAME", "0");
        return d;
    }
}
