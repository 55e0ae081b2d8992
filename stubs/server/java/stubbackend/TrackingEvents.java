package stubbackend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the socket.io server's screen tracking: app_update_position {member_id, device_id, position} records
 * the screen on that member's device record (users.json DEVICES, or the anonymous sessions' devices) as POSITION;
 * a device the member has not registered is ignored.
 */
final class TrackingEvents {
    private TrackingEvents() {
    }

    static void register(SocketHub hub) {
        hub.on("app_update_position", TrackingEvents::position);
    }

    static void position(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        int member;
        try {
            member = Integer.parseInt(Json.str(data, "member_id"));
        } catch (NumberFormatException e) {
            return;
        }
        JsonArray devices = st.devicesOf(member);
        JsonObject d = devices == null ? null : Json.find(devices, "DEVICE_ID", Json.str(data, "device_id"));
        if (d != null) d.addProperty("POSITION", Json.str(data, "position"));
    }
}
