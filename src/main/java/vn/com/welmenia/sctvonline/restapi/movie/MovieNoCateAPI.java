/*
 * Fetches movies with a POST to the "vod_get_data_by_type_id" action through the inherited
 * doCallREST, parses the JSON reply into a MovieResult with Gson, and passes it to the complete
 * listener when its result field is "1". For an HTTP failure, the error listener gets the bare
 * status code for 401 or 503, and the VolleyError text in every other case. Callbacks read both
 * listener fields when they fire, so the setters belong before getAllMovie.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieNoCateAPI extends RestAPINetworkBase {

    private final String TAG = MovieNoCateAPI.class.getName();

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    /**
     * Action name, passed as the second argument of doCallREST.
     */
    private String mAction = "vod_get_data_by_type_id";

    /**
     * One Gson instance is reused for parsing every reply from this object.
     */
    private Gson mGSON = new Gson();

    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object object);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String error);
    }

    public void getAllMovie(HashMap<String, String> params) {
        try {
            doCallREST(Request.Method.POST, mAction, params, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The reply is turned back into a JSON string for Gson. A parse
                                // error or an exception from the comparison below is handled by
                                // the catch.
                                MovieResult result = mGSON.fromJson(response.toString(), MovieResult.class);
                                if (result.getResult().equals("1"))
                                    mOnCompleteResponseListener.OnCompleteResponse(result);
                            } catch (Exception ex) {
                                // Parse and listener failures are logged and passed to the
                                // error listener. A null message is passed as "Unknown Error".
                                String error = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                                Log.e(TAG, error);
                                mOnErrorResponseListener.OnErrorResponse(error);
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The status code comes from the base class. The codes 401 and 503 are
                            // reported as plain digits, so 401 arrives as "401".
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                            } else {
                                // Other failures are described by VolleyError.toString(), and a
                                // null error becomes "Unknown Error".
                                String message = error == null ? "Unknown Error" : error.toString();
                                mOnErrorResponseListener.OnErrorResponse(message);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Any exception that doCallREST throws synchronously becomes a RuntimeException, with
            // TAG as the message and the original as the cause.
            throw new RuntimeException(TAG, e);
        }
    }

    // set complete listener
    public void setCompleteResponseListener(OnCompleteResponseListener listener) {
        // Overwrites the previous listener. Pending requests deliver to whichever listener is
        // stored when their callback runs.
        this.mOnCompleteResponseListener = listener;
    }

    // set error listener
    public void setErrorResponseListener(OnErrorResponseListener listener) {
        this.mOnErrorResponseListener = listener;
    }
}
