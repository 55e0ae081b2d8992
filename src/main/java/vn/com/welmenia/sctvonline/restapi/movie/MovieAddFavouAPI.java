/*
 * Adds a movie to favourites by POSTing the caller's parameters to the "vod_add_favourite" action
 * and reporting the outcome through two registered listeners. The success lambda parses the JSON
 * into a MovieAddFavouResult with Gson. The error lambda reports the HTTP status or the Volley
 * error as a string. Both listeners must be set before addMovieFavourite's response comes back.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.model.movie.MovieAddFavouResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieAddFavouAPI extends RestAPINetworkBase {
    private final String TAG = MovieAddFavouAPI.class.getName();
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void addMovieFavourite(HashMap<String, String> hParams) {
        try {
            // hParams is forwarded to doCallREST without any checks in this class.
            doCallREST(Request.Method.POST, "vod_add_favourite", hParams, null,response -> {
                try {
                    MovieAddFavouResult result = mGSON.fromJson(response.toString(), MovieAddFavouResult.class);
                    // Only a result of "1" is passed on; other values call no listener. Parse
                    // failures and exceptions from the listener are logged and passed to the
                    // error listener.
                    if (result.getResult().equals("1")) {
                        mOnCompleteResponseListener.OnCompleteResponse(result);
                    }
                } catch (Exception e) {
                    // A messageless exception becomes "Unknown Error", so the string handed on is
                    // never null.
                    String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                    Log.e(TAG, strError);
                    mOnErrorResponseListener.OnErrorResponse(strError);
                }
            }, error -> {
                // 401 and 503 are reported as the bare status number, e.g. "503"; other failures
                // as the error's toString, or "Unknown Error" when error is null.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                }
            });
        } catch ( Exception exMovieGet) {
            // A failure while starting the request is rethrown unchecked with TAG as its message,
            // so it reaches the caller of addMovieFavourite instead of a listener.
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
     * The success path passes a MovieAddFavouResult as this Object; callers cast it back.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
