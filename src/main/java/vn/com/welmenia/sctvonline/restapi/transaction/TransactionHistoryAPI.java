/*
 * Requests a member's transaction history by POSTing to the "transaction_history" action through
 * the inherited doCallREST, and hands the outcome to one of two listeners the caller sets. Both
 * listeners must be set before getTransactionHistory is called, because each response path calls
 * one of them without a null check. A successful body is parsed with Gson into a
 * TransactionHistoryResult, and HTTP failures are reduced to a string.
 */
package vn.com.welmenia.sctvonline.restapi.transaction;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.transaction.TransactionHistoryResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class TransactionHistoryAPI extends RestAPINetworkBase {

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
     * Both arguments go out as strings, id as member_id and startPos as start_position, so any
     * paging arithmetic is left to the caller.
     */
    public void getTransactionHistory(String id, String startPos)
    {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("member_id", id);
        param.put("start_position", startPos);
        doCallREST(Request.Method.POST, "transaction_history", param, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A parse failure or any other exception here, including an unset completion
                // listener, is logged and reported to the error listener.
                try {
                    // The JSON object is turned back into text so Gson can map it onto
                    // TransactionHistoryResult; no field is checked, so any body that parses
                    // counts as success.
                    TransactionHistoryResult result =  mGSON.fromJson(response.toString(),
                            TransactionHistoryResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);

                } catch (Exception e) {
                    Log.e(getTag("getTransactionHistory"), "getTransactionHistory");
                    mOnErrorResponseLitener.OnErrorResponse(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // For status 401 or 503 only the code is reported, for example "401"; any other
                // failure sends the VolleyError's text, or "Unknown Error" when it is null.
                if(getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                } else {
                    mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                }
            }
        });
    }

}
