package stubbackend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the service's backend servers: the aaa (sign-in), api and karaoke (ko) HTTP actions, the socket.io
 * server, the licence server (always refuses) and the plain HTML pages of the WebView screens. It runs on this
 * machine at the addresses of the app's settings file (src/main/assets/servers.properties) and does its work over
 * the JSON files of stubs/server/data, loaded into memory; reset() reloads them.
 * Adding an action: a static method (Request, State) -> JsonObject in the feature's *Actions class, registered in
 * its register(Routes); a new feature class is listed in registerAll below. Socket events go the same way through
 * SocketHub.on in a *Events class.
 */
public final class StubBackend {
    // Keys of servers.properties: the hex literals the app hands to MCrypt.decrypt, used here as plain keys.
    static final String KEY_AAA = "87511bb51daa9b58bbec856e7714476935e1640832b53a0cbf67af680717e93b52da5e6ca0aabfd20ff6aa9e937e3fd0";
    static final String KEY_KO = "754d81f7ea98b949ceea0f82b2e55a9d1ce2aa3ac07e9c025e5f0890dc76e8b36f1e22e60ac47019e81460d0517d6fcf";
    static final String KEY_TOK = "653128d76636852b1341e4385fc4ca561cda657197adecc51f928327ebfed223d3ab8756b22eb0852d5fe2621102fc334279352116b2d0267655b6741f85ec68";
    static final String KEY_CLI = "dd5334fd2517c556964a4579d525e4e2";
    static final String KEY_SOCKET = "66e4d0265713d0c0ccc63d70422235673b13599c32debf77eb8f40e85b161511";

    private static final Path ROOT = Paths.get("stubs", "server");
    private static final String JSON = "application/json; charset=utf-8";
    private static final Routes ROUTES = new Routes();
    private static final State STATE = new State();
    private static Properties settings;
    private static String baseUrl;
    private static SocketHub sockets;

    private StubBackend() {
    }

    /** Every feature class, once. */
    private static void registerAll(Routes routes, SocketHub hub) {
        AuthActions.register(routes);
        HomeActions.register(routes);
        MovieActions.register(routes);
        LiveTvActions.register(routes);
        KaraokeActions.register(routes);
        SearchActions.register(routes);
        FavouriteActions.register(routes);
        GameActions.register(routes);
        SportActions.register(routes);
        ContentActions.register(routes);
        AccountActions.register(routes);
        PaymentActions.register(routes);
        AuthEvents.register(hub);
        MovieEvents.register(hub);
        LiveTvEvents.register(hub);
        GameEvents.register(hub);
        AccountEvents.register(hub);
        CastEvents.register(hub);
        TrackingEvents.register(hub);
    }

    /** Starts the servers once per JVM, with the data files loaded. */
    public static synchronized void start() {
        if (sockets != null) return;
        try {
            settings = new Properties();
            try (Reader r = Files.newBufferedReader(Paths.get("src", "main", "assets", "servers.properties"))) {
                settings.load(r);
            }
            URI aaa = URI.create(setting(KEY_AAA));
            baseUrl = aaa.getScheme() + "://" + aaa.getAuthority();
            STATE.load(ROOT.resolve("data"), baseUrl);
            SocketHub hub = new SocketHub(URI.create(setting(KEY_SOCKET)), STATE);
            registerAll(ROUTES, hub);
            // one HTTP server per address named by the aaa and ko URLs (both on one port at present)
            Set<String> started = new LinkedHashSet<>();
            for (URI u : new URI[]{aaa, URI.create(setting(KEY_KO))}) {
                if (!started.add(u.getAuthority())) continue;
                HttpServer http = HttpServer.create(new InetSocketAddress(u.getHost(), u.getPort()), 0);
                for (String base : new String[]{"/aaa/", "/api/", "/ko/"}) http.createContext(base, StubBackend::action);
                http.createContext("/pages/", StubBackend::page);
                http.createContext("/drm/", LicenceActions::license);
                http.createContext("/hls/", LiveTvActions::playlist);
                http.start();
            }
            hub.start();
            sockets = hub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Restores all state from the data files and drops the socket connections (clients reconnect). */
    public static void reset() {
        start();
        synchronized (STATE) {
            try {
                STATE.load(ROOT.resolve("data"), baseUrl);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        sockets.disconnectAll();
    }

    /** "http://host:port" of the aaa URL; the api base is baseUrl() + "/api/". */
    public static String baseUrl() {
        start();
        return baseUrl;
    }

    /** What simple_authen/authen hand out as URL_API. */
    public static String apiUrl() {
        return baseUrl() + "/api/";
    }

    /** The socket.io server's address, for a test that plays another device of a member. */
    public static String socketUrl() {
        start();
        return setting(KEY_SOCKET);
    }

    public static State state() {
        start();
        return STATE;
    }

    public static SocketHub sockets() {
        start();
        return sockets;
    }

    static String setting(String key) {
        String v = settings.getProperty(key);
        if (v == null) throw new IllegalStateException("servers.properties lacks " + key);
        return v.trim();
    }

    /** /aaa/<action>, /api/<action>, /ko/<action>: GET or POST, one JSON object back. */
    private static void action(HttpExchange ex) throws IOException {
        try {
            String[] path = ex.getRequestURI().getPath().substring(1).split("/", 2);
            Action action = path.length < 2 ? null : ROUTES.find(path[0], path[1]);
            if (action == null) {
                send(ex, 404, JSON, Json.error("-404", "Not found: " + ex.getRequestURI().getPath()).toString());
                return;
            }
            // the app appends the query unescaped, so it is split but not decoded
            Map<String, String> query = params(ex.getRequestURI().getRawQuery(), false);
            Map<String, String> form = "POST".equals(ex.getRequestMethod())
                    ? params(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), true)
                    : Collections.<String, String>emptyMap();
            Request req = new Request(ex.getRequestMethod(), path[0], path[1], query, form);
            JsonObject reply;
            if (!setting(KEY_TOK).equals(query.get("tok")) || !setting(KEY_CLI).equals(query.get("cli"))) {
                reply = Json.error("-90", "Phiên kết nối không hợp lệ.");
            } else {
                synchronized (STATE) {
                    reply = action.handle(req, STATE);
                }
            }
            send(ex, 200, JSON, reply.toString());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, JSON, Json.error("-500", String.valueOf(e)).toString());
        }
    }

    /** /pages/<name>: stubs/server/pages/<name>.html. */
    private static void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/pages/".length());
        Path file = ROOT.resolve("pages").resolve(name + ".html");
        if (!name.matches("[A-Za-z0-9_-]+") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>");
        } else {
            send(ex, 200, "text/html; charset=utf-8", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(String text, boolean decode) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode ? URLDecoder.decode(k, "UTF-8") : k, decode ? URLDecoder.decode(v, "UTF-8") : v);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
