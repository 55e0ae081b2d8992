/*
 * Requests a change of a member's product package and lists a member's product services, both as
 * POST requests through the inherited doCallREST. Each reply is parsed with Gson, into
 * GeneralResult for the change and ServiceResult for the list, and passed as an Object to the
 * complete listener. Parse failures, listener failures and network errors go to the error listener
 * as strings. The two calls share both listeners, and those must be set before a reply arrives
 * because the callbacks use them without null checks.
 */
package vn.com.welmenia.sctvonline.restapi.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.service.ServiceResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ServiceAPI extends RestAPINetworkBase {
    private Gson mGSON = new Gson();
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;
    public ServiceAPI(){
        super();
    }
    /**
     * All four values go into the form parameters unchanged, the password included. The outcome
     * arrives only on the listeners, after the reply.
     */
    public void changeProductService(String aMemberID, String aPassword, String aProductID, String aPackageID) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("member_id", aMemberID);
        mapParams.put("password", aPassword);
        mapParams.put("product_id", aProductID);
        mapParams.put("package_id", aPackageID);
        doCallREST(Request.Method.POST, "change_product_service", mapParams, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                GeneralResult mGeneralResult;
                try {
                    mGeneralResult = mGSON.fromJson(response.toString(), GeneralResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(mGeneralResult);
                } catch (Exception e) {
                    // A parse or listener failure is logged here and passed to the error listener.
                    Log.e(getTag("changeProductService"), e.getMessage());
                    mOnErrorResponseLitener.OnErrorResponse(e.toString());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 401 and 503 are reported as the bare code text, e.g. "401". Any other failure is
                // reported by the error's toString, or "Unknown Error" for a null error.
                if(getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    String strError = "";
                    if (error == null) {
                        strError = "Unknown Error";
                    } else {
                        strError = error.toString();
                    }
                    mOnErrorResponseLitener.OnErrorResponse(strError);
                }
            }
        });
    }
    /**
     * Sends only member_id and expects a ServiceResult, which listeners receive as Object and must
     * cast.
     */
    public void getListService(String aMemberID) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("member_id", aMemberID);
        doCallREST(Request.Method.POST, "list_product_service", mapParams, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ServiceResult mServiceResult;
                try {
                    mServiceResult = mGSON.fromJson(response.toString(), ServiceResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(mServiceResult);
                } catch (Exception e) {
                    // Unlike changeProductService, this logs only the method name, not the
                    // exception message.
                    Log.e(getTag("getListService"), "getListService");
                    mOnErrorResponseLitener.OnErrorResponse(e.toString());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    String strError = "";
                    if (error == null) {
                        strError = "Unknown Error";
                    } else {
                        strError = error.toString();
                    }
                    mOnErrorResponseLitener.OnErrorResponse(strError);
                }
            }
        });
    }
    /**
     * Replacing a listener affects every reply that arrives afterwards, including replies to calls
     * already sent.
     */
    public void setCompleteResponseLitener(OnCompleteResponseLitener aCompleteResponseLitener) {
        mOnCompleteResponseLitener = aCompleteResponseLitener;
    }
    public void setErrorResponseLitener(OnErrorResponseLitener aErrorResponseLitener) {
        mOnErrorResponseLitener = aErrorResponseLitener;
    }
    /**
     * result is a GeneralResult or a ServiceResult, depending on which call produced it.
     */
    public interface OnCompleteResponseLitener {
        public void OnCompleteResponse(Object result);
    }
    public interface OnErrorResponseLitener {
        public void OnErrorResponse(String strError);
    }
}
