package stubbackend;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the quiz game's socket server (the app's game connection, utls/SocketGameMultiChoice): "authen game"
 * {MEMBER_ID, DEVICE_ID} is answered by "authenticated game" {STATUS, MESSAGE}: "1" for a member signed in on a
 * device authen registered, which then joins the players; "0" with the reason otherwise. A player's next question
 * is pushed to their game connections as "notify question game" (Question) once they answered the previous one.
 */
final class GameEvents {
    private static final Map<UUID, Object[]> PLAYERS = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "game-push");
        t.setDaemon(true);
        return t;
    });

    private GameEvents() {
    }

    static void register(SocketHub hub) {
        hub.on("authen game", GameEvents::authenGame);
    }

    static void authenGame(SocketHub hub, SocketIOClient client, JsonObject data, State st) {
        int member;
        try {
            member = Integer.parseInt(Json.str(data, "MEMBER_ID"));
        } catch (NumberFormatException e) {
            member = -1;
        }
        JsonArray devices = member > 0 ? st.devicesOf(member) : null;
        boolean ok = devices != null && Json.find(devices, "DEVICE_ID", Json.str(data, "DEVICE_ID")) != null;
        if (ok) PLAYERS.put(client.getSessionId(), new Object[]{client, member});
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", ok ? "1" : "0");
        reply.addProperty("MESSAGE", ok ? "" : "Bạn cần đăng nhập để tham gia trò chơi.");
        hub.send(client, "authenticated game", reply);
    }

    /** Sends the question to the member's open game connections after the delay (seconds). */
    static void push(int member, JsonObject question, long delay) {
        TIMER.schedule(() -> {
            for (Map.Entry<UUID, Object[]> p : PLAYERS.entrySet()) {
                SocketIOClient client = (SocketIOClient) p.getValue()[0];
                if (!client.isChannelOpen()) {
                    PLAYERS.remove(p.getKey());
                } else if ((Integer) p.getValue()[1] == member) {
                    StubBackend.sockets().send(client, "notify question game", question);
                }
            }
        }, delay, TimeUnit.SECONDS);
    }
}
