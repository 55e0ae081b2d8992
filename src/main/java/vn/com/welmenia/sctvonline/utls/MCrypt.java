package vn.com.welmenia.sctvonline.utls;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the app's MCrypt: it decodes nothing. decrypt(text) returns the bytes of the
 * setting stored under that same text in the app's settings file assets/servers.properties (which
 * points the app at the local backend), or an empty array for a text the file doesn't hold.
 */
public class MCrypt {
    private static final String SETTINGS_FILE = "servers.properties";

    public byte[] decrypt(String text) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = AppController.context.getAssets().open(SETTINGS_FILE)) {
            settings.load(in);
        }
        return settings.getProperty(text, "").getBytes("UTF-8");
    }
}
