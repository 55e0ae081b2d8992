/*
 * Fetches the movies of a category by POSTing the caller's parameters to the
 * "vod_get_data_by_category" action. The JSON reply is parsed with Gson into a MovieResult, the
 * same type MovieFavouriteAPI uses. The outcome is reported through the complete and error
 * listeners, which must both be set before the response comes back.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.model.movie.MovieResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieCateDetailAPI extends RestAPINetworkBase {
    private final String TAG = MovieCateDetailAPI.class.getName();
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void getMovieList(HashMap<String, String> hParams) {
        try {
            // The caller's map is forwarded as the request parameters without checks in this
            // class.
            doCallREST(Request.Method.POST, "vod_get_data_by_category", hParams, null, response -> {
                try {
                    MovieResult result = mGSON.fromJson(response.toString(), MovieResult.class);
                    // A result other than "1" reaches neither listener. Parse errors and
                    // exceptions from the listener are logged and passed to the error listener.
                    if (result.getResult().equals("1")) {
                        mOnCompleteResponseListener.OnCompleteResponse(result);
                    }
                } catch (Exception e) {
                    // "Unknown Error" stands in when the exception has no message.
                    String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                    Log.e(TAG, strError);
                    mOnErrorResponseListener.OnErrorResponse(strError);
                }
            }, error -> {
                // A 401 or 503 status is passed on as just the number, e.g. "401"; any other
                // failure as error.toString(), or "Unknown Error" when error is null.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                }
            });
        } catch ( Exception exMovieGet) {
            // Failures while starting the request reach the caller as an unchecked exception
            // carrying TAG as its message.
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
     * Listeners receive a MovieResult typed as Object and cast it back.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
