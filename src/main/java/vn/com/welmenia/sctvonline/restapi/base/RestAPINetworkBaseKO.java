/*
 * Builds Volley JSON requests for a second REST backend whose base URL is AppController.apiKoUrl,
 * following the same steps as RestAPINetworkBase. Callers choose a doCallREST overload. The richer
 * two fill member_id and device_id (and image_type for the controller-only form) into the body,
 * and append tok, cli, lang and extra parameters to the query string. They then queue a
 * CustomRequest through VolleySingleton and write a line to the shared AppController.bLogQueue.
 * Only complete and error listener holders exist here, and the class stores them without calling
 * them.
 */
package vn.com.welmenia.sctvonline.restapi.base;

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
public class RestAPINetworkBaseKO {

    /**
     * Refreshed from AppController.apiKoUrl inside getbApiUrl; read that method rather than this
     * field.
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
    public static final String RESULT_SUCCESS = "1";
    public static final String RESULT_SUCCESS_INACTIVE = "2";
    public static final String RESULT_AUTHEN_WRONG_2 = "-2";
    public static final String RESULT_AUTHEN_WRONG_3 = "-3";
    public static final String RESULT_AUTHEN_WRONG_4 = "-4";


    public interface OnErrorResponseListener {
        void OnErrorResponse(String pErrorMessage);
    }

    public interface OnCompleteResponseListener {
        void OnCompleteResponse(Object pMsgResponse);
    }

    /**
     * Stored through the setters below; nothing in this class invokes them.
     */
    public OnCompleteResponseListener bOnCompleteResponseListener;
    public OnErrorResponseListener bOnErrorResponseListener;

    /**
     * Sends to pApiUrl verbatim with an empty body: nothing from AppController is added and
     * nothing is logged.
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
     * Explicit-base overload; pParams and pExtraParams are mutated in place, and a null for either
     * is replaced by a new empty map.
     */
    public void doCallREST(int pMethod, String pApiUrl, String pControllerName, HashMap<String, String> pParams, HashMap<String, String> pExtraParams,
                           final Response.Listener<JSONObject> pResponseListener,
                           Response.ErrorListener pErrorListener) {
        try {
            if (pParams == null) pParams = new HashMap<>();
            if (AppController.bUser != null) {
                // member_id and device_id are added only when AppController.bUser is non-null and
                // the caller left them out, so caller-supplied values are kept.
                if(!pParams.containsKey("member_id")) pParams.put("member_id", AppController.bUser.getMEMBER_ID() + "");
                if(!pParams.containsKey("device_id")) pParams.put("device_id", AppController.bUser.getDEVICE_ID());
            }
            if (pExtraParams == null) pExtraParams = new HashMap<>();
            // lang always takes AppController.bLocale, replacing any caller value.
            pExtraParams.put("lang", AppController.bLocale);

            // Example: base "K", controller "epg", token "T", cli "C" and extras {lang=en} give
            // "Kepg?tok=T&cli=C&lang=en"; values are not URL-encoded and extra keys come in
            // HashMap order.
            String url = pApiUrl + pControllerName + "?tok=" + AppController.token
                                               + "&cli=" + AppController.cli;

            if(pExtraParams != null) {
                for(Map.Entry<String, String> pEntry : pExtraParams.entrySet()) {
                    url += "&" + pEntry.getKey() + "=" + pEntry.getValue();
                }
            }

            CustomRequest jsObjRequest = new CustomRequest(pMethod, url, pParams,
                                   bHttpStatusCode, pResponseListener, pErrorListener);
            // Queued before logging, so a failure in the logging block only reaches Log.e and the
            // request still goes out.
            VolleySingleton.getInstance().addToRequestQueue(jsObjRequest);

            try {
                String tmp = "";
                if(pMethod == Request.Method.GET) tmp += "GET";
                else if(pMethod == Request.Method.POST) tmp += "POST";
                // Log line is the method, the separator 9aloha9, the full URL, the separator
                // again, then key:value; for each body parameter; methods other than GET and POST
                // get an empty prefix.
                String logContent = tmp + "9aloha9" + url + "9aloha9";
                for (Map.Entry<String, String> pEntry : pParams.entrySet()) {
                    logContent += pEntry.getKey()+":"+pEntry.getValue()+";";
                }
                // At ten or more queued entries, get() is called on the shared queue before the
                // new line is put.
                if(AppController.bLogQueue.size() >= 10) {
                    AppController.bLogQueue.get();
                }
                AppController.bLogQueue.put(logContent);
            }
            catch (Exception ex) {
                Log.e("ErrorLog", "Write log error");
            }
        } catch (Exception pEx) {
            throw new RuntimeException("Call Reset Error", pEx);
        }
    }

