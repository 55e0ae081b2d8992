/*
 * Fetches a channel's schedule: the caller's parameters go out under the "channel_schedule" action
 * via doCallREST, and the JSON reply is parsed with Gson into a ChannelScheduleResult. That result
 * reaches the complete listener only when its result field equals "1". Both listeners are fields
 * read inside the callbacks, so set them through the setters before calling getChannelSchedule.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelScheduleResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ChannelScheduleAPI extends RestAPINetworkBase {
    private final String                            TAG            = ChannelScheduleAPI.class.getName();
    private String                                  mAction        = "channel_schedule";
    private OnCompleteResponseListener              mOnCompleteResponseListener;
    private OnErrorResponseListener                 mOnErrorResponseListener;
    private Gson                                    mGSON          = new Gson();

    public void getChannelSchedule(HashMap<String, String> params) {
        try {
            doCallREST(1, mAction, params, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Malformed JSON throws here and is caught below.
                        ChannelScheduleResult channelScheduleResult = mGSON.fromJson(response.toString(),
                                ChannelScheduleResult.class);
                        // A result other than "1" is dropped, so neither listener fires. A missing
                        // result field throws a NullPointerException, which reaches the error
                        // listener.
                        if (channelScheduleResult.getResult().equals("1")) {
                            mOnCompleteResponseListener.OnCompleteResponse(channelScheduleResult);
                        }
                    } catch (Exception e) {
                        // Parse errors and exceptions thrown by the complete listener both end
                        // here, are logged and are passed to the error listener.
                        Log.e(TAG, (e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                        mOnErrorResponseListener.OnErrorResponse((e.getMessage() == null) ? "Unknown Error" : e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Status 401 or 503 is passed as the bare number, e.g. "503". Otherwise the
                    // listener gets the VolleyError's text, or "Unknown Error" if it is null.
                    if ((getbHttpStatusCode() == 401) || (getbHttpStatusCode() == 503)) {
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse((error == null) ? "Unknown Error" : error.toString());
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while issuing the request are wrapped unchecked with the class
            // name as message and reach the caller, not the listeners.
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
     * Receives the ChannelScheduleResult typed as Object, so listeners must cast it.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        public void OnCompleteResponse(Object data);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        public void OnErrorResponse(String error);
    }
}
