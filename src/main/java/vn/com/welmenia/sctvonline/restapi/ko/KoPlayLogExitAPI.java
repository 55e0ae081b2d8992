/*
 * Reports the end of a karaoke play session to the "play_log_exit" action, sending log id, karaoke
 * id, duration and status as strings. Both callbacks are empty, so the reply and any network
 * failure are dropped, and the caller gets no result or error notice.
 */
package vn.com.welmenia.sctvonline.restapi.ko;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBaseKO;

public class KoPlayLogExitAPI extends RestAPINetworkBaseKO {
    private final String TAG = KoPlayLogExitAPI.class.getName();

    public void koPlayLogExit(String logId, String karaokeId, String duration, String status) {
        // Only exceptions raised while building parameters or by doCallREST itself reach the
        // caller, rethrown as a RuntimeException with the class name.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("karaoke_id", karaokeId);
            params.put("log_id", logId);
            params.put("duration", duration);
            params.put("status", status);

            doCallREST(1,
                    "play_log_exit",
                    params,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });

        } catch (Exception e) {
            throw new RuntimeException(TAG, e);
        }
    }
}
