package stubbackend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the socket.io server's casting between one member's devices (and the devices of the set-top-box member
 * it is paired with, member_id_connect), over the registry of SocketHub:
 * "app_get_list_device" → "srv_get_list_device" {device_array, device_id_connect} (the other connected devices);
 * "app_send_vod" {device_id_connect, ...} → "srv_send_vod" to that device and "srv_connect_success" to the sender, which
 * pairs the two, or only "srv_device_busy" when that device plays something for another device;
 * "app_disconnect_pairing" ends the pairing and tells the other one "srv_disconnect_pairing";
 * app_start_play, app_pause_vod, app_resume_vod, app_stop_vod, app_time_change, app_volume_up, app_volume_down go to
 * the paired device as srv_* (app_start_play to its device_id_connect when it names one: a hand-over; otherwise the
 * sender started playing by itself);
 * a device that authenticates / goes away is announced to the member's other devices as "srv_log_in" / "srv_log_out".
 * Recorded per connection in Conn.info: "device_id_connect" (paired device), "playing".
 */
final class CastEvents {
    private static final String[] RELAYED = {"app_pause_vod", "app_resume_vod", "app_stop_vod", "app_time_change",
            "app_volume_up", "app_volume_down"};

    private CastEvents() {
    }

    static void register(SocketHub hub) {
        // after AuthEvents' own "authentication" listener, which puts the device in the registry
        hub.on("authentication", (h, client, data, st) -> announce(h, h.conn(client), "srv_log_in"));
        hub.onDisconnect(gone -> {
            unpair(hub, gone);
            announce(hub, gone, "srv_log_out");
        });
        hub.on("app_get_list_device", CastEvents::listDevices);
        hub.on("app_send_vod", CastEvents::sendVod);
        hub.on("app_disconnect_pairing", (h, client, data, st) -> unpair(h, h.conn(client)));
        hub.on("app_start_play", CastEvents::startPlay);
        hub.on("app_view_livetv", (h, client, data, st) -> playing(h.conn(client), true));
        hub.on("app_stop_livetv", (h, client, data, st) -> playing(h.conn(client), false));
        for (String event : RELAYED) {
            hub.on(event, (h, client, data, st) -> {
                SocketHub.Conn me = h.conn(client);
                if ("app_stop_vod".equals(event)) playing(me, false);
                relay(h, me, peer(h, me), event, data);
            });
        }
    }

    private static void announce(SocketHub hub, SocketHub.Conn conn, String event) {
        if (conn == null) return;
        JsonObject o = new JsonObject();
        o.addProperty("member_id", String.valueOf(conn.memberId));
        o.addProperty("device_id", conn.deviceId);
        o.addProperty("device_name", conn.deviceName);
        for (SocketHub.Conn c : hub.ofMember(conn.memberId)) {
            if (!c.deviceId.equals(conn.deviceId)) hub.send(c.client, event, o);
        }
    }

    /** The connected devices of the connection's member and of the box member it is paired with, but its own, by device id. */
    private static Map<String, SocketHub.Conn> circle(SocketHub hub, SocketHub.Conn me) {
        Map<String, SocketHub.Conn> devices = new LinkedHashMap<>();
        for (SocketHub.Conn c : hub.ofMember(me.memberId)) devices.put(c.deviceId, c);
        try {
            int box = Integer.parseInt(me.memberIdConnect);
            if (box > 0 && box != me.memberId) for (SocketHub.Conn c : hub.ofMember(box)) devices.put(c.deviceId, c);
        } catch (NumberFormatException ignored) {
            // not paired with a box member
        }
        devices.remove(me.deviceId);
        return devices;
    }

    private static SocketHub.Conn peer(SocketHub hub, SocketHub.Conn me) {
        return me == null ? null : circle(hub, me).get(me.info.getOrDefault("device_id_connect", ""));
    }

    private static void listDevices(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        SocketHub.Conn me = hub.conn(client);
        if (me == null) return;
        JsonArray array = new JsonArray();
        for (SocketHub.Conn c : circle(hub, me).values()) {
            JsonObject d = new JsonObject();
            d.addProperty("device_id", c.deviceId);
            d.addProperty("device_type", c.deviceType);
            d.addProperty("device_name", c.deviceName);
            d.addProperty("device_image", "");
            d.addProperty("device_id_connect", c.info.getOrDefault("device_id_connect", ""));
            d.addProperty("socket_id", c.client.getSessionId().toString());
            array.add(d);
        }
        JsonObject reply = new JsonObject();
        reply.add("device_array", array);
        reply.addProperty("device_id_connect", peer(hub, me) == null ? "" : peer(hub, me).deviceId);
        hub.send(client, "srv_get_list_device", reply);
    }

    private static void sendVod(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        SocketHub.Conn me = hub.conn(client);
        SocketHub.Conn to = me == null ? null : circle(hub, me).get(Json.str(data, "device_id_connect"));
        if (to == null) return;
        if (to.info.containsKey("playing") && !me.deviceId.equals(to.info.get("device_id_connect"))) {
            hub.send(client, "srv_device_busy", data);
            return;
        }
        unpair(hub, me);
        unpair(hub, to);
        me.info.put("device_id_connect", to.deviceId);
        to.info.put("device_id_connect", me.deviceId);
        hub.send(to.client, "srv_send_vod", data);
        hub.send(client, "srv_connect_success", data);
    }

    /** Ends the connection's pairing; the other device is told. */
    private static void unpair(SocketHub hub, SocketHub.Conn me) {
        SocketHub.Conn other = peer(hub, me);
        if (me != null) me.info.remove("device_id_connect");
        if (other != null && me.deviceId.equals(other.info.get("device_id_connect"))) {
            other.info.remove("device_id_connect");
            hub.send(other.client, "srv_disconnect_pairing", new JsonObject());
        }
    }

    /** A hand-over (device_id_connect named) goes to that device; a device's own start is told to its paired device. */
    private static void startPlay(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        SocketHub.Conn me = hub.conn(client);
        if (me == null) return;
        String target = Json.str(data, "device_id_connect");
        if (target.isEmpty()) {
            playing(me, true);
            relay(hub, me, peer(hub, me), "app_start_play", data);
        } else {
            relay(hub, me, circle(hub, me).get(target), "app_start_play", data);
        }
    }

    private static void playing(SocketHub.Conn me, boolean playing) {
        if (me == null) return;
        if (playing) me.info.put("playing", "1");
        else me.info.remove("playing");
    }

    private static void relay(SocketHub hub, SocketHub.Conn from, SocketHub.Conn to, String event, JsonObject data) {
        if (from != null && to != null) hub.send(to.client, "srv_" + event.substring("app_".length()), data);
    }
}
