package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Stand-in for the service's search actions (api base): search and suggest_search look for content_search in the
 * names of channels.json and movies.json (channels first); search answers one page of PAGE_SIZE hits, start_position
 * being the page number (0, 1, ...), suggest_search the first PAGE_SIZE hits.
 */
final class SearchActions {
    static final int PAGE_SIZE = 10;
    /** What the app shows for a channel whose PLAYABLE is not "1". */
    static final String NOT_PLAYABLE = "Kênh này không có trong gói dịch vụ của bạn.";

    private SearchActions() {
    }

    static void register(Routes r) {
        r.api("search", SearchActions::search);
        r.api("suggest_search", SearchActions::suggest);
    }

    static JsonObject search(Request req, State st) {
        JsonArray hits = find(st, req), page = new JsonArray();
        int from = Math.max(0, req.integer("start_position", 0)) * PAGE_SIZE;
        for (int i = from; i < hits.size() && i < from + PAGE_SIZE; i++) page.add(hits.get(i));
        return Json.reply("1", NOT_PLAYABLE, page);
    }

    static JsonObject suggest(Request req, State st) {
        JsonArray hits = find(st, req), first = new JsonArray();
        for (int i = 0; i < hits.size() && i < PAGE_SIZE; i++) first.add(hits.get(i));
        return Json.ok(first);
    }

    /**
     * Every channel and movie whose name holds the text (ignoring case), as model search.Search, a channel playable as
     * the channel list judges it for the member's product; none for a blank text.
     */
    private static JsonArray find(State st, Request req) {
        JsonArray hits = new JsonArray();
        String needle = req.str("content_search", "").trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) return hits;
        for (JsonElement c : st.array("channels")) {
            if (!Json.str(c, "CHANNEL_NAME").toLowerCase(Locale.ROOT).contains(needle)) continue;
            JsonObject s = hit(Json.str(c, "CHANNEL_ID"), Json.str(c, "CHANNEL_NAME"), "1", Json.str(c, "CHANNEL_POSTER"));
            s.addProperty("PLAYABLE", LiveTvActions.playable(st, req.integer("member_id", 0), Json.str(c, "CHANNEL_ID")));
            s.addProperty("TYPE_NAME", typeName(st, "1"));
            hits.add(s);
        }
        for (JsonElement m : st.array("movies")) {
            if (!Json.str(m, "VOD_NAME").toLowerCase(Locale.ROOT).contains(needle)) continue;
            JsonObject s = hit(Json.str(m, "VOD_ID"), Json.str(m, "VOD_NAME"), Json.str(m, "TYPE_ID"), Json.str(m, "VOD_VER_POSTER"));
            s.addProperty("OBJECT_SINGLE", Json.str(m, "VOD_SINGLE"));
            s.addProperty("SERVICE_VOD_TYPE", Json.str(m, "SERVICE_VOD_TYPE"));
            s.addProperty("VOD_HOT", Json.str(m, "VOD_HOT"));
            s.addProperty("PLAYABLE", "1");
            s.addProperty("TYPE_NAME", typeName(st, Json.str(m, "TYPE_ID")));
            hits.add(s);
        }
        return hits;
    }

    private static JsonObject hit(String id, String name, String type, String picture) {
        JsonObject s = new JsonObject();
        s.addProperty("OBJECT_ID", type + "_" + id);
        s.addProperty("OBJECT_ID_ORIGIN", id);
        s.addProperty("OBJECT_NAME", name);
        s.addProperty("OBJECT_NAME_SHORT", name);
        s.addProperty("OBJECT_TYPE", type);
        s.addProperty("OBJECT_PICTURE", picture);
        return s;
    }

    /** The left menu's name of a content type (menu.json); movie types without an entry read as the movie one (2). */
    static String typeName(State st, String typeId) {
        JsonObject menu = Json.find(st.array("menu"), "TYPE_ID", typeId);
        if (menu == null) menu = Json.find(st.array("menu"), "TYPE_ID", "2");
        return Json.str(menu, "TYPE_NAME");
    }
}
