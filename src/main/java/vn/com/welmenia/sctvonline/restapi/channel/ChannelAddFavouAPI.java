/*
 * Sends the "channel_add_favourite" action with caller-supplied params and reports the outcome
 * through two listeners. Gson maps the reply into a ChannelUrlResult. A result of "1" goes to the
 * complete listener, and any other result sends the raw reply text to the error listener. A
 * transport error gives the bare status for 401 or 503, and the error's text otherwise. Both
 * listener types extend the base class's interfaces, and both must be set before the reply
 * arrives.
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
import vn.com.welmenia.sctvonline.restapi.movie.MovieAddFavouAPI;

public class ChannelAddFavouAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = ChannelAddFavouAPI.class.getName();

    /**
     * Action name passed to doCallREST.
     */
    private String mAction = "channel_add_favourite";

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    private Gson mGSON = new Gson();

    /**
     * Call Rest API
     *
     * @param params
     */
    public void addChannelFavourite(HashMap<String, String> params) {
        try {
            // Params are sent unchanged as a POST, so the caller supplies every field the action
            // needs.
            doCallREST(Request.Method.POST, mAction, params, null,
                    //Success Listener
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A parse failure or a throwing listener is logged and passed to
                            // the error listener.
                            try {
                                //Convert to Model
                                ChannelUrlResult addFavouResult = mGSON.fromJson(response.toString(), ChannelUrlResult.class);
                                // Any other result is passed to the error listener with the
                                // raw reply.
                                if(addFavouResult.getResult().equals("1")){
                                    // For example, a reply whose result is "1" arrives here as the
                                    // whole mapped object, while "0" goes to the else branch.
                                    mOnCompleteResponseListener.OnCompleteResponse(addFavouResult);
                                } else {
                                    // Passing response.toString() gives the caller the full reply
                                    // JSON rather than a fixed text.
                                    mOnErrorResponseListener.OnErrorResponse(response.toString());
                                }
                            } catch (Exception e) {
                                // A reply with no result makes equals throw a
                                // NullPointerException, whose message may be null; hence the
                                // fallback text.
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

                            // A 503 status becomes the string "503" with no further detail.
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                                return;
                            }

                            String errorMessage = (error == null) ? "Unknown Error" : error.toString();
                            mOnErrorResponseListener.OnErrorResponse(errorMessage);
                        }
                    });
        } catch (Exception ex) {
            // Only failures thrown while issuing the request land here; they are rethrown
            // unchecked, with the class name as the message.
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
        /**
         * Declared with the same String parameter that the error callbacks pass: either a status
         * number, the raw reply, or an error text.
         */
        void OnErrorResponse(String value);
    }

    public void setErrorResponseListener(OnErrorResponseListener errorListener) {
        mOnErrorResponseListener = errorListener;
    }
}
