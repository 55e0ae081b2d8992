/*
 * Loads the user's favourite movies by POSTing the caller's parameters to the
 * "vod_get_favourite_data" action and parsing the JSON reply with Gson into a MovieResult. A
 * result of "1" goes to the complete listener. Any other result, a parse failure or a request
 * failure goes to the error listener as a string. The bHandled flag keeps a single response from
 * being reported twice. Both listeners must be registered before the response comes back.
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

public class MovieFavouriteAPI extends RestAPINetworkBase {
    private final String TAG = MovieFavouriteAPI.class.getName();
    /**
     * Action name sent with every call from this object.
     */
    private String mAction = "vod_get_favourite_data";
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void getMovieFavouriteList(HashMap<String, String> hParams) {
        try {
            doCallREST(Request.Method.POST, mAction, hParams, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Tracks whether a listener has already been chosen for this response. It is
                    // set before each listener call, so an exception thrown inside that listener
                    // is only logged and does not trigger a second report to the error listener.
                    boolean bHandled = false;
                    try {
                        MovieResult result = mGSON.fromJson(response.toString(), MovieResult.class);
                        // Only a result of "1" reaches the complete listener. Other values and parse
                        // failures reach the error listener. Exceptions thrown by a listener are
                        // only logged.
                        if (result.getResult().equals("1")) {
                            bHandled = true;
                            mOnCompleteResponseListener.OnCompleteResponse(result);
                        } else {
                            bHandled = true;
                            // The server's result code is not passed on; a reply with result "0"
                            // reaches the listener as "Unknown Error".
                            mOnErrorResponseListener.OnErrorResponse("Unknown Error");
                        }
                    } catch (Exception e) {
                        // Falls back to "Unknown Error" when the exception carries no message, so
                        // the log line and any report are never null.
                        String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                        Log.e(TAG, strError);
                        // Only exceptions raised before a listener was chosen, such as a Gson
                        // parse failure, are forwarded here.
                        if (!bHandled) {
                            mOnErrorResponseListener.OnErrorResponse(strError);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 401 and 503 are reported as the bare number string, e.g. "503"; other
                    // failures as the Volley error's toString, or "Unknown Error" when error is
                    // null.
                    if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                    }
                }
            });
        } catch ( Exception exMovieGet) {
            // A failure while starting the request is rethrown unchecked with TAG as its message,
            // so it reaches the caller of getMovieFavouriteList.
            throw new RuntimeException(TAG,exMovieGet);
        }
    }

    /**
     * Must be set before the response arrives; a later call replaces the previous listener.
     */
    public void setCompleteResponseListener(OnCompleteResponseListener callBack) {
        this.mOnCompleteResponseListener = callBack;
    }

    public void setErrorResponseListener(OnErrorResponseListener callBack) {
        this.mOnErrorResponseListener = callBack;
    }

    /**
     * Receives a MovieResult typed as Object, which the listener casts back.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
