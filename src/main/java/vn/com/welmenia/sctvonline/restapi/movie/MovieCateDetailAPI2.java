/*
 * POSTs the caller's parameters to the "vod_get_data_by_category_v2" action and parses the JSON
 * reply with Gson into a MovieCateDetailResult2. A reply with result "1" goes to the complete
 * listener. Every other outcome ends at the error listener as a string, which may be a server
 * result code, an exception message or an HTTP status number. Both listeners must be registered
 * before getMovieList's response arrives.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.HashMap;

import vn.com.welmenia.sctvonline.model.movie.MovieCateDetailResult2;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieCateDetailAPI2 extends RestAPINetworkBase {
    private final String TAG = MovieCateDetailAPI2.class.getName();
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void getMovieList(HashMap<String, String> hParams) {
        try {
            // hParams is handed to doCallREST without checks here.
            doCallREST(Request.Method.POST, "vod_get_data_by_category_v2", hParams, null, response -> {
                try {
                    MovieCateDetailResult2 result = mGSON.fromJson(response.toString(), MovieCateDetailResult2.class);
                    // Only a result of "1" is delivered. Any other value, a parse failure or an
                    // exception from the listener is reported to the error listener.
                    if (result.getResult().equals("1")) {
                        mOnCompleteResponseListener.OnCompleteResponse(result);
                    } else {
                        // The raw result code is sent as the error text; for a reply with result
                        // "0" the error listener receives "0".
                        mOnErrorResponseListener.OnErrorResponse(result.getResult());
                    }
                } catch (Exception e) {
                    // A messageless exception is reported as "Unknown Error".
                    String strError = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                    Log.e(TAG, strError);
                    mOnErrorResponseListener.OnErrorResponse(strError);
                }
            }, error -> {
                // 401 and 503 are reported as the bare number, e.g. "503"; other failures as the
                // Volley error's toString, or "Unknown Error" for a null error.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                }
            });
        } catch ( Exception exMovieGet) {
            // Start-up failures are rethrown unchecked with TAG as the message.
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
     * The delivered Object is a MovieCateDetailResult2.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
