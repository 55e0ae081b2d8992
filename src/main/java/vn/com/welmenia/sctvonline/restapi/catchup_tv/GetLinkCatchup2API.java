/*
 * Requests a catchup play link by posting the "play_catchup" action, then delivers the reply to
 * the complete listener after Gson maps it into a ChannelUrlResult. Both listeners must be set
 * before getChannelUrl's reply arrives. A parse or listener failure in the success callback is
 * logged and passed to the error listener. A transport error reaches the error listener as the
 * bare status for 401 or 503, or as the error text otherwise. The request itself is not wrapped,
 * so an exception from doCallREST propagates unchanged.
 */
package vn.com.welmenia.sctvonline.restapi.catchup_tv;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class GetLinkCatchup2API extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = GetLinkCatchup2API.class.getName();

    /**
     * Action name passed to doCallREST for each call.
     */
    private String mAction = "play_catchup";

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    private Gson mGSON = new Gson();

    /**
     * Call Rest API to get the catchup play link
     *
     * @param params
     */
    public void getChannelUrl(HashMap<String, String> params) {

        // There is no try/catch around this call, so any exception thrown by doCallREST reaches
        // the caller as is.
        doCallREST(Request.Method.POST, mAction, params, null,
                //Success Listener
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Failures while parsing or in the listener are logged and passed to the
                        // error listener.
                        try {
                            //Convert to Model
                            ChannelUrlResult channelUrlResult = mGSON.
                                    fromJson(response.toString(), ChannelUrlResult.class);
                            // Any reply Gson can map is treated as success; no result field is
                            // checked.
                            mOnCompleteResponseListener.OnCompleteResponse(channelUrlResult);

                        } catch (Exception e) {
                            // A null exception message, as many NullPointerExceptions have, is
                            // replaced by a fixed text.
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
                        // Wraps the whole error path, so an exception thrown by the error listener
                        // itself is logged rather than propagated out of the callback.
                        try {
                            // Status 401 or 503 is reported as just the number; for example, a 401
                            // reply gives the string "401".
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

                            String errorMessage = (error == null) ? "Unknown Error" : error.toString();
                            mOnErrorResponseListener.OnErrorResponse(errorMessage);
                        } catch (Exception ex) {
                            // The error listener is not called again here, because it may be what
                            // threw; the failure is only logged.
                            String errorMessage = (ex.getMessage() == null) ? "Unknown Error" : ex.getMessage();
                            Log.e(TAG, errorMessage);
                        }
                    }
                });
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
