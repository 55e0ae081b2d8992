/*
 * Requests the channels related to a given one by sending the caller's parameters under the
 * "channel_get_related" action through doCallREST. The JSON reply is parsed with Gson into a
 * ChannelCateResult and passed to the complete listener. Both listeners are fields set through the
 * setters, and the callbacks read them only when the reply or failure arrives, so set both before
 * calling getChannelRelate.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelCateResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ChannelRelateAPI extends RestAPINetworkBase {
    private final String                            TAG                           = ChannelRelateAPI.class.getName();
    private String                                  mAction                       = "channel_get_related";
    private OnCompleteResponseListener              mOnCompleteResponseListener;
    private OnErrorResponseListener                 mOnErrorResponseListener;
    private Gson                                    mGSON                         = new Gson();

    public void getChannelRelate(HashMap<String, String> params) {
        try {
            doCallREST(1, mAction, params, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Gson fills a ChannelCateResult from the reply's text. Malformed JSON
                        // throws here and goes to the catch below.
                        ChannelCateResult _channelCateResult = mGSON.fromJson(response.toString(), ChannelCateResult.class);
                        // Only a result of "1" is delivered; any other value fires neither
                        // listener, and a null result throws and is passed to the error listener.
                        if (_channelCateResult.getResult().equals("1")){
                            // If no complete listener was set, this throws a NullPointerException,
                            // which the catch then hands to the error listener.
                            mOnCompleteResponseListener.OnCompleteResponse(_channelCateResult);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, (e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                        mOnErrorResponseListener.OnErrorResponse((e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Status 401 or 503 reaches the listener as the bare number, e.g. "401". Any
                    // other failure passes the VolleyError's text, or "Unknown Error" when it is
                    // null.
                    if ((getbHttpStatusCode() == 401) || (getbHttpStatusCode() == 503)) {
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse((error == null) ? "Unknown Error" : error.toString());
                    }
                }
            });
        } catch (Exception e) {
            // A failure while issuing the request is rethrown unchecked with the class name as
            // message, so it reaches the caller of getChannelRelate rather than any listener.
            throw new RuntimeException(TAG, e);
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
     * The setters accept only these nested types, so a listener must implement this interface and
     * not just the base one. The data passed is the ChannelCateResult typed as Object, so callers
     * cast it.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        public void OnCompleteResponse(Object data);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        public void OnErrorResponse(String error);
    }
}
