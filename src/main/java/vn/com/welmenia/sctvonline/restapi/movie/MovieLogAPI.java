/*
 * Sends a POST request with the caller's parameters to the "vod_log" action through doCallREST,
 * which is inherited from RestAPINetworkBase. The success and error callbacks handed to doCallREST
 * have empty bodies, so the server's reply and any request error are discarded, and logMovie
 * returns nothing to its caller.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieLogAPI extends RestAPINetworkBase {

    /**
     * Full class name, used as the message of the RuntimeException thrown below.
     */
    private final String TAG = MovieLogAPI.class.getName();

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    /**
     * Action name, passed as the second argument of doCallREST.
     */
    private String mAction = "vod_log";

    private Gson mGSON = new Gson();

    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object object);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String error);
    }

    public void logMovie(HashMap<String, String> params) {
        try {
            doCallREST(Request.Method.POST, mAction, params, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );
        } catch (Exception e) {
            // Any exception that doCallREST throws synchronously is rethrown as unchecked, with
            // TAG as the message and the original exception as the cause.
            throw new RuntimeException(TAG, e);
        }
    }

    // set complete listener
    public void setCompleteResponseListener(OnCompleteResponseListener listener) {
        this.mOnCompleteResponseListener = listener;
    }

    // set error listener
    public void setErrorResponseListener(OnErrorResponseListener listener) {
        this.mOnErrorResponseListener = listener;
    }
}
