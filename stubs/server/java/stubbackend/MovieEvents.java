package stubbackend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for the socket.io server's live-stream viewer count: "livestream_update" {device_id, member_id, device_type,
 * device_name} adds the connection to live_stream.json WATCHERS, "livestream_remove_watcher" takes it out; after each
 * change every watcher gets "livestream_send_list_watcher" with the number of watchers.
 */
final class MovieEvents {
    private MovieEvents() {
    }

    static void register(SocketHub hub) {
        hub.on("livestream_update", (h, client, data, st) -> watch(h, client, st, true));
        hub.on("livestream_remove_watcher", (h, client, data, st) -> watch(h, client, st, false));
    }

    private static void watch(SocketHub hub, SocketIOClient client, State st, boolean watching) {
        JsonArray watchers = st.object("live_stream").getAsJsonArray("WATCHERS");
        JsonPrimitive me = new JsonPrimitive(client.getSessionId().toString());
        watchers.remove(me);
        if (watching) watchers.add(me);
        // sessions that have gone away stop counting
        for (JsonElement w : watchers.deepCopy()) {
            if (hub.client(w.getAsString()) == null) watchers.remove(w);
        }
        for (JsonElement w : watchers) {
            hub.send(hub.client(w.getAsString()), "livestream_send_list_watcher", new JsonPrimitive(watchers.size()));
        }
    }
}
