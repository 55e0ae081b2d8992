/*
 * Requests playback of one karaoke item for a member from the "play" action. The JSON reply is
 * parsed with the inherited Gson instance into a KoPlayResult and passed to the inherited
 * completion listener. Parse or listener exceptions and network errors go to the inherited error
 * listener as text.
 */
package vn.com.welmenia.sctvonline.restapi.ko;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.ko.KoPlayResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBaseKO;

public class KoPlayAPI extends RestAPINetworkBaseKO {
    private final String TAG = KoPlayAPI.class.getName();

    public void koPlay(String karaokeId, String memberId) {
        // Exceptions thrown while building the map or by the doCallREST call are rethrown as a
        // RuntimeException carrying the class name as its message.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("karaoke_id", karaokeId);
            params.put("member_id", memberId);

            doCallREST(1,
                    "play",
                    params,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                KoPlayResult koKaraokeCheckObj =
                                        bGSON.fromJson(response.toString(), KoPlayResult.class);
                                bOnCompleteResponseListener.OnCompleteResponse(koKaraokeCheckObj);
                            } catch (Exception e) {
                                // "Unknown Error" is used when the exception has no message, so
                                // Log.e and the listener always get text.
                                String msgError = e.getMessage() == null ? "Unknown Error" : e.getMessage();
                                Log.e(TAG, msgError);
                                // Log.e records only the message, so the stack trace is printed
                                // separately to keep the failing frame visible.
                                e.printStackTrace();
                                bOnErrorResponseListener.OnErrorResponse(msgError);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A 401 or 503 status is reported as the bare number string. Other
                            // failures are reported as the Volley error text, or "Unknown Error".
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503)
                                bOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                            else
                                bOnErrorResponseListener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                        }
                    });

        } catch (Exception e) {
            throw new RuntimeException(TAG, e);
        }
    }
}
