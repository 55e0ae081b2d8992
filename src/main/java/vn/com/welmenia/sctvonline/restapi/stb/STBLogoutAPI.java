/*
 * Sends the caller's params under the action unpairing_member_id through doCallREST and answers
 * through two listeners. The reply is read into the same STBLoginResult type the pairing call uses
 * and handed to the complete listener. Parse failures and request failures both reach the error
 * listener as a String. Both listeners must be set before logout is called, because the callbacks
 * use them without a null check.
 */
package vn.com.welmenia.sctvonline.restapi.stb;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.stb.STBLoginResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class STBLogoutAPI extends RestAPINetworkBase {
    private final String TAG = STBLoginAPI.class.getName();
    private String mAction = "unpairing_member_id";
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    public void logout(HashMap<String, String> params) {
        try {
            doCallREST(1, mAction, params, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // If the body fails to parse, the failure is logged and passed to the
                        // error listener.
                        STBLoginResult mResult = mGSON.fromJson(response.toString(), STBLoginResult.class);
                        // If the complete listener throws, the catch below turns that into an
                        // error-listener call as well.
                        mOnCompleteResponseListener.OnCompleteResponse(mResult);

                    } catch (Exception ex) {
                        // A null exception message is replaced by the fixed text Unknown Error
                        // before logging and reporting.
                        String error = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                        Log.e(TAG, error);
                        mOnErrorResponseListener.OnErrorResponse(error);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A status code of 401 or 503 from the base class is reported as just its
                    // digits, e.g. "503". Any other failure passes the VolleyError's text, or
                    // Unknown Error when the error is null.
                    if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                        mOnErrorResponseListener.OnErrorResponse("" + getbHttpStatusCode());
                    } else {
                        String mError = error == null ? "Unknown Error" : error.toString();
                        mOnErrorResponseListener.OnErrorResponse(mError);
                    }
                }
            });
        } catch (Exception ex) {
            // Exceptions raised while starting the request are wrapped unchecked and propagate to
            // the caller of logout.
            throw new RuntimeException(TAG, ex);
        }
    }

    public void setCompleteResponseListener(OnCompleteResponseListener mOnCompleteResponseListener) {
        this.mOnCompleteResponseListener = mOnCompleteResponseListener;
    }

    public void setErrorResponseListener(OnErrorResponseListener mOnErrorResponseListener) {
        this.mOnErrorResponseListener = mOnErrorResponseListener;
    }

    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object response);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String error);
    }
}
