/*
 * Fetches the home page data with a GET to the "homepage_get_data" action and reports the outcome
 * to listeners the caller registers beforehand. getHomepageData passes two callbacks to the
 * inherited doCallREST. The success callback parses the JSON body into a MainPageResult with Gson
 * and forwards it. The failure callback turns the HTTP status or the Volley error into a string.
 * Both listeners must be set before a response arrives, since neither callback checks them for
 * null.
 */
package vn.com.welmenia.sctvonline.restapi.main_page;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.main_page.MainPageResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class MainPageAPI extends RestAPINetworkBase {
    private final String TAG = MainPageAPI.class.getName();
    /**
     * Action name handed to doCallREST; this call sends no parameter map, so the third and fourth
     * arguments below are null.
     */
    private String mAction = "homepage_get_data";
    /**
     * One Gson instance is kept and reused for every response this object parses.
     */
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;


    public void getHomepageData() {
        try {
            doCallREST(Request.Method.GET, mAction, null, null,new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject ojHomepage) {
                    try {
                        MainPageResult result = mGSON.fromJson(ojHomepage.toString(), MainPageResult.class);
                        // Only a result of "1" reaches the complete listener; any other value is
                        // dropped. A parse failure or an exception thrown by the listener itself
                        // is logged and passed to the error listener.
                        if (result.getResult().equals("1")) {
                            mOnCompleteResponseListener.OnCompleteResponse(result);
                        }
                    } catch (Exception exHomepage) {
                        // An exception with no message is reported as "Unknown Error", so the
                        // error listener never receives null from this path.
                        String strError = (exHomepage.getMessage() == null) ? "Unknown Error" : exHomepage.getMessage();
                        Log.e(TAG, strError);
                        mOnErrorResponseListener.OnErrorResponse(strError);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A 401 or 503 status read through the base class is reported as the bare
                    // number, e.g. "401", so callers can match the string. Any other failure sends
                    // the Volley error's toString, or "Unknown Error" when error is null.
                    if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                    } else {
                        mOnErrorResponseListener.OnErrorResponse(null == error ? "Unknown Error" : error.toString());
                    }
                }
            });
        } catch (Exception exPopup) {
            // Unlike the movie API classes, a failure while starting the request is only logged
            // and not rethrown, so neither the caller nor a listener hears of it.
            Log.e(TAG,"Error when call homepagegetdata api");
        }
    }

    /**
     * Must be called before the response arrives; calling it again replaces the earlier listener.
     */
    public void setCompleteResponseListener(OnCompleteResponseListener callBack) {
        this.mOnCompleteResponseListener = callBack;
    }

    public void setErrorResponseListener(OnErrorResponseListener callBack) {
        this.mOnErrorResponseListener = callBack;
    }

    /**
     * The result arrives typed as Object; the success path passes a MainPageResult, which callers
     * cast back.
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        void OnErrorResponse(String strError);
    }
}
