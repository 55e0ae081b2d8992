package vn.com.welmenia.sctvonline.restapi.contact;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Share Vod API
 */
public class ShareVodAPI extends RestAPINetworkBase {
    private final String TAG = ShareVodAPI.class.getName();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;
    /**
     * Action name passed to doCallREST; every shareVod call posts to it.
     */
    private String mAction = "push_vod";
    private Gson mGSON = new Gson();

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
     * Share Vod
     * @param params
     */
    public void shareVod(HashMap<String,String> params)
    {
        try
        {
            doCallREST(Request.Method.POST, mAction, params, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        GeneralResult generalResult = mGSON.fromJson(response.toString(),GeneralResult.class);
                        // The complete listener fires only when the result is "1". Any other value
                        // goes to the error listener. A null result or an unset complete listener throws into
                        // the catch below, which logs it and notifies the error listener.
                        if(generalResult.getResult().equals("1")) mOnCompleteResponseListener.OnCompleteResponse(generalResult);
                        else if (null != mOnErrorResponseListener) mOnErrorResponseListener.OnErrorResponse(response.toString());
                    } catch (Exception ex) {
                        // Keeps the log line readable when the exception carries no message.
                        String msg = (null == ex.getMessage())?"Unknown Error":ex.getMessage();
                        Log.e(TAG, msg);
                        if (null != mOnErrorResponseListener) mOnErrorResponseListener.OnErrorResponse(msg);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 401 and 503 are handed over as the bare code, e.g. "503", so callers can
                    // match them. Any other failure passes the error's text. The error listener
                    // must be set before calling, since no try guards this.
                    if(getbHttpStatusCode()==401 || getbHttpStatusCode()==503)
                        mOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode()+"");
                    else
                        mOnErrorResponseListener.OnErrorResponse((null==error)?"Unknown Error":error.toString());
                }
            });
        }
        catch (Exception ex)
        {
            // Wraps only failures from issuing the request. Callback failures happen later and are
            // not caught here.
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
