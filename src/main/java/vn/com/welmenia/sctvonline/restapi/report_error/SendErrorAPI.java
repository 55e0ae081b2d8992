/*
 * Posts a caller-built map to the "send_report_log" action and reports the reply through two
 * caller-set listeners. doCallREST from RestAPINetworkBase runs the request. The JSON reply is
 * parsed by Gson into SendErrorResult and handed to the complete listener, while network failures
 * and parse failures reach the error listener as text. Exceptions thrown by the doCallREST call
 * itself are rethrown unchecked.
 */
package vn.com.welmenia.sctvonline.restapi.report_error;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.report_error.SendErrorResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class SendErrorAPI extends RestAPINetworkBase {
    /**
     * Serves as the log tag and as the message of the wrapping RuntimeException.
     */
    private final String TAG = SendErrorAPI.class.getName();
    private SendErrorAPI.OnCompleteResponseListener mOnCompleteResponseListener;
    private SendErrorAPI.OnErrorResponseListener mOnErrorResponseListener;
    private Gson mGSON = new Gson();

    // REST Action
    private String mAction = "send_report_log";

    public SendErrorAPI() {
    }

    /**
     * The map becomes the request parameters as given, with no headers.
     */
    public void sendError(HashMap<String, String> enMessage) {
        try {
            this.doCallREST(Request.Method.POST,
                    mAction,
                    enMessage, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Declared outside the try and left null until parsing succeeds. This
                            // lets the catch tell a parse failure (still null) from a failure
                            // inside the complete listener (already set).
                            SendErrorResult msgErrorList = null;
                            try {
                                msgErrorList = mGSON.fromJson(response.toString(), SendErrorResult.class);
                                mOnCompleteResponseListener.OnCompleteResponse(msgErrorList);
                            } catch (Exception ex) {
                                // Parse failures and an unset complete listener end here. They are
                                // logged, with "Unknown Error" when the exception has no message,
                                // and only a parse failure is passed to the error listener.
                                String errorMessage = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                                Log.e(TAG, errorMessage);
                                if (msgErrorList == null) {
                                    mOnErrorResponseListener.OnErrorResponse(errorMessage);
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A 401 or 503 status held by the base class is passed as its number,
                            // e.g. "503". Other failures pass the VolleyError text, or "Unknown
                            // Error" if it is null.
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
                    }
            );
        } catch (Exception ex) {
            // Reached only by exceptions from the doCallREST call itself; the cause is kept.
            throw new RuntimeException(TAG, ex);
        }
    }

    /**
     * Stored in one field read when the reply arrives, so set it before sendError.
     */
    public void setCompleteResponseListener(SendErrorAPI.OnCompleteResponseListener completeResponseListener) {
        this.mOnCompleteResponseListener = completeResponseListener;
    }

    public void setErrorResponseListener(SendErrorAPI.OnErrorResponseListener errorResponseListener) {
        this.mOnErrorResponseListener = errorResponseListener;
    }

    /**
     * Also a RestAPINetworkBase.OnCompleteResponseListener by extension; status arrives as a
     * SendErrorResult.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object status);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String errorMessage);
    }
}
