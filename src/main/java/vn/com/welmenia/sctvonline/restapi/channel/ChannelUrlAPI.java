/*
 * Asks for a channel's playback data under the "channel_play" action, parses the JSON reply with
 * Gson into a ChannelUrlResult and passes it to the complete listener whatever its result field
 * holds. Failures in the success path are only logged. HTTP errors go to the error listener. Both
 * listeners are fields read inside the callbacks, so set them before calling getChannelUrl.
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

public class ChannelUrlAPI extends RestAPINetworkBase {
    private final String                            TAG                  = ChannelUrlAPI.class.getName();
    private String                                  mAction              = "channel_play";
    private OnCompleteResponseListener              mOnCompleteResponseListener;
    private OnErrorResponseListener                 mOnErrorResponseListener;
    private Gson                                    mGSON                 = new Gson();

    public void getChannelUrl(HashMap<String, String> params) {
        // There is no surrounding try here, so an exception from issuing the request reaches the
        // caller unwrapped.
        doCallREST(1, mAction, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    ChannelUrlResult channelUrlResult = mGSON.fromJson(response.toString(), ChannelUrlResult.class);

                    // The result field is not checked, so a reply reporting failure is still
                    // delivered as a success.
                    mOnCompleteResponseListener.OnCompleteResponse(channelUrlResult);
                } catch (Exception e) {
                    // Parse failures, and failures inside the complete listener, are only logged.
                    // The error listener is never told, so the caller hears nothing.
                    Log.e(TAG, (e.getMessage() == null) ? "Unknown Error" : e.getMessage());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This try means a missing or throwing error listener is logged instead of
                // escaping the Volley callback.
                try {
                    if ((getbHttpStatusCode() == 401) || (getbHttpStatusCode() == 503)) {
                        // Status 401 or 503 is sent as the bare number, e.g. "401". Anything else
                        // sends the VolleyError's text, or "Unknown Error" if it is null.
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse((error == null) ? "Unknown Error" : error.toString());
                    }
                } catch (Exception e) {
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
     * Neither interface extends the base listeners, so these are separate types from the base
     * listener interfaces.
     */
    public interface OnCompleteResponseListener {
        public void OnCompleteResponse(Object data);
    }

    public interface OnErrorResponseListener {
        public void OnErrorResponse(String error);
    }
}
