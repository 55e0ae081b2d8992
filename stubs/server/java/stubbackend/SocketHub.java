package stubbackend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Stand-in for the service's socket.io server (Engine.IO v3, as the app's socket.io-client 1.0.0 speaks), with the
 * registry of authenticated connections: member id, device id, device name and type, so events can be relayed
 * between one member's devices. Events are added per feature by *Events classes through on().
 */
public final class SocketHub {
    /** One event handler: the connection, the payload (empty when it is not a JSON object) and the shared state. */
    @FunctionalInterface
    public interface Event {
        void on(SocketHub hub, SocketIOClient client, JsonObject data, State state);
    }

    /** An authenticated connection. */
    public static final class Conn {
        public final SocketIOClient client;
        public final int memberId;
        public final String deviceId, deviceName, deviceType, memberIdConnect;
        /** What feature events record about the connection while it lasts (e.g. its screen, the device it is paired with). */
        public final Map<String, String> info = new ConcurrentHashMap<>();

        Conn(SocketIOClient client, int memberId, String deviceId, String deviceName, String deviceType, String memberIdConnect) {
            this.client = client;
            this.memberId = memberId;
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.deviceType = deviceType;
            this.memberIdConnect = memberIdConnect;
        }
    }

    private static final Gson GSON = new Gson();
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final SocketIOServer server;
    private final State state;
    private final Map<UUID, Conn> conns = new ConcurrentHashMap<>();
    private final List<Consumer<Conn>> leaving = new CopyOnWriteArrayList<>();

    SocketHub(URI uri, State state) {
        this.state = state;
        Configuration c = new Configuration();
        c.setHostname(uri.getHost());
        c.setPort(uri.getPort());
        c.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(c);
        server.addDisconnectListener(client -> {
            Conn gone = conns.remove(client.getSessionId());
            if (gone == null) return;
            synchronized (state) {
                for (Consumer<Conn> h : leaving) h.accept(gone);
            }
        });
    }

    void start() {
        server.start();
    }

    public void on(String event, Event handler) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            JsonElement tree = data == null ? null : GSON.toJsonTree(data);
            JsonObject o = tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
            synchronized (state) {
                handler.on(this, client, o, state);
            }
        });
    }

    /** A handler for an authenticated connection that has just gone (already out of the registry). */
    public void onDisconnect(Consumer<Conn> handler) {
        leaving.add(handler);
    }

    public void send(SocketIOClient client, String event, JsonElement data) {
        try {
            client.sendEvent(event, MAPPER.readTree(data.toString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void add(SocketIOClient client, int memberId, String deviceId, String deviceName, String deviceType, String memberIdConnect) {
        conns.put(client.getSessionId(), new Conn(client, memberId, deviceId, deviceName, deviceType, memberIdConnect));
    }

    /** The connection's authentication, or null. */
    public Conn conn(SocketIOClient client) {
        return conns.get(client.getSessionId());
    }

    /** The open connection of a session id (SocketIOClient.getSessionId() as text), or null. */
    public SocketIOClient client(String sessionId) {
        return server.getClient(UUID.fromString(sessionId));
    }

    /** The authenticated connections of one member. */
    public List<Conn> ofMember(int memberId) {
        List<Conn> list = new ArrayList<>();
        for (Conn c : conns.values()) if (c.memberId == memberId) list.add(c);
        return list;
    }

    void disconnectAll() {
        for (SocketIOClient c : server.getAllClients()) c.disconnect();
        conns.clear();
    }
}
