/*
 * A GET goes out through doCallREST, and Volley later calls one of two anonymous listeners. The
 * success listener parses the JSON with the inherited Gson and sends the result either to the
 * inherited complete listener or to the inherited error listener. The error listener turns HTTP
 * 401 and 503 into the bare code text and any other failure into the Volley error text.
 */
package vn.com.welmenia.sctvonline.restapi.about;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.about.IntroResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Fetches the introduction page with a GET on the "about_html" action. The reply is parsed into
 * IntroResult (data[0].CONTENT holds the HTML) and delivered through the inherited listeners,
 * which must be set before calling.
 */
public class IntroAPI extends RestAPINetworkBase {
    private final String TAG = IntroAPI.class.getName();
    /**
     * Read when getAboutHtml builds the request.
     */
    private String mAction = "about_html";

    public void getAboutHtml() {
        try {
            // No parameters are sent with this request.
            doCallREST(Request.Method.GET, mAction, null, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A null result would make the equals call below throw; the catch
                                // then reports that as an error instead of crashing.
                                IntroResult mIntroResult = bGSON.fromJson(response.toString(), IntroResult.class);

                                // Only a result of "1" reaches the caller; any other value is
                                // reported to the error listener.
                                if (mIntroResult.getResult().equals("1")) {
                                    bOnCompleteResponseListener.OnCompleteResponse(mIntroResult);
                                } else {
                                    bOnErrorResponseListener.OnErrorResponse(mIntroResult.getResult());
                                }
                            } catch (Exception ex) {
                                // A message-less exception, such as a plain NullPointerException,
                                // is reported as "Unknown Error".
                                String msg = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                                Log.e(TAG, msg);
                                bOnErrorResponseListener.OnErrorResponse(msg);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Callers get "401" or "503" as plain text, so they can compare the
                            // status code directly instead of reading Volley's error text.
                            if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                                bOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                            } else {
                                bOnErrorResponseListener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                            }
                        }
                    });
        } catch (Exception ex) {
            // This only catches failures thrown while the request is being queued. The listeners
            // run later, so their exceptions never reach this point.
            throw new RuntimeException(TAG, ex);
        }
    }
}
