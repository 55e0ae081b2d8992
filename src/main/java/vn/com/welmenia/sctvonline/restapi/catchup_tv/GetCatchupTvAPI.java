/*
 * Fetches the catchup TV channel list by posting the "catchup_list_channel" action through the
 * base class's doCallREST, and hands the result to callbacks the caller supplies. The caller sets
 * both listeners and then calls getList. On success, Gson maps the reply JSON into a ChannelResult
 * and passes it to the complete listener. On a transport error, the error listener gets only the
 * status number as text for HTTP 401 or 503, and the error's string form otherwise.
 */
package vn.com.welmenia.sctvonline.restapi.catchup_tv;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class GetCatchupTvAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = GetCatchupTvAPI.class.getName();

    /**
     * Action name passed to doCallREST as the operation to call.
     */
    private String mAction = "catchup_list_channel";

    /**
     * Both listeners are called from the response callbacks with no null check, so both must be
     * set before getList's reply arrives.
     */
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    private Gson mGSON = new Gson();

    /**
     * Call Rest API to get list of Catchup TV
     *
     * @param params
     */
    public void getList(HashMap<String, String> params) {
        try {
            // Sent as a POST with params passed unchanged, so the caller supplies every request
            // field.
            doCallREST(Request.Method.POST, mAction,
                    params,
                    null,
                    //Success Listener
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Any failure while parsing or inside the listener is logged and
                            // passed to the error listener.
                            try {
                                //Convert to Model
                                ChannelResult channelResult = mGSON.fromJson(response.toString(), ChannelResult.class);
                                // No result code in the reply is checked here; any JSON that Gson
                                // can map counts as success.
                                mOnCompleteResponseListener.OnCompleteResponse(channelResult);

                            } catch (Exception e) {
                                // Exceptions such as NullPointerException can carry a null
                                // message, so a fixed text is used instead.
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

                            // Status 401 or 503 is reported as the bare number with no other
                            // detail; for example, 503 yields the string "503".
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

                            // Every other failure carries VolleyError.toString(); a null error
                            // gives the fixed fallback text.
                            String errorMessage = (error == null) ? "Unknown Error" : error.toString();
                            mOnErrorResponseListener.OnErrorResponse(errorMessage);
                        }
                    });
        } catch (Exception ex) {
            // Only exceptions thrown while issuing the call land here; they are rethrown
            // unchecked, with the class name as the message.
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
