package vn.com.welmenia.sctvonline;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import stubbackend.StubBackend;

/**
 * Another device of a member on the socket server (a second socket.io client): it authenticates as a device the
 * backend knows for that member, keeps what the server sends it and emits as a device does.
 */
public final class OtherDevice {
    private static final String[] HEARD = {"authenticated", "srv_send_vod", "srv_connect_success", "srv_start_play",
            "srv_resume_vod", "srv_disconnect_pairing"};

    public final String deviceId, deviceName;
    private final Socket socket;
    private final Map<String, List<JSONObject>> heard = new ConcurrentHashMap<>();

    private OtherDevice(int memberId, String deviceId, String deviceName, String deviceType) throws Exception {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        socket = IO.socket(StubBackend.socketUrl());
        for (String event : HEARD) {
            heard.put(event, new CopyOnWriteArrayList<>());
            socket.on(event, args -> heard.get(event).add(args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject()));
        }
        socket.on(Socket.EVENT_CONNECT, args -> emit("authentication", "member_id", String.valueOf(memberId),
                "device_id", deviceId, "device_name", deviceName, "device_type", deviceType));
        socket.connect();
        AppTestBase.waitFor(deviceName + " on the socket server", () -> !heard("authenticated").isEmpty());
    }

    /** Member 1001's tablet of users.json. */
    public static OtherDevice tablet() throws Exception {
        return new OtherDevice(1001, "D1001", "Máy tính bảng của An", "3");
    }

    /** A set-top box (device type 9) registered for member 1001 now. */
    public static OtherDevice box() throws Exception {
        JsonObject box = new JsonObject();
        box.addProperty("DEVICE_ID", "B1001");
        box.addProperty("UID_DEVICE", "uid-an-box");
        box.addProperty("DEVICE_NAME", "Đầu thu phòng khách");
        box.addProperty("DEVICE_TYPE", "9");
        synchronized (StubBackend.state()) {
            StubBackend.state().devicesOf(1001).add(box);
        }
        return new OtherDevice(1001, "B1001", "Đầu thu phòng khách", "9");
    }

    /** What the server sent this device under that event, oldest first. */
    public List<JSONObject> heard(String event) {
        return heard.get(event);
    }

    /** Emits the event with a payload of key/value pairs. */
    public void emit(String event, String... keyValues) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) o.put(keyValues[i], keyValues[i + 1]);
            socket.emit(event, o);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Leaves the server and waits until the app has been told (its log-out toast), so that no event of this device
     * reaches the app after the test.
     */
    public void close() {
        socket.disconnect();
        String left = RuntimeEnvironment.getApplication().getString(R.string.account_log_out, deviceName);
        AppTestBase.waitFor(deviceName + " gone", () -> left.equals(ShadowToast.getTextOfLatestToast()));
    }
}