    /**
     * Uses getbApiUrl for the base; parameter filling runs before the try, so an exception there
     * is not wrapped in RuntimeException.
     */
    public void doCallREST(int pMethod, String pControllerName, HashMap<String, String> pParams,
                           HashMap<String, String> pExtraParams,
                           final Response.Listener<JSONObject> pResponseListener,
                           Response.ErrorListener  pErrorListener) {
        if (pParams == null) pParams = new HashMap<>();
        if (AppController.bUser != null) {
            if(!pParams.containsKey("member_id")) pParams.put("member_id", AppController.bUser.getMEMBER_ID() + "");
            if(!pParams.containsKey("device_id")) pParams.put("device_id", AppController.bUser.getDEVICE_ID());
            // Both branches of the isTablet check give image_244_435, so here the value does not
            // depend on device type; it is added only when bUser is non-null and no image_type was
            // passed.
            if(!pParams.containsKey("image_type")) pParams.put("image_type", Utilities.isTablet(AppController.context) ? "image_244_435" : "image_244_435");
        }
        if (pExtraParams == null) pExtraParams = new HashMap<>();
        pExtraParams.put("lang",  AppController.bLocale);

        try {

            String url = getbApiUrl() + pControllerName + "?tok=" + AppController.token
                                        + "&cli=" + AppController.cli;

            if(pExtraParams != null) {
                for(Map.Entry<String, String> pEntry : pExtraParams.entrySet()) {
                    url += "&" + pEntry.getKey() + "=" + pEntry.getValue();
                }
            }

            CustomRequest jsObjRequest = new CustomRequest(pMethod, url, pParams,
                                    bHttpStatusCode, pResponseListener, pErrorListener);
            VolleySingleton.getInstance().addToRequestQueue(jsObjRequest);

            try {
                String tmp = "";
                if(pMethod == Request.Method.GET) tmp += "GET";
                else if(pMethod == Request.Method.POST) tmp += "POST";
                String logContent = tmp + "9aloha9" + url + "9aloha9";
                for (Map.Entry<String, String> pEntry : pParams.entrySet()) {
                    logContent += pEntry.getKey()+":"+pEntry.getValue()+";";
                }
                if(AppController.bLogQueue.size() >= 10) {
                    AppController.bLogQueue.get();
                }
                AppController.bLogQueue.put(logContent);
            }
            catch (Exception ex) {
                Log.e("ErrorLog", "Write log error");
            }
        } catch (Exception pEx) {
            // Any failure from URL building or queueing reaches the caller as an unchecked
            // RuntimeException.
            throw new RuntimeException("Call Reset Error", pEx);
        }
    }

    /**
     * Uses the runtime class, so subclasses report their own simple name.
     */
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    public String getTag(String pTagMethodName) {
        return this.getClass().getSimpleName() + " - " + pTagMethodName;
    }

    public RestAPINetworkBaseKO() {

    }

    /**
     * Reads AppController.apiKoUrl on each call, so this class targets a different base from
     * RestAPINetworkBase, and a changed value applies to the next request.
     */
    public String getbApiUrl() {
        this.bApiUrl = AppController.apiKoUrl;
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

}
