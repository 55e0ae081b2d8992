package vn.com.welmenia.sctvonline.utls.drmtest;

import java.util.HashMap;

/**
 * MIME type of a path served by the local key server, by its extension. A key file (".key") is
 * plain text; an unknown extension is binary.
 */
public class ContentTypes {
    private static ContentTypes instance;
    private final HashMap<String, String> types = new HashMap<>();

    private ContentTypes() {
        types.put("key", "text/plain");
        types.put("txt", "text/plain");
        types.put("html", "text/html");
        types.put("m3u8", "application/vnd.apple.mpegurl");
        types.put("ts", "video/mp2t");
        types.put("mp4", "video/mp4");
    }

    public static synchronized ContentTypes getInstance() {
        if (instance == null) {
            instance = new ContentTypes();
        }
        return instance;
    }

    public String getContentType(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null : types.get(path.substring(dot + 1).toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }
}
