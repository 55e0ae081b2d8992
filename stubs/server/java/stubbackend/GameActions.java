package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the quiz game's actions (api base) over game.json: gamemultichoice_get_qa hands a member the first
 * question they have not answered, gamemultichoice_confirm_qa records their answer and reviews it (right answers,
 * how often each answer was chosen, the final score and gift after the last question). The next question is then
 * pushed over the game socket (GameEvents).
 */
final class GameActions {
    static final ZoneId ZONE = ZoneId.of("Asia/Ho_Chi_Minh");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String LOGIN = "Bạn cần đăng nhập để tham gia trò chơi.";

    private GameActions() {
    }

    static void register(Routes r) {
        r.api("gamemultichoice_get_qa", GameActions::getQa);
        r.api("gamemultichoice_confirm_qa", GameActions::confirmQa);
    }

    /** "-3" + COUNT_DOWN before START_TIME; "-2" for a guest or once the member has answered every question. */
    static JsonObject getQa(Request req, State st) {
        JsonObject game = st.object("game");
        long wait = secondsToStart(game);
        if (wait > 0) {
            JsonObject c = new JsonObject();
            c.addProperty("COUNT_DOWN", String.valueOf(wait));
            return Json.reply("-3", "Trò chơi sẽ bắt đầu lúc " + Json.str(game, "START_TIME") + ".", Json.list(c));
        }
        int member = req.integer("member_id", -1);
        if (member <= 0 || st.user(member) == null) return Json.error("-2", LOGIN);
        JsonObject q = next(game, member);
        if (q == null) return Json.error("-2", "Bạn đã hoàn thành lượt chơi. Hẹn gặp lại ở lượt sau!");
        return Json.ok(Json.list(question(game, q)));
    }

    /** "-1" guest, "-3" not started, "-2" a question that is not the member's current one. */
    static JsonObject confirmQa(Request req, State st) {
        JsonObject game = st.object("game");
        int member = req.integer("member_id", -1);
        if (member <= 0 || st.user(member) == null) return Json.error("-1", LOGIN);
        if (secondsToStart(game) > 0) return Json.error("-3", "Trò chơi chưa bắt đầu.");
        JsonObject q = next(game, member);
        if (q == null || !Json.str(q, "QUESTION_ID").equals(req.str("question_id", ""))) {
            return Json.error("-2", "Câu hỏi không hợp lệ hoặc đã được trả lời.");
        }
        String answer = req.str("list_answer", "0").trim();
        JsonObject answers = game.getAsJsonObject("ANSWERS");
        String key = String.valueOf(member);
        if (!answers.has(key)) answers.add(key, new JsonObject());
        answers.getAsJsonObject(key).addProperty(Json.str(q, "QUESTION_ID"), answer);

        JsonObject c = new JsonObject();
        c.addProperty("GAME_ID", Json.str(game, "GAME_ID"));
        c.addProperty("ANSWER_ID_TRUE", Json.str(q, "ANSWER_ID_TRUE"));
        c.addProperty("RESULT_QA", right(q, answer) ? "1" : "0");
        c.add("DATA_COUNT_CHOICE", counts(game, q));
        JsonObject following = next(game, member);
        c.addProperty("QUESTION_ENDGAME", following == null ? "1" : "0");
        if (following == null) {
            c.add("DATA_RESULT_GAME", Json.list(result(game, answers.getAsJsonObject(key))));
        } else {
            GameEvents.push(member, question(game, following), game.get("NEXT_QUESTION_DELAY").getAsLong());
        }
        return Json.ok(Json.list(c));
    }

    private static long secondsToStart(JsonObject game) {
        LocalDateTime start = LocalDateTime.parse(Json.str(game, "START_TIME"), TIME);
        return Math.max(0, Duration.between(LocalDateTime.now(ZONE), start).getSeconds());
    }

    /** The member's first unanswered question, or null. */
    private static JsonObject next(JsonObject game, int member) {
        JsonObject mine = game.getAsJsonObject("ANSWERS").getAsJsonObject(String.valueOf(member));
        for (JsonElement q : game.getAsJsonArray("QUESTIONS")) {
            if (mine == null || !mine.has(Json.str(q, "QUESTION_ID"))) return q.getAsJsonObject();
        }
        return null;
    }

    /** A question as the app gets it: without its right answers, QUESTION_ENDGAME "1" on the last one. */
    static JsonObject question(JsonObject game, JsonObject q) {
        JsonArray all = game.getAsJsonArray("QUESTIONS");
        JsonObject out = Json.copy(q, "ANSWER_ID_TRUE");
        out.addProperty("QUESTION_ENDGAME", all.get(all.size() - 1).equals(q) ? "1" : "0");
        return out;
    }

    private static Set<String> ids(String list) {
        Set<String> set = new HashSet<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty() && !"0".equals(s.trim())) set.add(s.trim());
        return set;
    }

    private static boolean right(JsonObject q, String answer) {
        return ids(answer).equals(ids(Json.str(q, "ANSWER_ID_TRUE")));
    }

    /** How many members chose each answer of the question, in the question's answer order. */
    private static JsonArray counts(JsonObject game, JsonObject q) {
        JsonArray list = new JsonArray();
        String qid = Json.str(q, "QUESTION_ID");
        for (JsonElement a : q.getAsJsonArray("DATA_ANSWER")) {
            String id = Json.str(a, "ANSWER_ID");
            int n = 0;
            for (java.util.Map.Entry<String, JsonElement> m : game.getAsJsonObject("ANSWERS").entrySet()) {
                JsonElement chosen = m.getValue().getAsJsonObject().get(qid);
                if (chosen != null && ids(chosen.getAsString()).contains(id)) n++;
            }
            JsonObject c = new JsonObject();
            c.addProperty("ANSWER_ID", id);
            c.addProperty("COUNT_CHOICE", String.valueOf(n));
            list.add(c);
        }
        return list;
    }

    private static JsonObject result(JsonObject game, JsonObject mine) {
        int right = 0;
        JsonArray questions = game.getAsJsonArray("QUESTIONS");
        for (JsonElement q : questions) {
            JsonElement a = mine.get(Json.str(q, "QUESTION_ID"));
            if (a != null && right(q.getAsJsonObject(), a.getAsString())) right++;
        }
        String gift = "";
        for (JsonElement g : game.getAsJsonArray("GIFTS")) {
            if (right >= g.getAsJsonObject().get("MIN_TRUE").getAsInt()) {
                gift = Json.str(g, "GIFT");
                break;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("COUNT_TRUE", String.valueOf(right));
        r.addProperty("COUNT_QUESTION", String.valueOf(questions.size()));
        r.addProperty("GIFT_GAME", gift);
        r.addProperty("RESULT_WIN", right > 0 ? "1" : "0");
        return r;
    }
}
