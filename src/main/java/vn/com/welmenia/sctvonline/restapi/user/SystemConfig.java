/*
 * Posts a member ID and a device ID to the "system_config" action and delivers the parsed reply,
 * or an error string, to one of two listeners the caller sets. Gson reads the reply into a
 * GameMultiChoiceResult, which is passed on without any field being checked. Both listeners must
 * be set before getSystemConfig is called, because each response path calls one of them without a
 * null check.
 */
package vn.com.welmenia.sctvonline.restapi.user;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.game.GameMultiChoiceResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class SystemConfig extends RestAPINetworkBase {

    private Gson mGSON= new Gson();

    private OnCompleteResponseLitener mOnCompleteResponseLitener;

    private OnErrorResponseLitener mOnErrorResponseLitener;

    public interface OnCompleteResponseLitener
    {
        public void OnCompleteResponse(Object response);
    }

    public interface OnErrorResponseLitener
    {
        public void OnErrorResponse(String errorMessage);
    }


    public void setCompleteResponseLitener(OnCompleteResponseLitener onCompleteResponseLitener)
    {
        mOnCompleteResponseLitener= onCompleteResponseLitener;
    }

    public void setErrorResponseLitener(OnErrorResponseLitener onErrorResponseLitener)
    {
        mOnErrorResponseLitener= onErrorResponseLitener;
    }

    /**
     *
     * @param memberId Member ID
     * @param deviceId Mobile Device's ID
     */
    public void getSystemConfig(String memberId, String deviceId)
    {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("member_id", memberId);
        param.put("device_id", deviceId);
        // Neither ID is checked, so a null value goes into the parameter map as is, under
        // member_id or device_id.
        doCallREST(Request.Method.POST, "system_config", param, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any parse exception, or an unset completion listener, is logged and
                        // passed to the error listener.
                        try {
                            // The raw reply is logged at debug level under the tag "getdataa"
                            // before parsing, so it shows in the log even when parsing then fails.
                            Log.d("getdataa", response.toString());
                            GameMultiChoiceResult mMultipleChoiceResult = mGSON.fromJson(response.toString(), GameMultiChoiceResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(mMultipleChoiceResult);

                        }
                        catch(Exception ex) {
                            // This path logs the exception with its stack trace and reports
                            // ex.toString(), which begins with the exception's class name.
                            Log.e(getTag("getSystemConfig"), "getSystemConfig", ex);
                            mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Errro", error.toString());
                        // Status 401 or 503 is reported as the bare code, for example "401";
                        // otherwise the listener gets the VolleyError's text, or "Unknown Error"
                        // when the error is null.
                        if(getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                        }
                    }
                });
    }
}
