package vn.com.welmenia.sctvonline.restapi.contact;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.contact.ContactResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Get Contact API
 */
public class ContactAPI extends RestAPINetworkBase {
    private final String TAG = ContactAPI.class.getName();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;
    /**
     * Action name passed to doCallREST; every getListFriend call from this instance posts to it.
     */
    private String mAction = "friends_list_contact";
    private Gson mGSON = new Gson();

    /**
     * Get List Friend
     * @param params
     */
    public void getListFriend(HashMap<String,String> params)
    {
        try
        {
            doCallREST(Request.Method.POST,mAction,params,null,new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ContactResult contactResult = mGSON.fromJson(response.toString(),ContactResult.class);
                        // Only a result of "1" reaches the complete listener. Any other value
                        // goes to the error listener as text. A null result, or a complete listener not yet
                        // set, throws here and ends in the catch below.
                        if(contactResult.getResult().equals("1")) mOnCompleteResponseListener.OnCompleteResponse(contactResult);
                        else mOnErrorResponseListener.OnErrorResponse(contactResult.getResult());
                    } catch (Exception ex) {
                        // An exception may have no message, so the log and the error listener get a fixed text instead.
                        String msg = (null == ex.getMessage())?"Unknown Error":ex.getMessage();
                        Log.e(TAG, msg);
                        mOnErrorResponseListener.OnErrorResponse(msg);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // For 401 and 503, the listener receives only the code as text, e.g. "401", so
                    // callers can branch on it. Other failures pass the error's text. This runs
                    // outside any try, so set the error listener before calling.
                    if(getbHttpStatusCode()==401 || getbHttpStatusCode()==503)
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode()+"");
                    else
                        mOnErrorResponseListener.OnErrorResponse((null==error)?"Unknown Error":error.toString());
                }
            });
        }
        catch (Exception ex)
        {
            // Only failures raised while issuing the request land here. The callbacks run later
            // and are not wrapped.
            throw new RuntimeException(TAG,ex);
        }
    }

    /**
     * Set Complete Response Listener
     * @param completeResponseListener
     */
    public void setCompleteResponseListener(OnCompleteResponseListener completeResponseListener)
    {
        mOnCompleteResponseListener = completeResponseListener;
    }

    /**
     * Set Error Response Listener
     * @param errorResponseListener
     */
    public void setErrorResponseListener(OnErrorResponseListener errorResponseListener)
    {
        mOnErrorResponseListener = errorResponseListener;
    }

    /**
     * On Complete Response Listener
     */
    public interface OnCompleteResponseListener extends RestAPINetworkBase.OnCompleteResponseListener {
        /**
         * On Complete Response
         *
         * @param obj - the resposne object
         */
        void OnCompleteResponse(Object obj);
    }

    /**
     * On Error Response Listener
     */
    public interface OnErrorResponseListener extends RestAPINetworkBase.OnErrorResponseListener {
        /**
         * On Error Response
         *
         * @param msg - the error message
         */
        void OnErrorResponse(String msg);
    }
}
