/*
 * Fetches the favourite channel list by posting the "channel_favourite" action with
 * caller-supplied params. Gson maps the reply into a ChannelResult. Only a result of "1" reaches
 * the complete listener; any other result value is itself passed to the error listener as the
 * message. A transport error is reported as the bare status for 401 or 503, and as the error's
 * text otherwise. Both listeners must be set before the reply arrives.
 */
package vn.com.welmenia.sctvonline.restapi.channel;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.channel.ChannelResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ChannelFavouriteAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = ChannelFavouriteAPI.class.getName();

    /**
     * Action name passed to doCallREST.
     */
    private String mAction = "channel_favourite";

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    private Gson mGSON = new Gson();
    /**
     * Call Rest API
     *
     * @param params
     */
    public void getChannelFavoList(HashMap<String, String> params) {
        try {
            // Exceptions thrown while issuing the call are rethrown unchecked below; exceptions
            // inside the callbacks are handled within them.
            doCallREST(Request.Method.POST, mAction, params, null,
                    //Success Listener
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Failures while parsing are logged and passed to the error listener.
                            try {
                                //Convert to Model
                                ChannelResult channelFavouResult = mGSON.fromJson(response.toString(), ChannelResult.class);
                                // Any result other than "1" goes to the error listener. If getResult()
                                // returns null, the resulting exception is handled below.
                                if(channelFavouResult.getResult().equals("1")){
                                    // For example, a result of "1" passes the whole ChannelResult
                                    // here, list included.
                                    mOnCompleteResponseListener.OnCompleteResponse(channelFavouResult);
                                } else {
                                    // The message is the result value itself; for example, result
                                    // "0" reaches the error listener as the string "0".
                                    mOnErrorResponseListener.OnErrorResponse(channelFavouResult.getResult());
                                }
                            } catch (Exception e) {
                                // Fallback text when the exception carries no message.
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

                            // Status 401 or 503 is passed on as just the number, which callers
                            // compare as a string.
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

                            // Any other failure uses VolleyError.toString(), or the fallback text
                            // if the error is null.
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
        /**
         * Extends the base interface, so an implementation also fits wherever the base type is
         * expected.
         */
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
