/*
 * Fetches a catchup link by posting the "catchup_get_link" action and passes the reply to the
 * complete listener after Gson maps it into a ChannelUrlResult. Set both listeners before calling
 * getChannelUrl. On the success path, a parse or listener failure is only logged, so in that case
 * the caller gets no callback at all. A transport error reaches the error listener as the status
 * number for 401 or 503, and as the error's text otherwise. Failures inside that error path are
 * logged.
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

public class GetLinkCatchupAPI extends RestAPINetworkBase {
    //Create Tag
    private final String TAG = GetLinkCatchupAPI.class.getName();

    /**
     * Action name passed to doCallREST.
     */
    private String mAction = "catchup_get_link";

    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    private Gson mGSON = new Gson();

    /**
     * Call Rest API to get the catchup link
     *
     * @param params
     */
    public void getChannelUrl(HashMap<String, String> params) {

        // There is no try/catch around the call, so an exception from doCallREST goes straight to
        // the caller.
        doCallREST(Request.Method.POST, mAction, params, null,
                //Success Listener
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            //Convert to Model
                            ChannelUrlResult urlResult = mGSON.
                                    fromJson(response.toString(), ChannelUrlResult.class);
                            // No result code is checked; any JSON Gson can map counts as success.
                            mOnCompleteResponseListener.OnCompleteResponse(urlResult);

                        } catch (Exception e) {
                            // The error listener is not called from here, so after a parse failure
                            // neither listener fires.
                            String errorMessage = (e.getMessage() == null) ? "Unknown Error" : e.getMessage();
                            Log.e(TAG, errorMessage);
                        }
                    }
                },
                //Error Listener
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Catches anything the error listener throws, so it is logged rather than
                        // propagated.
                        try {

                            // For example, a 503 reply gives the listener the string "503" and
                            // nothing else.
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
