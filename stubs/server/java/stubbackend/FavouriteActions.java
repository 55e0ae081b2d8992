package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the service's favourites list (api base): favourite answers a member's favourite channels
 * (favourites.json, TYPE_ID "1") and favourite movies grouped by their TYPE_ID, as model favorite.Favorite groups;
 * empty groups are left out. A member id that is not a member (0 for a signed-out session) is refused with "-1".
 */
final class FavouriteActions {
    private FavouriteActions() {
    }

    static void register(Routes r) {
        r.api("favourite", FavouriteActions::favourite);
    }

    static JsonObject favourite(Request req, State st) {
        int memberId = req.integer("member_id", 0);
        JsonObject marked = st.object("favourites").getAsJsonObject(String.valueOf(memberId));
        if (memberId <= 0 || st.user(memberId) == null || marked == null) {
            return Json.error("-1", "Bạn cần đăng nhập để xem danh sách yêu thích.");
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement id : marked.getAsJsonArray("channels")) {
            JsonObject c = Json.find(st.array("channels"), "CHANNEL_ID", id.getAsString());
            if (c == null) continue;
            JsonObject item = item(id.getAsString(), Json.str(c, "CHANNEL_NAME"), Json.str(c, "CHANNEL_POSTER"), Json.str(c, "CHANNEL_POSTER"));
            item.addProperty("PLAYABLE", LiveTvActions.playable(st, memberId, id.getAsString()));
            groups.computeIfAbsent("1", k -> new JsonArray()).add(item);
        }
        for (JsonElement id : marked.getAsJsonArray("movies")) {
            JsonObject m = Json.find(st.array("movies"), "VOD_ID", id.getAsString());
            if (m == null) continue;
            JsonObject item = item(id.getAsString(), Json.str(m, "VOD_NAME"), Json.str(m, "VOD_HOR_POSTER"), Json.str(m, "VOD_VER_POSTER"));
            item.addProperty("PLAYABLE", "1");
            for (String k : new String[]{"SERVICE_VOD_TYPE", "VOD_HOT", "VOD_SINGLE", "VOD_VIEW"}) item.addProperty(k, Json.str(m, k));
            groups.computeIfAbsent(Json.str(m, "TYPE_ID"), k -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("TYPE_ID", g.getKey());
            f.addProperty("TYPE_NAME", SearchActions.typeName(st, g.getKey()));
            f.add("DATA_LIST", g.getValue());
            data.add(f);
        }
        // the message is what a tap on a channel outside the member's package shows
        return Json.reply("1", SearchActions.NOT_PLAYABLE, data);
    }

    private static JsonObject item(String id, String name, String horPoster, String verPoster) {
        JsonObject i = new JsonObject();
        i.addProperty("PLAY_ID", id);
        i.addProperty("FAVOURITE_NAME", name);
        i.addProperty("HOR_POSTER", horPoster);
        i.addProperty("VER_POSTER", verPoster);
        return i;
    }
}
