/*
 * Posts a caller-built map of fields to the "error_insert_log" action and ignores the outcome.
 * Both Volley callbacks are empty, so neither the stored listeners nor the caller hear of success
 * or failure.
 */
package vn.com.welmenia.sctvonline.restapi.report_error;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ErrorReportAPI extends RestAPINetworkBase {
    /**
     * Full class name, used as the message of the wrapping RuntimeException.
     */
    private final String TAG = ErrorReportAPI.class.getName();
    private ErrorReportAPI.OnCompleteResponseListener mOnCompleteResponseListener;
    private ErrorReportAPI.OnErrorResponseListener mOnErrorResponseListener;

    // REST Action
    private String mAction = "error_insert_log";

    public ErrorReportAPI() {
    }

    /**
     * The map is sent as the request parameters unchanged, with no headers.
     */
    public void reportError(HashMap<String, String> message) {
        try {
            this.doCallREST(Request.Method.POST,
                    mAction,
                    message, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );
        } catch (Exception ex) {
            // Only exceptions thrown by the doCallREST call itself reach here. They are rethrown
            // unchecked with the class name as message and the cause kept.
            throw new RuntimeException(TAG, ex);
        }
    }

    public void setCompleteResponseListener(ErrorReportAPI.OnCompleteResponseListener completeResponseListener) {
        this.mOnCompleteResponseListener = completeResponseListener;
    }

    public void setErrorResponseListener(ErrorReportAPI.OnErrorResponseListener errorResponseListener) {
        this.mOnErrorResponseListener = errorResponseListener;
    }

    public interface OnCompleteResponseListener {
        void OnCompleteResponse(Object status);
    }

    public interface OnErrorResponseListener {
        void OnErrorResponse(String errorMessage);
    }
}
