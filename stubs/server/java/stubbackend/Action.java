package stubbackend;

import com.google.gson.JsonObject;

/** One backend action of the stand-in server: the parsed request and the shared state in, the JSON reply out. */
@FunctionalInterface
public interface Action {
    JsonObject handle(Request req, State state);
}
