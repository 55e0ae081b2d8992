/*
 * Fetches the list of packages for one product from the REST service and delivers it to two
 * listeners that callers set beforehand. getListPackage builds a one-entry parameter map and calls
 * the inherited doCallREST with the action "list_package". It then parses the JSON reply with Gson
 * into a PackageResult. Unlike the movie API classes, its listener interfaces stand alone and do
 * not extend the base class's interfaces.
 */
package vn.com.welmenia.sctvonline.restapi.packages;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.packages.PackageResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class PackageAPI extends RestAPINetworkBase {
    private PackageAPI.OnCompleteResponseLitener mOnCompleteResponseLitener;
    private PackageAPI.OnErrorResponseLitener mOnErrorResponseLitener;
    private Gson mGSON;

    public PackageAPI() {
        super();
        mGSON = new Gson();
    }

    /**
     * The id is stored under the key "product_id". A null id goes into the map as it is, because
     * HashMap accepts null values.
     */
    public void getListPackage(String product_id){
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", product_id);

        doCallREST(1, "list_package", params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    PackageResult result =  mGSON.fromJson(response.toString(), PackageResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);
                }catch (Exception ex){
                    // Parse or listener failures are logged and passed to the error listener.
                    Log.e(getTag("getDeviceList"), "getDeviceList");
                    // The listener gets the exception's toString, which includes the class name as
                    // well as the message. This call has no null check, so an error listener must
                    // be set.
                    mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Status 401 or 503 reaches the listener as the code alone, for example "401".
                // Other failures arrive as the Volley error text or "Unknown Error".
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                    mOnErrorResponseLitener.OnErrorResponse("" + getbHttpStatusCode());
                }else {
                    mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                }
            }
        });
    }

    /**
     * The complete callback gets the PackageResult typed as Object.
     */
    public interface OnCompleteResponseLitener{
        public void OnCompleteResponse(Object object);
    }
    public interface OnErrorResponseLitener{
        public void OnErrorResponse(String message);
    }

    public void setCompleteResponseLitener(OnCompleteResponseLitener onCompleteResponseLitener){
        this.mOnCompleteResponseLitener = onCompleteResponseLitener;
    }
    public void setErrorResponseLitener(OnErrorResponseLitener onErrorResponseLitener){
        this.mOnErrorResponseLitener = onErrorResponseLitener;
    }
}
