/*
 * Creates a Facebook App Link host for a given Android link and returns the resulting short link.
 * It posts form parameters to the Graph API app_link_hosts endpoint through the shared Volley
 * queue. getLink builds the parameters, doCallREST sends the request and records a masked copy in
 * the app-wide log queue, and the response callbacks turn the reply into a link string or an error
 * string. The last HTTP status seen is kept in a field that is shared across calls.
 */
package vn.com.welmenia.sctvonline.restapi.social_network;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.social_network.AppLinkResult;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.CustomRequest;
import vn.com.welmenia.sctvonline.utls.VolleySingleton;

public class AppLinkFbAPI {
    private final String TAG = AppLinkFbAPI.class.getName();
    private Gson mGSON = new Gson();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;
    /**
     * Starts at 0 and is overwritten only when an error carries a network response. A later error
     * without one is therefore judged by the status from an earlier call.
     */
    private int bHttpStatusCode = 0;
    public AppLinkFbAPI() {
    }

    /**
     * aLink is placed between quotes inside the android JSON text, next to the package and app
     * name. The web entry sets should_fallback to false.
     */
    public void getLink(final String aLink) {
        try {
            HashMap<String, String> mapParams = new HashMap<>();
            mapParams.put("access_token", "YOUR_FACEBOOK_APP_ID|YOUR_FACEBOOK_CLIENT_TOKEN");
            mapParams.put("name", "SCTV Online");
            mapParams.put("android", "[{\"url\" : \"" + aLink + "\",\"package\" : \"vn.com.welmenia.sctvonline\"" +
                    ", \"app_name\" : \"SCTV Online\",},]");
            mapParams.put("web", "{\"should_fallback\" : false,}");
            doCallREST(Request.Method.POST, mapParams, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        AppLinkResult aAppLinkResult = mGSON.fromJson(response.toString(), AppLinkResult.class);
                        // A non-empty id becomes the short link by appending it to the fb.me
                        // prefix, and an empty id reports "Unknown Error". A missing id throws
                        // inside the try and is reported through the catch.
                        if (!aAppLinkResult.getId().isEmpty()) {
                            String strLink = "https://fb.me/" + aAppLinkResult.getId();
                            mOnCompleteResponseListener.OnCompleteResponse(strLink);
                        } else {
                            mOnErrorResponseListener.OnErrorResponse("Unknown Error");
                        }
                    } catch (Exception e) {
                        // Exceptions without a message, such as a NullPointerException from a
                        // missing id, are reported as "Unknown Error".
                        String strError = e.getMessage() == null ? "Unknown Error" : e.getMessage();
                        Log.e(TAG, strError);
                        mOnErrorResponseListener.OnErrorResponse(strError);
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The status is taken from the error's response when there is one; e.g. a 503
                    // reply stores 503 and reports "503".
                    if (error != null && error.networkResponse != null) {
                        bHttpStatusCode = error.networkResponse.statusCode;
                    }
                    if(bHttpStatusCode == 401 || bHttpStatusCode == 503) {
                        mOnErrorResponseListener.OnErrorResponse("" + bHttpStatusCode);
                    } else {
                        String strError = "";
                        if (error == null) {
                            strError = "Unknown Error";
                        } else {
                            strError = error.toString();
                        }
                        mOnErrorResponseListener.OnErrorResponse(strError);
                    }
                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while sending are rethrown unchecked to the caller of getLink, not
            // passed to the error listener.
            throw new RuntimeException(TAG, ex);
        }
    }

    /**
     * A null parameter map is replaced by an empty one, so both the request and the log loop get a
     * map.
     */
    private void doCallREST(final int aMethod, final HashMap<String, String> aParams, com.android.volley.Response.Listener<JSONObject> responseListener, com.android.volley.Response.ErrorListener errorListener) {
        try {
            HashMap<String, String> params = aParams;
            if (params == null) {
                params = new HashMap<>();
            }
            String strRequestURL = "https://graph.facebook.com/app/app_link_hosts";
            // The status field's current value is passed into the request as an int when the
            // request is built. Later changes to the field are not seen by this request.
            CustomRequest request = new CustomRequest(aMethod, strRequestURL, params, bHttpStatusCode, responseListener, errorListener);
            VolleySingleton.getInstance().addToRequestQueue(request);

            // Logging runs after the request is queued and has its own catch, so a failure while
            // logging does not undo the queued request.
            try {
                String logContent = "";
                if (aMethod == Request.Method.GET) {
                    logContent = logContent + "GET";
                } else if (aMethod == Request.Method.POST) {
                    logContent = logContent + "POST";
                }
                // An entry is the method name, the 9aloha9 separator, the URL, the separator
                // again, then key:value; pairs in HashMap order. A method other than GET or POST
                // leaves the method part empty.
                logContent = logContent + "9aloha9" + strRequestURL
                        + "9aloha9";
                for (HashMap.Entry<String, String> entry : params.entrySet()) {
                    // keep the access token out of the request log
                    String value = "access_token".equals(entry.getKey()) ? "***" : entry.getValue();
                    logContent = logContent + entry.getKey() + ":" + value + ";";
                }
                // When the shared queue already holds 10 or more entries, get() is called once
                // before put() adds the new one.
                if (AppController.bLogQueue.size() >= 10) {
                    AppController.bLogQueue.get();
                }
                AppController.bLogQueue.put(logContent);
            } catch (Exception e) {
                Log.e("ErrorLog", "Write log error");
            }
        } catch (Exception e) {
            // Failures building or queuing the request are wrapped as unchecked and rethrown into
            // getLink.
            throw new RuntimeException("Call Reset Error", e);
        }
    }

    public void setCompleteResponseListener(OnCompleteResponseListener aCompleteResponseListener) {
        mOnCompleteResponseListener = aCompleteResponseListener;
    }

    public void setErrorResponseListener(OnErrorResponseListener aErrorResponseListener) {
        mOnErrorResponseListener = aErrorResponseListener;
    }

    /**
     * result is the finished short link, not the parsed reply.
     */
    public interface OnCompleteResponseListener {
        public void OnCompleteResponse(String result);
    }

    public interface OnErrorResponseListener {
        public void OnErrorResponse(String strError);
    }
}
