/*
 * Requests playback data under the "channel_play_secure" action, parses the JSON reply into a
 * ChannelUrlResult with Gson and hands it to the complete listener without checking its result
 * field. Every reply is first written to the debug log. Both listeners are fields set through the
 * setters and must be in place before getChannelUrl, since the callbacks read them when the reply
 * arrives.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ChannelUrlSecureAPI extends RestAPINetworkBase {
    private final String                            TAG                   = ChannelUrlSecureAPI.class.getName();
    private String                                  mAction               = "channel_play_secure";
    private OnCompleteResponseListener              mOnCompleteResponseListener;
    private OnErrorResponseListener                 mOnErrorResponseListener;
    private Gson                                    mGSON                 = new Gson();

    public void getChannelUrl(HashMap<String, String> params) {
        // No try surrounds the request, so an exception while issuing it reaches the caller
        // unwrapped.
        doCallREST(1, mAction, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("sections",response.toString());
                // Declared before the try so the catch can tell a parse failure, where it is still
                // null, from a failure after parsing.
                ChannelUrlResult channelUrlResult = null;
                try {
                    channelUrlResult = mGSON.fromJson(response.toString(), ChannelUrlResult.class);
                    mOnCompleteResponseListener.OnCompleteResponse(channelUrlResult);
                } catch (RuntimeException e) {
                    Log.d("unknown1",e.toString());
                    Log.e(TAG, (e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                    // Only a reply that did not parse goes to the error listener; a failure
                    // inside the complete listener is only logged.
                    if (channelUrlResult == null) {
                        mOnErrorResponseListener.OnErrorResponse((e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Status 401 or 503 reaches the listener as the bare number, e.g. "503". Other
                    // failures pass the VolleyError's text, or "Unknown Error" when it is null.
                    if ((getbHttpStatusCode() == 401) || (getbHttpStatusCode() == 503)) {
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse((error == null) ? "Unknown Error" : error.toString());
                    }
                } catch (Exception e) {
                    Log.d("unknown2",e.toString());
                    Log.e(TAG, (e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                }
            }
        });
    }

    /******************CALL BACK*****************************/
    public void setCompleteResponseListener(OnCompleteResponseListener _listener) {
        this.mOnCompleteResponseListener = _listener;
    }

    public void setErrorResponseListener(OnErrorResponseListener _listener) {
        this.mOnErrorResponseListener = _listener;
    }

    /**
     * Only the error listener extends the base interface. The complete listener receives the
     * ChannelUrlResult typed as Object.
     */
    public interface OnCompleteResponseListener {
        public void OnCompleteResponse(Object data);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        public void OnErrorResponse(String error);
    }
}
