/*
 * Handles karaoke favourites. addFavorite sends a karaoke id, type and is_fav flag to
 * "karaoke_favourite_add" and delivers a KoFavouriteResult. getFavoriteList requests a page from
 * "karaoke_favourite_list" and delivers a KoSearchResult. Both methods use the same inherited Gson
 * instance and listener fields. An instance used for both calls therefore hands either result type
 * to one completion callback, and the caller must tell them apart by type. In each method,
 * exceptions thrown while building parameters or dispatching are rethrown as a RuntimeException.
 */
package vn.com.welmenia.sctvonline.restapi.ko;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.ko.KoFavouriteResult;
import vn.com.welmenia.sctvonline.model.ko.KoSearchResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBaseKO;

public class KoFavoriteAPI extends RestAPINetworkBaseKO {
    private final String TAG = KoCheckPlayAPI.class.getName();

    /**
     * isFav is forwarded unchanged as "is_fav", and typeId as "type_id". No value is checked or
     * converted here, so the server decides what counts as adding or removing.
     */
    public void addFavorite(String karaokeId, String typeId, String isFav) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("karaoke_id", karaokeId);
            params.put("is_fav", isFav);
            params.put("type_id", typeId);

            doCallREST(1,
                    "karaoke_favourite_add",
                    params,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A parse or listener failure is logged and passed to the error
                            // listener.
                            try {
                                KoFavouriteResult koKaraokeCheckObj =
                                        bGSON.fromJson(response.toString(), KoFavouriteResult.class);
                                bOnCompleteResponseListener.OnCompleteResponse(koKaraokeCheckObj);
                            } catch (Exception e) {
                                // A null exception message is replaced by "Unknown Error" before
                                // logging, so the error listener always gets a non-null string.
                                String msgError = e.getMessage() == null ? "Unknown Error" : e.getMessage();
                                Log.e(TAG, msgError);
                                bOnErrorResponseListener.OnErrorResponse(msgError);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Status 401 or 503 is passed on as the bare code, for example "503".
                            // Other failures send the Volley error text, or "Unknown Error" for a
                            // null error.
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

    /**
     * Only start_position comes from the caller. num_record is always sent as the string "10", so
     * every request asks for the same record count and paging moves only through the start value.
     */
    public void getFavoriteList(String startPosition) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("start_position", startPosition);
            params.put("num_record", "10");

            doCallREST(1,
                    "karaoke_favourite_list",
                    params,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The favourites list is parsed into KoSearchResult, the same type
                                // used by the search and related-karaoke calls. A single list
                                // screen can therefore render any of these responses.
                                KoSearchResult koKaraokeCheckObj =
                                        bGSON.fromJson(response.toString(), KoSearchResult.class);
                                bOnCompleteResponseListener.OnCompleteResponse(koKaraokeCheckObj);
                            } catch (Exception e) {
                                String msgError = e.getMessage() == null ? "Unknown Error" : e.getMessage();
                                Log.e(TAG, msgError);
                                bOnErrorResponseListener.OnErrorResponse(msgError);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Same mapping as addFavorite: 401 or 503 become the bare code string,
                            // and anything else becomes the Volley text or "Unknown Error".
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
