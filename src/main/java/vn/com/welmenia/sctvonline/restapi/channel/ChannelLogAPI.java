/*
 * Posts the "channel_log" action with caller-supplied params through the base class's doCallREST.
 * Both response callbacks have empty bodies, so the reply is not parsed and the call reports
 * nothing back to the caller. The listener setters only store the listeners passed to them.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ChannelLogAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = ChannelLogAPI.class.getName();

    /**
     * Action name passed to doCallREST.
     */
    private String mAction = "channel_log";

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    private Gson mGSON = new Gson();

    /**
     *  Call Rest API
     *  @param params
     */
    public void logChannel(HashMap<String, String> params) {
        try {
            // Params are sent unchanged as a POST, so the caller supplies every field the log
            // entry needs.
            doCallREST(Request.Method.POST, mAction, params, null,
                    //Success Listener
                    new Response.Listener<JSONObject>() {
                        // Empty body: the reply JSON is neither read nor forwarded.
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    },
                    //Error Listener
                    new Response.ErrorListener() {
                        // Empty body: a transport error, including 401 or 503, is not reported.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
        } catch (Exception ex) {
            // An exception from issuing the request is rethrown unchecked, with the class name as
            // the message.
            throw new RuntimeException(TAG, ex);
        }

    }

    /**
     * Interface Complete
     */
    public interface OnCompleteResponseListener {
        void OnCompleteResponse(Object value);
    }

    public void setCompleteResponseListener(OnCompleteResponseListener completeListener) {
        mOnCompleteResponseListener = completeListener;
    }

    /**
     * Interface Error
     */
    public interface OnErrorResponseListener {
        void OnErrorResponse(String value);
    }

    public void setErrorResponseListener(OnErrorResponseListener errorListener) {
        mOnErrorResponseListener = errorListener;
    }
}
