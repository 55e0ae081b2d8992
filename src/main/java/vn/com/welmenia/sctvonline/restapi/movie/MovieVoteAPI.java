/*
 * Sends a member's vote for a movie to the REST service under the action "vod_member_vote" and
 * reports the outcome through two listeners that are set beforehand. voteMovie forwards the
 * caller's map to the inherited doCallREST. The JSON reply is parsed by Gson into a
 * MovieVoteResult, and its result code decides which listener runs. Network failures arrive in the
 * second Volley callback and are reduced to a string for the error listener.
 */
package vn.com.welmenia.sctvonline.restapi.movie;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.movie.MovieVoteResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MovieVoteAPI extends RestAPINetworkBase {
    private final String TAG = MovieVoteAPI.class.getName();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;
    private String mAction = "vod_member_vote";
    private Gson mGSON;

    public MovieVoteAPI() {
        super();
        mGSON = new Gson();
    }
    public void setCompleteResponseListener(OnCompleteResponseListener onCompleteResponseListener){
        this.mOnCompleteResponseListener = onCompleteResponseListener;
    }
    public void setErrorResponseListener(OnErrorResponseListener onErrorResponseListener){
        this.mOnErrorResponseListener  = onErrorResponseListener;
    }
    /**
     * The params map is forwarded unchanged as the request's parameter map, and no second map is
     * sent.
     */
    public void voteMovie(final HashMap<String, String> params){
        // Exceptions thrown while the request is being started are wrapped in a RuntimeException
        // whose message is the class name, so the caller sees them at once. Failures after the
        // request is sent come only through the listeners.
        try {
            doCallREST(1, mAction, params, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        MovieVoteResult result =  mGSON.fromJson(response.toString(), MovieVoteResult.class);
                        // Only a result of "1" reaches the complete listener. Any other value
                        // goes to the error listener, and a null result throws and is logged and
                        // reported below.
                        if(result.getResult().equals("1")){
                            mOnCompleteResponseListener.OnCompleteResponse(result);
                        }else {
                            // The error listener receives the server's own code, for example "0".
                            // Callers can therefore tell it apart from the exception text sent by
                            // the catch below.
                            mOnErrorResponseListener.OnErrorResponse(result.getResult());
                        }
                    }catch (Exception ex){
                        // A null message becomes "Unknown Error", so the logged text and the
                        // listener argument are never null.
                        String tStr = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                        Log.e(MovieVoteAPI.this.TAG, tStr);
                        if (mOnErrorResponseListener != null) {
                            mOnErrorResponseListener.OnErrorResponse(tStr);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 401 and 503 are reported as the bare code, for example "401", and other
                    // failures as the Volley error text. This callback has no try, so the error
                    // listener must be set before voteMovie is called.
                    if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                        mOnErrorResponseListener.OnErrorResponse("" + getbHttpStatusCode());
                    }else {
                        mOnErrorResponseListener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                    }
                }
            });
        }catch (Exception ex){
            throw new RuntimeException(TAG, ex);
        }
    }
    /**
     * The complete callback receives the MovieVoteResult typed as Object.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        public void OnCompleteResponse(Object object);
    }
    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        public void OnErrorResponse(String message);
    }
}
