/*
 * Requests the live stream link for one member by sending member_id under the action
 * get_live_stream through doCallREST. The JSON reply is parsed with Gson into LiveStreamResult and
 * given to the complete listener. Request failures go to the error listener as a String. Both
 * listeners should be set before the call, because the callbacks use them unchecked.
 */
package vn.com.welmenia.sctvonline.restapi.stream;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.stream.LiveStreamResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class GetLiveStream extends RestAPINetworkBase {
    private OnErrorResponseLitener mOnErrorResponseLitener;
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private Gson mGSON = new Gson();

    public void getLinkLiveStream(String memberId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        // No try block surrounds this call, so an exception from doCallREST reaches the caller
        // unchanged.
        doCallREST(1, "get_live_stream", params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // result starts as null, so the catch can tell a parse failure (still null) from a
                // failure after parsing (already set).
                LiveStreamResult result = null;
                try {
                    Log.d("getdataa", response.toString());
                    // The full body is logged before parsing. If parsing fails, the failure is
                    // logged and passed to the error listener; a failure of the complete listener
                    // is only logged.
                    result = mGSON.fromJson(response.toString(), LiveStreamResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);
                } catch (Exception ex) {
                    // The log line carries only a fixed message, not the exception. The error
                    // listener gets ex.toString(), which includes the exception class name.
                    Log.e(getTag("getLiveStream"), "getLiveStream");
                    if (result == null) {
                        mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 401 and 503 are reported as the bare code string. Other failures are reported as
                // the VolleyError's text, or Unknown Error when the error is null.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse("" + getbHttpStatusCode());
                } else {
                    String mError = error == null ? "Unknown Error" : error.toString();
                    mOnErrorResponseLitener.OnErrorResponse(mError);
                }
            }
        });
    }

    public void setCompleteResponseLitener(OnCompleteResponseLitener mOnCompleteResponseLitener) {
        this.mOnCompleteResponseLitener = mOnCompleteResponseLitener;
    }

    public void setErrorResponseLitener(OnErrorResponseLitener mOnErrorResponseLitener) {
        this.mOnErrorResponseLitener = mOnErrorResponseLitener;
    }

    public interface OnCompleteResponseLitener {
        void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseLitener {
        void OnErrorResponse(String error);
    }
}
