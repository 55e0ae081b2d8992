package stubbackend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * Stand-in for the socket.io server's play state: app_view_livetv (a channel or catch-up, status "1") and
 * app_start_play (a movie "2", a song "3") record what an authenticated device plays on its device record
 * (users.json DEVICES), app_stop_livetv clears it. app_get_member_status is answered srv_get_member_status
 * {status "1", device {id, device_name, watching, status, vod_single, type_id, partition}} with another connected
 * device of the member that plays something, else {status "0"} (always for anonymous sessions).
 */
final class LiveTvEvents {
    private LiveTvEvents() {
    }

    static void register(SocketHub hub) {
        hub.on("app_view_livetv", LiveTvEvents::play);
        hub.on("app_start_play", LiveTvEvents::play);
        hub.on("app_stop_livetv", LiveTvEvents::play);
        hub.on("app_get_member_status", LiveTvEvents::memberStatus);
    }

    /** The device record of an authenticated connection, or null. */
    private static JsonObject device(State st, SocketHub.Conn conn) {
        JsonArray devices = conn == null ? null : st.devicesOf(conn.memberId);
        return devices == null ? null : Json.find(devices, "DEVICE_ID", conn.deviceId);
    }

    static void play(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        JsonObject d = device(st, hub.conn(client));
        if (d == null) return;
        String status = Json.str(data, "status");
        d.addProperty("PLAY_STATUS", status.isEmpty() ? "0" : status);
        for (String k : new String[]{"id", "watching", "vod_single", "type_id", "partition"}) {
            d.addProperty("PLAY_" + k.toUpperCase(), "0".equals(status) ? "" : Json.str(data, k));
        }
    }

    static void memberStatus(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        SocketHub.Conn me = hub.conn(client);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        // anonymous sessions (member 0) are different people
        for (SocketHub.Conn other : me == null || me.memberId <= 0 ? Collections.<SocketHub.Conn>emptyList() : hub.ofMember(me.memberId)) {
            JsonObject d = device(st, other);
            if (other.deviceId.equals(me.deviceId) || d == null || Json.str(d, "PLAY_STATUS").matches("|0")) continue;
            JsonObject device = new JsonObject();
            device.addProperty("id", Json.str(d, "PLAY_ID"));
            device.addProperty("device_name", Json.str(d, "DEVICE_NAME"));
            device.addProperty("watching", Json.str(d, "PLAY_WATCHING"));
            device.addProperty("status", Json.str(d, "PLAY_STATUS"));
            device.addProperty("vod_single", Json.str(d, "PLAY_VOD_SINGLE"));
            device.addProperty("type_id", Json.str(d, "PLAY_TYPE_ID"));
            device.addProperty("partition", Json.str(d, "PLAY_PARTITION"));
            reply.addProperty("status", "1");
            reply.add("device", device);
            break;
        }
        hub.send(client, "srv_get_member_status", reply);
    }
}
