package vn.com.welmenia.sctvonline.restapi.about;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.about.AboutResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Fetches the About links with the "get_about" action. No parameters are sent; the reply is parsed
 * into an AboutResult and passed on whatever its result code, so the caller checks it.
 */
public class AboutAPI extends RestAPINetworkBase {
    public AboutAPI() {
        super();
    }

    public void getAbout() {
        doCallREST(Request.Method.POST,
                "get_about",
                null,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            AboutResult mAboutResult = bGSON.fromJson(response.toString(), AboutResult.class);
                            bOnCompleteResponseListener.OnCompleteResponse(mAboutResult);
                        } catch (Exception e) {
                            // Parse and listener failures are logged and passed to the error
                            // listener.
                            Log.e(getTag("getAbout"), "getAbout");
                            bOnErrorResponseListener.OnErrorResponse(e.toString());
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                            bOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                        } else {
                            bOnErrorResponseListener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                        }
                    }
                }
        );
    }
}
