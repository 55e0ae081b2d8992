/*
 * Requests the "channel_get_date_now" action for one channel id, placing it in a params map this
 * method builds. Gson maps the reply into a ChannelDateNowResult, and the complete listener
 * receives it only when its result equals "1". Any other result produces no callback, so neither
 * listener fires in that case. A transport error is reported as the bare status for 401 or 503,
 * and as the error text otherwise. Set both listeners before the reply arrives.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelDateNowResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ChannelGetDateNowAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = ChannelGetDateNowAPI.class.getName();

    /**
     * Action name passed to doCallREST.
     */
    private String mAction = "channel_get_date_now";

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    private Gson mGSON = new Gson();

    /**
     * Call Rest API
     *
     * @param channelId
     */
    public void getChannelDateNow(String channelId) {
        try {
            // A new map per call holds only channel_id, so callers cannot add other fields.
            HashMap<String, String> params = new HashMap<>();
            params.put("channel_id", channelId);

            // An exception raised while issuing the request is rethrown unchecked, with the class
            // name as the message.
            doCallREST(Request.Method.POST, mAction, params, null,
                    //Success Listener
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A parse failure or a throwing listener is logged and passed to the
                            // error listener.
                            try {
                                //Convert to Model
                                ChannelDateNowResult dateNowResult = mGSON.fromJson(response.toString(), ChannelDateNowResult.class);
                                // A missing result throws a NullPointerException here, which the
                                // catch below reports as an error.
                                if(dateNowResult.getResult().equals("1")){
                                    // Only result "1" reaches the listener; a value such as "0"
                                    // falls through with neither listener called.
                                    mOnCompleteResponseListener.OnCompleteResponse(dateNowResult);
                                }
                            } catch (Exception e) {
                                // Fallback text when the exception has no message.
                                String errorMessage = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                                Log.e(TAG, errorMessage);
                                mOnErrorResponseListener.OnErrorResponse(errorMessage);
                            }
                        }
                    },
                    //Error Listener
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Status 401 or 503 is reported as the bare number, for example "401".
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

                            // Other failures carry the error's text, or the fallback if the error
                            // is null.
                            String errorMessage = (error == null) ? "Unknown Error" : error.toString();
                            mOnErrorResponseListener.OnErrorResponse(errorMessage);
                        }
                    });
        } catch (Exception ex) {
            throw new RuntimeException(TAG, ex);
        }
    }

    /**
     * Interface Complete
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object value);
    }

    public void setCompleteResponseListener(OnCompleteResponseListener completeListener) {
        mOnCompleteResponseListener = completeListener;
    }

    /**
     * Interface Error
     */
    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String value);
    }

    public void setErrorResponseListener(OnErrorResponseListener errorListener) {
        mOnErrorResponseListener = errorListener;
    }
}
