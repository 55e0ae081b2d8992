package stubbackend;

import java.util.HashMap;
import java.util.Map;

/** The stand-in server's actions, keyed by base ("aaa", "api", "ko") and action name. */
public final class Routes {
    private final Map<String, Action> actions = new HashMap<>();

    public void aaa(String name, Action action) {
        add("aaa", name, action);
    }

    public void api(String name, Action action) {
        add("api", name, action);
    }

    public void ko(String name, Action action) {
        add("ko", name, action);
    }

    private void add(String base, String name, Action action) {
        if (actions.put(base + "/" + name, action) != null) throw new IllegalStateException("twice: " + base + "/" + name);
    }

    Action find(String base, String name) {
        return actions.get(base + "/" + name);
    }
}
