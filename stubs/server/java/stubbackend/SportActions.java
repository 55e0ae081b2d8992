package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the football score actions (api base) over sport.json: get_tournament lists the tournaments,
 * get_schedule_by_tournament the matches of one of them in date order, with each team's name and logo.
 */
final class SportActions {
    private SportActions() {
    }

    static void register(Routes r) {
        r.api("get_tournament", SportActions::tournaments);
        r.api("get_schedule_by_tournament", SportActions::schedule);
    }

    static JsonObject tournaments(Request req, State st) {
        return Json.ok(st.object("sport").getAsJsonArray("TOURNAMENTS").deepCopy());
    }

    /** "-2" for an unknown tournament. */
    static JsonObject schedule(Request req, State st) {
        JsonObject sport = st.object("sport");
        String id = req.str("tournament_id", "");
        if (Json.find(sport.getAsJsonArray("TOURNAMENTS"), "ID", id) == null) {
            return Json.error("-2", "Giải đấu không tồn tại.");
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement m : sport.getAsJsonArray("MATCHES")) {
            if (id.equals(Json.str(m, "TOURNAMENT_ID"))) matches.add(m.getAsJsonObject().deepCopy());
        }
        matches.sort(Comparator.comparing(m -> Json.str(m, "DATE")));
        JsonArray list = new JsonArray();
        for (JsonObject m : matches) {
            for (String side : new String[]{"HOME_TEAM", "AWAY_TEAM"}) {
                JsonObject team = Json.find(sport.getAsJsonArray("TEAMS"), "ID", Json.str(m, side));
                m.addProperty(side + "_NAME", team == null ? "" : Json.str(team, "NAME"));
                m.addProperty(side + "_IMAGE", team == null ? "" : Json.str(team, "IMAGE"));
            }
            list.add(m);
        }
        return Json.ok(list);
    }
}
