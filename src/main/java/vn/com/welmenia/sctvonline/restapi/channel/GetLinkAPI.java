/*
 * Unlike the other APIs, this class keeps its own listener pair and its own Gson instead of the
 * inherited b* ones. Callers must register through setCompleteResponseListener and
 * setErrorResponseListener before calling getChannelUrl. The callbacks read those fields when the
 * reply arrives, not when the call is made. GetLink4API reuses all of this and changes only
 * mAction.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelUrlResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Posts "channel_get_link" (the channel link used when playback is retried) and delivers a
 * ChannelUrlResult whose data[0] carries RESULT_URL and TOKEN. The reply is passed on as it is; the
 * caller checks its result.
 */
public class GetLinkAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = GetLinkAPI.class.getName();

    /**
     * Protected so that a subclass constructor can swap the action name. It is read each time
     * getChannelUrl runs.
     */
    protected String mAction = "channel_get_link";

    /**
     * Not null-checked before use here: if this listener is unset, the NullPointerException is
     * caught below and goes to the error listener, if one is set.
     */
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    /**
     * A separate instance from the inherited bGSON, used only for ChannelUrlResult.
     */
    private Gson mGSON = new Gson();

    /**
     * Call Rest API to get the channel play link
     *
     * @param params channel_id, member_id, device_id, product_id, cate_id, manufacturer_id,
     *               device_type and server_time
     */
    public void getChannelUrl(HashMap<String, String> params) {
        // The params map is passed on to doCallREST unchanged.
        doCallREST(Request.Method.POST, mAction, params, null,
                //Success Listener
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            //Convert to Model
                            ChannelUrlResult channelUrlResult = mGSON.
                                    fromJson(response.toString(), ChannelUrlResult.class);
                            // The result is handed over without any check of its result code.
                            mOnCompleteResponseListener.OnCompleteResponse(channelUrlResult);
                        } catch (Exception e) {
                            String errorMessage = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                            Log.e(TAG, errorMessage);
                            // A missing error listener means a parse failure is only logged.
                            if (mOnErrorResponseListener != null) {
                                mOnErrorResponseListener.OnErrorResponse(errorMessage);
                            }
                        }
                    }
                },
                //Error Listener
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // 401 and 503 are sent as the bare code, e.g. "503". The return keeps
                            // the generic message from also being sent.
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

                            String errorMessage = (error == null) ? "Unknown Error" : error.toString();
                            mOnErrorResponseListener.OnErrorResponse(errorMessage);
                        } catch (Exception ex) {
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
        /**
         * At runtime the value is a ChannelUrlResult, which the receiver must cast.
         */
        void OnCompleteResponse(Object value);
    }

    public void setCompleteResponseListener(OnCompleteResponseListener completeListener) {
        mOnCompleteResponseListener = completeListener;
    }

    /**
     * Interface Error
     */
    public interface OnErrorResponseListener {
        /**
         * The value is a status code ("401"/"503"), Volley's error text, or an exception message.
         */
        void OnErrorResponse(String value);
    }

    public void setErrorResponseListener(OnErrorResponseListener errorListener) {
        mOnErrorResponseListener = errorListener;
    }

}
