/*
 * Fetches karaoke items related to one karaoke id from the "karaoke_related" action. The JSON
 * reply is parsed with the inherited Gson instance into a KoSearchResult, the same list type used
 * for search results. The parsed result goes to the inherited completion listener, and failures
 * reach the inherited error listener as a non-null String.
 */
package vn.com.welmenia.sctvonline.restapi.ko;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.ko.KoSearchResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBaseKO;

public class KoRelatedAPI extends RestAPINetworkBaseKO {
    private final String TAG = KoRelatedAPI.class.getName();

    public void KoRelated(String karaokeId) {
        // Any exception raised while building the single-entry map, or by doCallREST itself, is
        // wrapped in a RuntimeException carrying the class name.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("karaoke_id", karaokeId);

            doCallREST(1,
                    "karaoke_related",
                    params,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A parse or listener failure is logged and passed to the error
                            // listener.
                            try {
                                // Parsing into KoSearchResult lets callers show related items with
                                // the same list handling used for search and favourites.
                                KoSearchResult koKaraokeCheckObj =
                                        bGSON.fromJson(response.toString(), KoSearchResult.class);
                                bOnCompleteResponseListener.OnCompleteResponse(koKaraokeCheckObj);
                            } catch (Exception e) {
                                // A null exception message is replaced with "Unknown Error", so
                                // both the log and the listener receive text.
                                String msgError = e.getMessage() == null ? "Unknown Error" : e.getMessage();
                                Log.e(TAG, msgError);
                                bOnErrorResponseListener.OnErrorResponse(msgError);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Status 401 or 503 reaches the listener as digits only, such as
                            // "503". Other failures give the Volley error text, or "Unknown Error"
                            // for a null error.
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
