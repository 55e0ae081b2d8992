/*
 * Fetches the server's epoch time under the "get_epo_ti" action, with no parameter map, and turns
 * it into an encoded string. The time's text plus three random digits is passed through
 * Utilities.base64 and given to the complete listener as a String. Parse errors and HTTP failures
 * reach the error listener, but a failure while starting the request only reaches the log. Set
 * both listeners before calling getTime, because the callbacks read the fields when the reply
 * arrives.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.security.SecureRandom;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.EpochTimeResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class GetEpochTimeAPI extends RestAPINetworkBase {
    private final String                            TAG     = GetEpochTimeAPI.class.getName();
    private String                                  mAction = "get_epo_ti";
    private OnCompleteResponseListener              mOnCompleteResponseListener;
    private OnErrorResponseListener                 mOnErrorResponseListener;
    private Gson                                    mGSON   = new Gson();

    public void getTime() {
        try {
            // The first argument is 0 here, where the channel calls pass 1, and both the parameter
            // map and the next argument are null.
            doCallREST(0, mAction, null, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Malformed JSON throws here, and the catch below hands it to the error
                        // listener.
                        EpochTimeResult epochTimeResult = mGSON.fromJson(response.toString(),EpochTimeResult.class);

                        // Server time followed by three random digits, then Base64-encoded
                        SecureRandom random = new SecureRandom();
                        // Each nextInt(10) returns 0 to 9, so the three calls give 1000 possible
                        // digit combinations. A new SecureRandom is created for every reply.
                        int digit1 = random.nextInt(10);
                        int digit2 = random.nextInt(10);
                        int digit3 = random.nextInt(10);

                        String data = epochTimeResult.getData() + digit1 + digit2 + digit3;
                        // The listener gets the encoded string, not the EpochTimeResult. If no
                        // complete listener was set, the resulting exception is caught below and
                        // goes to the error listener.
                        mOnCompleteResponseListener.OnCompleteResponse(Utilities.base64(data));

                    } catch (Exception e) {
                        Log.e(TAG, (e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                        mOnErrorResponseListener.OnErrorResponse((e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Status 401 or 503 is passed as the bare number, e.g. "401". Otherwise the
                    // listener gets the VolleyError's text, or "Unknown Error" if it is null.
                    if ((getbHttpStatusCode() == 401) || (getbHttpStatusCode() == 503)) {
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse((error == null) ? "Unknown Error" : error.toString());
                    }
                }
            });
        } catch (Exception e) {
            // A failure while issuing the request is logged and swallowed: neither listener fires
            // and getTime returns normally.
            Log.e(TAG,"Error when call get_epo_ti api");
        }
    }

    /******************CALL BACK*****************************/
    public void setCompleteResponseListener(OnCompleteResponseListener _listener) {
        this.mOnCompleteResponseListener = _listener;
    }

    public void setErrorResponseListener(OnErrorResponseListener _listener) {
        this.mOnErrorResponseListener = _listener;
    }

    /**
     * Delivers the encoded String directly, while the channel listeners receive an Object.
     */
    public interface OnCompleteResponseListener {
        public void OnCompleteResponse(String time);
    }

    public interface OnErrorResponseListener {
        public void OnErrorResponse(String error);
    }
}
