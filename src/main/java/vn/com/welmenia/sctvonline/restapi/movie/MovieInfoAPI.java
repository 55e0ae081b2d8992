/*
 * Fetches one movie's details by POSTing the caller's parameters to the "vod_get_detail" action
 * and parsing the JSON reply with Gson into a MovieInfoResult. A result of "1" goes to the
 * complete listener. Every other result, a parse failure or a request failure is reported to the
 * error listener as a string. Both listeners must be set before getMovieInfo's response arrives,
 * since neither callback checks them for null.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.movie.MovieInfoResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieInfoAPI extends RestAPINetworkBase {
    private final String TAG = MovieInfoAPI.class.getName();
    /**
     * Action name used by every call from this object.
     */
    private String mAction = "vod_get_detail";
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void getMovieInfo(HashMap<String, String> hParams) {
        try {
            // The caller's map is forwarded as the request parameters without checks here.
            doCallREST(Request.Method.POST, mAction, hParams, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Writes the whole reply to the debug log under the tag "detailll" before
                    // parsing, so the body is visible even when parsing fails.
                    Log.d("detailll", response.toString());
                    try {
                        MovieInfoResult result = mGSON.fromJson(response.toString(), MovieInfoResult.class);
                        // Only a result of "1" is passed on. Any other value goes to the error
                        // listener; a parse failure or an exception from the listener is logged
                        // and also reported to the error listener.
                        if (result.getResult().equals("1")) {
                            mOnCompleteResponseListener.OnCompleteResponse(result);
                        } else {
                            // The server's own result code is dropped; for a reply with result "0"
                            // the listener receives "Unknown Error".
                            mOnErrorResponseListener.OnErrorResponse("Unknown Error");
                        }
                    } catch (Exception e) {
                        // A messageless exception becomes "Unknown Error", so the listener never
                        // receives null from this path.
                        String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                        Log.e(TAG, strError);
                        mOnErrorResponseListener.OnErrorResponse(strError);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 401 and 503 are passed on as just the number, e.g. "401"; other failures as
                    // error.toString(), or "Unknown Error" when error is null.
                    if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                    }
                }
            });
        } catch ( Exception exMovieInfo) {
            // Start-up failures reach the caller as an unchecked exception carrying TAG as its
            // message.
            throw new RuntimeException(TAG,exMovieInfo);
        }
    }

    /**
     * Must be called before the response comes back; calling it again replaces the earlier
     * listener.
     */
    public void setCompleteResponseListener(OnCompleteResponseListener callBack) {
        this.mOnCompleteResponseListener = callBack;
    }

    public void setErrorResponseListener(OnErrorResponseListener callBack) {
        this.mOnErrorResponseListener = callBack;
    }

    /**
     * The success path delivers a MovieInfoResult typed as Object.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
