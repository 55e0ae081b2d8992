package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Helpers of the stand-in server: the reply envelope {result, message, data} and field access. */
public final class Json {
    private Json() {
    }

    public static JsonObject reply(String result, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return reply("1", "", data);
    }

    public static JsonObject error(String result, String message) {
        return reply(result, message, null);
    }

    public static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** The field as text ("" when absent or null). */
    public static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The first object of the array whose field key reads as value, or null. */
    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value.equals(str(e, key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A deep copy without the given fields. */
    public static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }
}
