/*
 * Fetches the report message list with a GET to "get_report_msg_list" and delivers it through two
 * caller-set listeners. doCallREST from RestAPINetworkBase runs the request with no parameters or
 * headers. The response is parsed by Gson into GetErrorResult and passed on only when its result
 * is "1". Parse failures, listener failures and network errors become text for the error listener,
 * and exceptions thrown by the doCallREST call itself are rethrown unchecked.
 */
package vn.com.welmenia.sctvonline.restapi.report_error;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.report_error.GetErrorResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class GetErrorAPI extends RestAPINetworkBase {
    /**
     * Used both as the log tag and as the message of the wrapping RuntimeException.
     */
    private final String TAG = GetErrorAPI.class.getName();
    private GetErrorAPI.OnCompleteResponseListener mOnCompleteResponseListener;
    private GetErrorAPI.OnErrorResponseListener mOnErrorResponseListener;
    private Gson mGSON = new Gson();

    // REST Action
    private String mAction = "get_report_msg_list";

    public GetErrorAPI() {
    }

    public void getErrorList() {
        try {
            // GET with null parameters and null headers: the action name alone identifies the
            // request.
            this.doCallREST(Request.Method.GET,
                    mAction,
                    null, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                GetErrorResult msgErrorList = mGSON.fromJson(response.toString(), GetErrorResult.class);
                                // Only a result of "1" reaches the complete listener. Any other
                                // value calls neither listener, and a null result throws and is
                                // logged and passed to the error listener below.
                                if (msgErrorList.getResult().equals("1")) {
                                    mOnCompleteResponseListener.OnCompleteResponse(msgErrorList);
                                }
                            } catch (Exception ex) {
                                // Falls back to "Unknown Error" when the exception has no message.
                                // The message is then passed to the error listener.
                                String errorMessage = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                                Log.e(TAG, errorMessage);
                                mOnErrorResponseListener.OnErrorResponse(errorMessage);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A 401 or 503 status held by the base class is reported as its
                            // number, e.g. "401". Any other failure is reported as the VolleyError
                            // text, or "Unknown Error" for null.
                            if (getbHttpStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                    getbHttpStatusCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                                mOnErrorResponseListener.OnErrorResponse(
                                        getbHttpStatusCode() + ""
                                );
                            } else {
                                mOnErrorResponseListener.OnErrorResponse(
                                        error == null ? "Unknown Error" : error.toString()
                                );
                            }
                        }
                    });


        } catch (Exception ex) {
            // Only exceptions from the doCallREST call itself arrive here; failures inside the
            // callbacks are handled within the listeners above.
            throw new RuntimeException(TAG, ex);
        }
    }

    /**
     * One slot per instance, read when the response arrives, so set it before calling
     * getErrorList.
     */
    public void setCompleteResponseListener(GetErrorAPI.OnCompleteResponseListener completeResponseListener) {
        this.mOnCompleteResponseListener = completeResponseListener;
    }

    public void setErrorResponseListener(GetErrorAPI.OnErrorResponseListener errorResponseListener) {
        this.mOnErrorResponseListener = errorResponseListener;
    }

    /**
     * Extends the base listener type, so an instance also counts as a
     * RestAPINetworkBase.OnCompleteResponseListener.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object status);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String errorMessage);
    }
}
