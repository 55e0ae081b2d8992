/*
 * Asks the karaoke backend's "check_play" action about one karaoke item for a given member,
 * service and type. The JSON reply is parsed with the inherited Gson instance into a
 * MovieCheckResult and passed to the inherited completion listener. Failures reach the inherited
 * error listener as text: the exception message, a bare 401 or 503 status, or the Volley error
 * string.
 */
package vn.com.welmenia.sctvonline.restapi.ko;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.movie.MovieCheckResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBaseKO;

public class KoCheckPlayAPI extends RestAPINetworkBaseKO {
    private final String TAG = KoCheckPlayAPI.class.getName();

    public void koCheckPlay(String karaokeId, String memberId, String serviceId, String typeId) {
        // Any exception raised while building the map, or thrown by the doCallREST call itself, is
        // rethrown as a RuntimeException whose message is the class name.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("karaoke_id", karaokeId);
            params.put("member_id", memberId);
            params.put("service_id", serviceId);
            params.put("type_id", typeId);

            doCallREST(1,
                    "check_play",
                    params,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A parse or listener failure is logged and passed to the error
                            // listener.
                            try {
                                MovieCheckResult koKaraokeCheckObj =
                                        bGSON.fromJson(response.toString(), MovieCheckResult.class);
                                bOnCompleteResponseListener.OnCompleteResponse(koKaraokeCheckObj);
                            } catch (Exception e) {
                                // Exceptions such as NullPointerException can have a null message.
                                // "Unknown Error" is sent in that case, so the listener never
                                // receives null.
                                String msgError = e.getMessage() == null ? "Unknown Error" : e.getMessage();
                                Log.e(TAG, msgError);
                                bOnErrorResponseListener.OnErrorResponse(msgError);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 401 and 503 are reported as bare codes such as "401". Everything
                            // else is reported as the Volley error text, or "Unknown Error" when
                            // the error is null.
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
