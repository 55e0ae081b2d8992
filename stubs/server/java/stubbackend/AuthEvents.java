package stubbackend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the socket.io server's sign-in: "authentication" {member_id, device_id, device_name, device_type,
 * member_id_connect?} answered by "authenticated" {connected, channel_ids, check_status_member}. A device that
 * authen/simple_authen registered for that member joins the registry; any other is answered connected=false.
 */
final class AuthEvents {
    private AuthEvents() {
    }

    static void register(SocketHub hub) {
        hub.on("authentication", AuthEvents::authentication);
    }

    static void authentication(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        int member;
        try {
            member = Integer.parseInt(Json.str(data, "member_id"));
        } catch (NumberFormatException e) {
            member = -1;
        }
        String deviceId = Json.str(data, "device_id");
        JsonArray devices = st.devicesOf(member);
        boolean ok = devices != null && Json.find(devices, "DEVICE_ID", deviceId) != null;
        if (ok) {
            hub.add(client, member, deviceId, Json.str(data, "device_name"), Json.str(data, "device_type"),
                    Json.str(data, "member_id_connect"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("connected", ok);
        reply.add("channel_ids", st.object("settings").getAsJsonObject("SHOW_MEMBER_ID_CHANNELS").deepCopy());
        reply.addProperty("check_status_member", ok && member > 0);
        hub.send(client, "authenticated", reply);
    }
}
