package stubbackend;

import java.util.Map;

/** A request to the stand-in server: query (tok, cli, lang, ...) and form body (POST) params. */
public final class Request {
    public final String method, base, action;
    public final Map<String, String> query, form;

    Request(String method, String base, String action, Map<String, String> query, Map<String, String> form) {
        this.method = method;
        this.base = base;
        this.action = action;
        this.query = query;
        this.form = form;
    }

    /** The form param, else the query param, else null. */
    public String str(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    public String str(String name, String def) {
        String v = str(name);
        return v != null ? v : def;
    }

    /** The param as an int; def when absent or not a number. */
    public int integer(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
