/*
 * Searches karaoke content by sending the caller's search text and start position to the "search"
 * action, with a fixed record count of "10". The JSON reply is parsed with the inherited Gson
 * instance into a KoSearchResult and passed to the inherited completion listener. Exceptions and
 * network failures reach the inherited error listener as a non-null String.
 */
package vn.com.welmenia.sctvonline.restapi.ko;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.ko.KoSearchResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBaseKO;

public class KoSearchAPI extends RestAPINetworkBaseKO {
    private final String TAG = KoSearchAPI.class.getName();

    public void search(String contentSearch, String startPosition) {
        // Exceptions thrown while building the map or by doCallREST are rethrown as a
        // RuntimeException tagged with the class name.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("content_search", contentSearch);
            params.put("start_position", startPosition);
            // The record count is always the string "10". Callers page only by changing
            // startPosition between calls with the same search text.
            params.put("num_record", "10");

            doCallREST(1,
                    "search",
                    params,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A parse or listener failure is logged and passed to the error
                            // listener.
                            try {
                                KoSearchResult koKaraokeCheckObj =
                                        bGSON.fromJson(response.toString(), KoSearchResult.class);
                                bOnCompleteResponseListener.OnCompleteResponse(koKaraokeCheckObj);
                            } catch (Exception e) {
                                // Exceptions without a message, such as many
                                // NullPointerExceptions, are reported as "Unknown Error".
                                String msgError = e.getMessage() == null ? "Unknown Error" : e.getMessage();
                                Log.e(TAG, msgError);
                                bOnErrorResponseListener.OnErrorResponse(msgError);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 401 and 503 become the bare code string, for example "401". Other
                            // failures send the Volley error text, or "Unknown Error" when there
                            // is no error object.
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
