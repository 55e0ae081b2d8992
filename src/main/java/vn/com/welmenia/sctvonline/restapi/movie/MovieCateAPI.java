/*
 * Loads movie categories by POSTing the caller's parameters to the "vod_get_category" action. The
 * JSON reply is parsed with Gson into a MovieCateResult for the complete listener, while request
 * failures become strings for the error listener. Both setters must be called before
 * getMovieCate's response returns, since neither callback checks for a missing listener.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.model.movie.MovieCateResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieCateAPI extends RestAPINetworkBase {
    private final String TAG = MovieCateAPI.class.getName();
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void getMovieCate(HashMap<String, String> hParams) {
        try {
            // The parameter map goes to doCallREST unchanged by this class.
            doCallREST(Request.Method.POST, "vod_get_category", hParams, null, response -> {
                try {
                    MovieCateResult result = mGSON.fromJson(response.toString(), MovieCateResult.class);
                    // A result other than "1" is dropped silently. Exceptions from parsing or from
                    // the listener end in the catch, are logged and are passed to the error
                    // listener.
                    if (result.getResult().equals("1")) {
                        mOnCompleteResponseListener.OnCompleteResponse(result);
                    }
                } catch (Exception e) {
                    // Falls back to "Unknown Error" when the exception carries no message.
                    String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                    Log.e(TAG, strError);
                    mOnErrorResponseListener.OnErrorResponse(strError);
                }
            }, error -> {
                // Status 401 or 503 is sent as its number alone, e.g. "401"; otherwise the Volley
                // error's toString is sent, or "Unknown Error" for a null error.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                }
            });
        } catch ( Exception exMovieGet) {
            // Start-up failures surface to the caller as an unchecked exception whose message is
            // TAG.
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
     * A MovieCateResult is passed here as Object and has to be cast by the listener.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
