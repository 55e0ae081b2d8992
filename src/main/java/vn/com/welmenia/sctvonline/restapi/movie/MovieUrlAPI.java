/*
 * Requests a movie play URL from the REST service and hands the parsed result to listeners the
 * caller sets. getMovieUrl passes the caller's parameter map with the fixed action
 * "vod_charge_play" to the inherited doCallREST. On success the JSON body is turned back into text
 * and parsed by Gson into a MovieUrlResult for the complete listener. A Volley failure or a parse
 * failure goes to the error listener as a string. Listeners live in fields, so set them before
 * calling, because each response reads whichever listeners are set when it arrives.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.movie.MovieUrlResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieUrlAPI extends RestAPINetworkBase {
    private final String TAG = MovieUrlAPI.class.getName();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;
    /**
     * Action name sent with every request from this object; nothing in the class changes it.
     */
    private String mAction = "vod_charge_play";
    /**
     * Built once in the constructor and reused to parse every response this object receives.
     */
    private Gson mGSON;

    public MovieUrlAPI() {
        super();
        mGSON = new Gson();
    }
    /**
     * The map is forwarded as given, with null in the second map position. The call returns before
     * the reply arrives, so results come only through the listeners.
     */
    public void getMovieUrl(HashMap<String, String> params){

        doCallREST(1, mAction, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("sproat", response.toString());
                try {
                    // A parse failure or an unset complete listener ends in the catch below, is
                    // logged and is passed to the error listener when one is set.
                    MovieUrlResult result =  mGSON.fromJson(response.toString(), MovieUrlResult.class);
                    mOnCompleteResponseListener.OnCompleteResponse(result);
                }catch (Exception ex){
                    // A null exception message is replaced, so neither the log nor the listener
                    // receives null.
                    String tStr = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                    Log.e(MovieUrlAPI.this.TAG, tStr);
                    if (mOnErrorResponseListener != null) {
                        mOnErrorResponseListener.OnErrorResponse(tStr);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // For status 401 or 503 the listener gets only the code as text, for example
                    // "503". Any other failure gets the Volley error's toString, or "Unknown
                    // Error" when error is null.
                    if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                        mOnErrorResponseListener.OnErrorResponse("" + getbHttpStatusCode());
                    }else {
                        mOnErrorResponseListener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                    }
                }catch (Exception ex){
                    // Because of this try, a failure inside the error listener, including an unset
                    // one, is only logged and is not thrown back into Volley.
                    String tStr = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                    Log.e(MovieUrlAPI.this.TAG, tStr);
                }
            }
        });
    }

    /**
     * The complete callback receives the MovieUrlResult typed as Object, so callers cast it.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        public void OnCompleteResponse(Object object);
    }
    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        public void OnErrorResponse(String message);
    }

    public void setCompleteResponseListener(OnCompleteResponseListener onCompleteResponseListener){
        this.mOnCompleteResponseListener = onCompleteResponseListener;
    }
    public void setErrorResponseListener(OnErrorResponseListener onErrorResponseListener){
        this.mOnErrorResponseListener = onErrorResponseListener;
    }
}
