package stubbackend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonObject;

/**
 * Stand-in for the socket.io server's account events: "app_change_password" from an authenticated device is relayed
 * as "srv_change_password" to the member's other devices, which then sign in again.
 */
final class AccountEvents {
    private AccountEvents() {
    }

    static void register(SocketHub hub) {
        hub.on("app_change_password", AccountEvents::changePassword);
    }

    static void changePassword(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        SocketHub.Conn from = hub.conn(client);
        if (from == null || from.memberId <= 0) return;
        JsonObject relay = new JsonObject();
        relay.addProperty("member_id", String.valueOf(from.memberId));
        for (SocketHub.Conn c : hub.ofMember(from.memberId)) {
            if (!c.deviceId.equals(from.deviceId)) hub.send(c.client, "srv_change_password", relay);
        }
    }
}
