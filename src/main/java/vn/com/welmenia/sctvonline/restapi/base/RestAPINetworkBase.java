/*
 * Builds Volley JSON requests for the app's REST API, queues them, fills in session fields from
 * AppController and records each request sent in a shared log queue. Callers pick a doCallREST
 * overload. One sends a bare URL. One takes an explicit base URL. One uses the base from
 * getbApiUrl. The two richer overloads add member_id, device_id and, for the last, image_type to
 * the body, and append tok, cli, lang and the extra parameters to the query string. They then hand
 * a CustomRequest to VolleySingleton and log it, while the listener fields are only stored here.
 */
package vn.com.welmenia.sctvonline.restapi.base;

import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.CustomRequest;
import vn.com.welmenia.sctvonline.utls.Utilities;
import vn.com.welmenia.sctvonline.utls.VolleySingleton;

/**
 * Base for GET and POST
 */
public class RestAPINetworkBase {

    /**
     * Cached base URL, overwritten from AppController.apiUrl on every getbApiUrl call, so it is
     * only current right after that call.
     */
    private String bApiUrl = "";
    /**
     * Passed unchanged into every CustomRequest; nothing in this class changes it from 0.
     */
    private int bHttpStatusCode = 0;
    public Gson bGSON = new Gson();

    public static final String LOCALE_PARAMS_VI = "vi";
    public static final String LOCALE_PARAMS_EN = "en";

    //Authen
    public static final String RESULT_TOKEN_WRONG = "-90";  //TOKEN SAI
    public static final String RESULT_AUTHEN_SUCCESS_INFO = "2";
    public static final String RESULT_AUTHEN_WRONG_2 = "-2";
    public static final String RESULT_AUTHEN_WRONG_3 = "-3";
    public static final String RESULT_AUTHEN_WRONG_4 = "-4";
    public static final String RESULT_SUCCESS = "1";

    public interface OnFinalResponseListener {
        void OnFinalResponse();
    }

    public interface OnErrorResponseListener {
        void OnErrorResponse(String pErrorMessage);
    }

    public interface OnCompleteResponseListener {
        void OnCompleteResponse(Object pMsgResponse);
    }

    /**
     * Callback holders set through the setters below; this class stores them but never calls them,
     * and responses go to the Volley listeners passed to each doCallREST.
     */
    public OnCompleteResponseListener bOnCompleteResponseListener;
    public OnFinalResponseListener bOnFinalResponseListener;
    public OnErrorResponseListener bOnErrorResponseListener;

    /**
     * Sends to pApiUri exactly as given with an empty body map: no token, cli, lang or user fields
     * are added and nothing is logged; any exception while building or queueing comes back wrapped
     * in a RuntimeException.
     */
    public void doCallREST(int pMethod, String pApiUri, final Response.Listener<JSONObject> pJsonObjRespConfirmationsListener,
                           Response.ErrorListener pJsonObjRespConfirmationsErrorListener) {
        try {

            HashMap<String, String> params = new HashMap<>();
            CustomRequest jsObjRequest = new CustomRequest(pMethod, pApiUri, params,
                    bHttpStatusCode, pJsonObjRespConfirmationsListener, pJsonObjRespConfirmationsErrorListener);
            VolleySingleton.getInstance().addToRequestQueue(jsObjRequest);

        } catch (Exception pEx) {
            throw new RuntimeException("Call Reset Error", pEx);
        }
    }
    /**
     * Same flow as the controller-only overload, but the caller supplies the base URL and no
     * image_type is added; both maps are changed in place, so a caller that reuses them will see
     * the added keys on its next call.
     */
    public void doCallREST(int pMethod, String pApiUri, String pController, @Nullable HashMap<String, String> pParams, @Nullable HashMap<String, String> pExtraParams
            , final Response.Listener<JSONObject> pResponseListener,
                           Response.ErrorListener pErrorListener) {
        try {

            if (pParams == null) pParams = new HashMap<>();
            // Caller values win: member_id and device_id are filled in only when absent and only
            // while AppController.bUser is non-null; with no user the body carries just what the
            // caller passed.
            if (AppController.bUser != null) {
                if(!pParams.containsKey("member_id")) pParams.put("member_id", AppController.bUser.getMEMBER_ID() + "");
                if(!pParams.containsKey("device_id")) pParams.put("device_id", AppController.bUser.getDEVICE_ID());
            }
            if (pExtraParams == null) pExtraParams = new HashMap<>();
            // lang is always overwritten with the current AppController.bLocale, even if the
            // caller put its own lang.
            pExtraParams.put("lang",  AppController.bLocale);

            // Values are concatenated without URL encoding; e.g. base "B", controller "vod", token
            // "T", cli "C" and extras {lang=vi} give "Bvod?tok=T&cli=C&lang=vi", with extra keys
            // in HashMap order, which is unspecified.
            String _apiUri = pApiUri + pController
                    + "?tok=" + AppController.token
                    + "&cli=" + AppController.cli;
            if(pExtraParams != null) {
                for(Map.Entry<String, String> pEntry : pExtraParams.entrySet()) {
                    _apiUri += "&" + pEntry.getKey() + "=" + pEntry.getValue();
                }
            }

            CustomRequest jsObjRequest = new CustomRequest(pMethod, _apiUri, pParams,
                    bHttpStatusCode, pResponseListener, pErrorListener);
            // The request is queued before logging, so a failure while logging cannot stop it
            // being sent.
            VolleySingleton.getInstance().addToRequestQueue(jsObjRequest);

            try {
                String _tmp = "";
                if(pMethod == Request.Method.GET) _tmp += "GET";
                else if(pMethod == Request.Method.POST) _tmp += "POST";
                // Log entry is the method, the separator 9aloha9, the URL, the separator again,
                // then key:value; per body parameter, e.g.
                // GET9aloha9Bvod?tok=T&cli=C&lang=vi9aloha9member_id:7;device_id:D; a method other
                // than GET or POST leaves the prefix empty.
                String _content = _tmp + "9aloha9" + _apiUri + "9aloha9";
                for (Map.Entry<String, String> pEntry : pParams.entrySet()) {
                    _content += pEntry.getKey()+":"+pEntry.getValue()+";";
                }
                // When the shared queue already holds ten or more entries, get() is called on it
                // before the new entry is put; any exception in this logging block is only
                // reported with Log.e.
                if(AppController.bLogQueue.size() >= 10) {
                    AppController.bLogQueue.get();
                }
                AppController.bLogQueue.put(_content);
            }
            catch (Exception ex) {
                Log.e("ErrorLog", "Write log error");
            }
        } catch (Exception pEx) {
            // Failures while building or queueing are rethrown as an unchecked RuntimeException,
            // so callers must expect it to propagate.
            throw new RuntimeException("Call Reset Error", pEx);
        }
    }

