/*
 * Sends a contact sync request: syncContact posts the caller's parameter map under the action
 * "sync_contact" through the base class's doCallREST. Callers register complete and error
 * listeners through the two setters, which only store them in fields. Any exception raised while
 * issuing the request is rethrown as an unchecked RuntimeException whose message is the class
 * name, so the caller sees a single exception type.
 */
package vn.com.welmenia.sctvonline.restapi.contact;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Sync Contact API
 */
public class ContactSycnAPI extends RestAPINetworkBase {
    /**
     * Fully qualified class name, used as the message of the RuntimeException thrown by
     * syncContact.
     */
    private final String TAG = ContactSycnAPI.class.getName();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;
    /**
     * Action name handed to doCallREST for every sync request; nothing in this class writes it
     * after construction.
     */
    private String mAction = "sync_contact";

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
     * Sync Contact
     * @param params
     */
    public void syncContact(HashMap<String,String> params)
    {
        try
        {
            // The caller's map is passed through as given, so any keys the server needs must
            // already be in it.
            doCallREST(Request.Method.POST, mAction, params, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
        catch (Exception ex)
        {
            // The original exception is kept as the cause, so its stack trace survives the wrap.
            throw new RuntimeException(TAG,ex);
        }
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
