package vn.com.welmenia.sctvonline.fragment.movie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Base64;

import stubbackend.Json;
import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.drmtest.GenerateKeys;

/** The local key server (port 2126) of a playing movie, against the licence server of its link's DOMAIN_DRM_MRHOP. */
public class DrmKeyServerTest extends AppTestBase {

    /** What the player asks the key server for; null when nothing comes back within two seconds. */
    static byte[] key(String name, String userAgent) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:2126/" + name + ".key").openConnection();
        c.setRequestProperty("User-Agent", userAgent);
        c.setConnectTimeout(2000);
        c.setReadTimeout(2000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            return out.toByteArray();
        } catch (SocketTimeoutException e) {
            return null;
        } finally {
            c.disconnect();
        }
    }

    static JsonArray refused() {
        return StubBackend.state().object("drm").getAsJsonArray("refused");
    }

    @Test
    public void onlyThePlayersUserAgentReachesTheLicenceServerWhoseRefusalServesNoKey() throws Exception {
        MainActivity main = startApp();
        MovieAdTest.playFreeMovie(main);
        assertEquals(StubBackend.baseUrl() + "/drm/hop", AppController.DOMAIN_MR_HOP);

        // another user agent than the one set for this player: no licence request, nothing sent
        assertNull(key("2003", GenerateKeys.random()));
        assertEquals(0, refused().size());

        // the player's: the licence server is asked for the key with the app's public key, refuses, nothing is sent
        assertNull(key("2003", AppController.USER_AGENT));
        assertEquals(1, refused().size());
        JsonObject asked = refused().get(0).getAsJsonObject();
        assertEquals("/drm/hop:2126/license.php", Json.str(asked, "path"));
        assertEquals("2003", Json.str(asked, "name"));
        byte[] publicKey = Base64.getMimeDecoder().decode(Base64.getUrlDecoder().decode(Json.str(asked, "public_key")));
        assertArrayEquals(AppController.gk.getPublicKey().getEncoded(), publicKey);
    }
}
