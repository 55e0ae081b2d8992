/*
 * Wraps two channel list requests that share one pair of listeners. getChannelList posts
 * "channel_get_data" with the caller's params, maps the reply to a ChannelCateResult, and forwards
 * it only when its result is "1". getChannelListAll builds its own params from a product id, posts
 * "channel_get_all_data", and forwards the mapped ChannelResult with no result check. The same
 * complete listener receives both reply types, so a caller that issues both calls on one instance
 * must tell them apart by type. Transport errors are reported the same way in both: the bare
 * status for 401 or 503, and the error text otherwise.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelCateResult;
import vn.com.welmenia.sctvonline.model.channel.ChannelResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ChannelAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = ChannelAPI.class.getName();
    /**
     * Used by getChannelList only; getChannelListAll names its action inline.
     */
    private String mAction = "channel_get_data";

    /**
     * Shared by both request methods. It is stored as a raw type, so the listener's type parameter
     * is not enforced when it is called.
     */
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    /**
     * One Gson instance maps the replies of both requests.
     */
    private Gson mGSON = new Gson();
    /**
     * Call Rest API
     *
     * @param params
     */
    public void getChannelList(HashMap<String, String> params) {
        try {
            // An exception thrown while issuing the request is rethrown unchecked below;
            // exceptions inside the callbacks are handled within them.
            doCallREST(Request.Method.POST, mAction, params, null,
                    //Success Listener
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                //Convert to Model
                                ChannelCateResult channelCateResult = mGSON.fromJson(response.toString(), ChannelCateResult.class);
                                // Only a result of "1" reaches the complete listener; any other
                                // value goes to the error listener. If getResult() returns null,
                                // equals throws and the failure is logged and reported.
                                if(channelCateResult.getResult().equals("1")){
                                    mOnCompleteResponseListener.OnCompleteResponse(channelCateResult);
                                } else {
                                    // The server's result value is not passed on; the caller sees
                                    // only this fixed text.
                                    mOnErrorResponseListener.OnErrorResponse("Unknown Error");
                                }

                            } catch (Exception e) {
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

                            // Status 401 or 503 gives just the number, for example "401"; any
                            // other failure falls through to the error text below.
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

                            // A null error yields the fixed fallback text.
                            String errorMessage = (error == null) ? "Unknown Error" : error.toString();
                            mOnErrorResponseListener.OnErrorResponse(errorMessage);
                        }
                    });
        } catch (Exception ex) {
            throw new RuntimeException(TAG, ex);
        }
    }

    /**
     * Call Rest API to get all channels of a product
     *
     * @param product_id
     */
    public void getChannelListAll(String product_id) {
        try {
            // A new map per call holds only product_id, so callers cannot add other fields.
            // HashMap accepts a null id, so none is rejected here.
            HashMap<String, String> params = new HashMap<>();
            params.put("product_id", product_id);

            doCallREST(Request.Method.POST, "channel_get_all_data",
                    params,
                    null,
                    //Success Listener
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                //Convert to Model
                                ChannelResult channelResult = mGSON.fromJson(response.toString(), ChannelResult.class);
                                // Unlike getChannelList, no result field is checked; any reply
                                // Gson can map is delivered.
                                mOnCompleteResponseListener.OnCompleteResponse(channelResult);

                            } catch (Exception e) {
                                // Falls back to a fixed text when the exception has no message.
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

                            // Same status handling as getChannelList: for example, 503 is passed
                            // on as "503".
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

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
    public interface OnCompleteResponseListener<T> {
        /**
         * T stands for the reply type. Because the field and setter use the raw type, nothing ties
         * T to ChannelCateResult or ChannelResult, and a mismatch fails only inside the listener.
         */
        void OnCompleteResponse(T value);
    }

    /**
     * Replaces any earlier listener; whichever listener is set when a reply arrives receives it.
     */
    public void setCompleteResponseListener(OnCompleteResponseListener completeListener) {
        mOnCompleteResponseListener = completeListener;
    }

    /**
     * Interface Error
     */
    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        /**
         * Extending the base interface lets an instance be passed wherever
         * RestAPINetworkBase.OnErrorResponseListener is expected.
         */
        void OnErrorResponse(String value);
    }

    public void setErrorResponseListener(OnErrorResponseListener errorListener) {
        mOnErrorResponseListener = errorListener;
    }
}
