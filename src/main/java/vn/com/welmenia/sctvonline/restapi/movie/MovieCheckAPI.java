/*
 * POSTs the caller's parameters to the "vod_check" action and parses the JSON reply with Gson into
 * a MovieCheckResult. The complete listener and the error listener must be set before the response
 * arrives, since neither callback checks them for null.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.model.movie.MovieCheckResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieCheckAPI extends RestAPINetworkBase {
    private final String TAG = MovieCheckAPI.class.getName();
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void checkMovie(HashMap<String, String> hParams) {
        try {
            doCallREST(Request.Method.POST, "vod_check", hParams, null, response -> {
                try {
                    MovieCheckResult result = mGSON.fromJson(response.toString(), MovieCheckResult.class);
                    // No result code is checked here: every reply that parses is delivered, so the
                    // listener must inspect the MovieCheckResult itself. An exception from the
                    // listener lands in the catch below and reaches the error listener.
                    mOnCompleteResponseListener.OnCompleteResponse(result);
                } catch (Exception e) {
                    // Uses "Unknown Error" when the exception has no message.
                    String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                    Log.e(TAG, strError);
                    mOnErrorResponseListener.OnErrorResponse(strError);
                }
            }, error -> {
                // 401 or 503 is sent as the status number alone, e.g. "401"; other failures as
                // error.toString(), or "Unknown Error" when error is null.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                }
            });
        } catch ( Exception exMovieGet) {
            // An error while starting the call reaches the caller as a RuntimeException whose
            // message is TAG.
            throw new RuntimeException(TAG,exMovieGet);
        }
    }

    public void setCompleteResponseListener(OnCompleteResponseListener callBack) {
        this.mOnCompleteResponseListener = callBack;
    }

    public void setErrorResponseListener(OnErrorResponseListener callBack) {
        this.mOnErrorResponseListener = callBack;
    }

    /**
     * Receives the parsed MovieCheckResult as Object.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
