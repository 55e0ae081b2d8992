package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's state: each stubs/server/data/NAME.json as a mutable Gson tree under NAME ("{BASE}" in a
 * file reads as the server's http://host:port; // comments are allowed), plus what the actions record at run time.
 */
public final class State {
    private final Map<String, JsonElement> files = new HashMap<>();
    private JsonArray anonymousDevices;
    private int lastId;

    void load(Path dir, String baseUrl) throws IOException {
        files.clear();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.json")) {
            for (Path p : ds) {
                String name = p.getFileName().toString();
                String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8).replace("{BASE}", baseUrl);
                files.put(name.substring(0, name.length() - ".json".length()), JsonParser.parseString(text));
            }
        }
        anonymousDevices = new JsonArray();
        lastId = 5000;
    }

    public JsonArray array(String name) {
        return file(name).getAsJsonArray();
    }

    public JsonObject object(String name) {
        return file(name).getAsJsonObject();
    }

    private JsonElement file(String name) {
        JsonElement e = files.get(name);
        if (e == null) throw new IllegalStateException("no data file " + name + ".json");
        return e;
    }

    /** A new id for a record made at run time, e.g. a device ("D5001"). */
    public String newId(String prefix) {
        return prefix + (++lastId);
    }

    /** The member of users.json, or null. */
    public JsonObject user(int memberId) {
        return Json.find(array("users"), "MEMBER_ID", String.valueOf(memberId));
    }

    /** A member's registered devices (users.json DEVICES), the anonymous sessions' ones for member 0, else null. */
    public JsonArray devicesOf(int memberId) {
        if (memberId == 0) return anonymousDevices;
        JsonObject u = memberId > 0 ? user(memberId) : null;
        return u == null ? null : u.getAsJsonArray("DEVICES");
    }

    /** A member's favourites of one kind (favourites.json "channels", "movies" or "karaoke"), made on first use. */
    public JsonArray favourites(int memberId, String kind) {
        JsonObject all = object("favourites");
        JsonObject mine = all.getAsJsonObject(String.valueOf(memberId));
        if (mine == null) {
            mine = new JsonObject();
            all.add(String.valueOf(memberId), mine);
        }
        if (!mine.has(kind)) mine.add(kind, new JsonArray());
        return mine.getAsJsonArray(kind);
    }
}
