/*
 * POSTs the caller's parameters to the "vod_get_nominees_data_total" action and parses the JSON
 * reply with Gson into a MovieCateResult2. The method shares its name with MovieCateAPI's but uses
 * a different action and result type. The reply or the failure goes to two listeners that must be
 * registered before the response arrives. Neither callback checks those listeners for null.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.model.movie.MovieCateResult2;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieCateAPI2 extends RestAPINetworkBase {
    private final String TAG = MovieCateAPI2.class.getName();
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void getMovieCate(HashMap<String, String> hParams) {
        try {
            // hParams is passed through to doCallREST with no checks here.
            doCallREST(Request.Method.POST, "vod_get_nominees_data_total", hParams, null, response -> {
                try {
                    MovieCateResult2 result = mGSON.fromJson(response.toString(), MovieCateResult2.class);
                    // Only a result of "1" calls the complete listener; other values call no
                    // listener. Parse failures and exceptions from the listener are logged and
                    // passed to the error listener.
                    if (result.getResult().equals("1")) {
                        mOnCompleteResponseListener.OnCompleteResponse(result);
                    }
                } catch (Exception e) {
                    // Exceptions without a message are reported as "Unknown Error" rather than
                    // null.
                    String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                    Log.e(TAG, strError);
                    mOnErrorResponseListener.OnErrorResponse(strError);
                }
            }, error -> {
                // 401 and 503 become the plain number string, e.g. "503"; other failures use the
                // Volley error's toString, or "Unknown Error" if error is null.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                }
            });
        } catch ( Exception exMovieGet) {
            // An error while starting the call is wrapped in a RuntimeException with TAG as the
            // message and thrown to the caller.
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
     * The success path hands over a MovieCateResult2 typed as Object.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