    /**
     * Main entry point: the base comes from getbApiUrl, so it follows AppController.apiUrl at call
     * time; parameter filling runs before the try, so an exception there propagates unwrapped
     * rather than as RuntimeException.
     */
    public void doCallREST(int pMethod, String pController, @Nullable HashMap<String, String> pParams,
                           @Nullable HashMap<String, String> pExtraParams
            , final Response.Listener<JSONObject> pResponseListener,
                           Response.ErrorListener  pErrorListener) {
        if (pParams == null) pParams = new HashMap<>();
        if (AppController.bUser != null) {
            if(!pParams.containsKey("member_id")) pParams.put("member_id", AppController.bUser.getMEMBER_ID() + "");
            if(!pParams.containsKey("device_id")) pParams.put("device_id", AppController.bUser.getDEVICE_ID());
            // image_type depends on Utilities.isTablet: app_256_368 for tablets, app_192_276
            // otherwise, and is added only when bUser is non-null and the caller gave none.
            if(!pParams.containsKey("image_type")) pParams.put("image_type", Utilities.isTablet(AppController.context) ? "app_256_368" : "app_192_276");
        }
        if (pExtraParams == null) pExtraParams = new HashMap<>();
        pExtraParams.put("lang",  AppController.bLocale);

        try {

            String _apiUri = getbApiUrl() + pController
                    + "?tok=" + AppController.token
                    + "&cli=" + AppController.cli;
            if(pExtraParams != null) {
                for(Map.Entry<String, String> pEntry : pExtraParams.entrySet()) {
                    _apiUri += "&" + pEntry.getKey() + "=" + pEntry.getValue();
                }
            }

            CustomRequest jsObjRequest = new CustomRequest(pMethod, _apiUri, pParams,
                    bHttpStatusCode, pResponseListener, pErrorListener);

            VolleySingleton.getInstance().addToRequestQueue(jsObjRequest);

            try {
                String _tmp = "";
                if(pMethod == Request.Method.GET) _tmp += "GET";
                else if(pMethod == Request.Method.POST) _tmp += "POST";
                String _content = _tmp + "9aloha9" + _apiUri + "9aloha9";
                for (Map.Entry<String, String> pEntry : pParams.entrySet()) {
                    _content += pEntry.getKey()+":"+pEntry.getValue()+";";
                }
                if(AppController.bLogQueue.size() >= 10) {
                    AppController.bLogQueue.get();
                }
                AppController.bLogQueue.put(_content);
            }
            catch (Exception ex) {
                Log.e("ErrorLog", "Write log error");
            }
        } catch (Exception pEx) {
            throw new RuntimeException("Call Reset Error", pEx);
        }
    }

    /**
     * Uses the runtime class, so each subclass gets its own tag.
     */
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * E.g. a subclass named Foo with "load" gives "Foo - load".
     */
    public String getTag(String pTagMethodName) {
        return this.getClass().getSimpleName() + " - " + pTagMethodName;
    }

    public RestAPINetworkBase() {

    }

    /**
     * Reads AppController.apiUrl on every call instead of trusting the cached field, so a changed
     * API URL applies to the next request.
     */
    public String getbApiUrl() {
        bApiUrl = AppController.apiUrl;
        return bApiUrl;
    }

    public int getbHttpStatusCode() {
        return bHttpStatusCode;
    }

    public void setCompleteResponseListener(OnCompleteResponseListener pCompleteResponseListener) {
        bOnCompleteResponseListener = pCompleteResponseListener;
    }

    public void setErrorResponseListener(OnErrorResponseListener pErrorResponseListener) {
        bOnErrorResponseListener = pErrorResponseListener;
    }

    public void setFinalResponseListener(OnFinalResponseListener pFinalResponseListener) {
        bOnFinalResponseListener = pFinalResponseListener;
    }

}
