/*
 * Fetches the privacy policy with a GET on the action held in mAction, with no parameters, and
 * routes the outcome to one of two listeners the caller sets. The body is parsed with Gson into an
 * IntroResult, and its result code is checked before the call counts as a success. Both listeners
 * must be set before getPolicy runs, because each callback path calls one of them directly.
 */
package vn.com.welmenia.sctvonline.restapi.user;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.about.IntroResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class PolicyAPI extends RestAPINetworkBase {
    private final String TAG = PolicyAPI.class.getName();
    /**
     * The action name passed to doCallREST; it is only assigned here.
     */
    private String mAction= "privacy_policy";

    private Gson mGSON= new Gson();
    private PolicyAPI.OnCompleteResponseListener mOnCompleteResponseListener;
    private PolicyAPI.OnErrorResponseListener mOnErrorResponseListener;

    public interface OnCompleteResponseListener
    {
        public void OnCompleteResponse(Object response);
    }

    public interface OnErrorResponseListener
    {
        public void OnErrorResponse(String errorMessage);
    }

    public void setCompleteResponseListener(PolicyAPI.OnCompleteResponseListener onCompleteResponseListener)
    {
        mOnCompleteResponseListener= onCompleteResponseListener;
    }

    public void setErrorResponseListener(PolicyAPI.OnErrorResponseListener onErrorResponseListener)
    {
        mOnErrorResponseListener= onErrorResponseListener;
    }

    public void getPolicy()
    {

        // Any exception that escapes doCallREST is rethrown by the outer catch as a
        // RuntimeException whose message is TAG, so the caller gets an unchecked failure instead
        // of an error-listener call.
        try {

            doCallREST(Request.Method.GET, mAction, null, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try
                            {
                                IntroResult mIntroResult= mGSON.fromJson(response.toString(), IntroResult.class);

                                // Only a result of "1" reaches the complete listener. Any other value
                                // is passed to the error listener. A null result throws here and
                                // ends in the catch below.
                                if(mIntroResult.getResult().equals("1"))
                                {
                                    mOnCompleteResponseListener.OnCompleteResponse(mIntroResult);
                                }
                                else
                                {
                                    mOnErrorResponseListener.OnErrorResponse(mIntroResult.getResult());
                                }
                            }
                            catch(Exception ex)
                            {
                                // A null exception message is replaced with "Unknown Error", so
                                // this path never hands the error listener a null string.
                                String msg= ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                                Log.e(TAG, msg);
                                mOnErrorResponseListener.OnErrorResponse(msg);
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A 401 or 503 status is reported as just the number, for example
                            // "503"; other failures pass the VolleyError's text, or "Unknown
                            // Error" if the error is null.
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                            } else {
                                mOnErrorResponseListener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                            }
                        }
                    });
        }
        catch(Exception ex)
        {
            throw new RuntimeException(TAG, ex);
        }
    }
}
