/*
 * Asks the server to switch a member's product and to list products, reporting each result through
 * two caller-set listeners. Both methods build a parameter map and pass it with an action name to
 * doCallREST from RestAPINetworkBase. A response is parsed by Gson and handed to the complete
 * listener, and any parse or network failure goes to the error listener as text. The listeners are
 * single fields read when the response arrives, so they are set before a request starts and are
 * shared by both methods.
 */
package vn.com.welmenia.sctvonline.restapi.product;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.product.ProductResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.AppController;

public class ProductAPI extends RestAPINetworkBase {
    /**
     * Kept as a String, so a comparison against a parsed result code needs equals rather than ==.
     */
    public static final String RESULT_NOT_ENOUGH_MONEY = "-13";
    private Gson mGSON = new Gson();
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;

    public ProductAPI() {
    }

    /**
     * Posts member_id, password, new_product_id and package_id to "change_product" with null
     * headers, so unlike getListProduct it sends no lang header. A success gives a GeneralResult
     * to the complete listener.
     */
    public void changeProduct(String memberId, String passWord, String newProductId, String packageId) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("member_id", memberId);
        parameters.put("password", passWord);
        parameters.put("new_product_id", newProductId);
        parameters.put("package_id", packageId);

        // Call network to get data
        this.doCallREST(Request.Method.POST,
                "change_product",
                parameters, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            GeneralResult generalResult = mGSON.fromJson(response.toString(), GeneralResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(generalResult);
                        } catch (Exception ex) {
                            // Parse failures and an unset complete listener end here, are logged
                            // and are passed to the error listener.
                            Log.e(getTag("changeProduct"), "changeProduct");
                            mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A 401 or 503 status held by the base class is passed as the bare number
                        // text, e.g. "503". Otherwise the VolleyError text is passed, or "Unknown
                        // Error" when the error is null.
                        if (getbHttpStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                getbHttpStatusCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                            mOnErrorResponseLitener.OnErrorResponse(
                                    getbHttpStatusCode() + ""
                            );
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(
                                    error == null ? "Unknown Error" : error.toString()
                            );
                        }
                    }
                });
    }

    /**
     * Posts member_id to "list_product" with a lang header from AppController.bLocale. A success
     * gives a ProductResult to the complete listener.
     */
    public void getListProduct(String memberId) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("member_id", memberId);
        // Headers
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("lang", AppController.bLocale);

        this.doCallREST(Request.Method.POST,
                "list_product",
                parameters, headers,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw JSON is logged at debug level before parsing, so it appears even
                        // when parsing fails.
                        Log.d("produwcsss", response.toString());
                        try {
                            ProductResult productResult = mGSON.fromJson(response.toString(), ProductResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(productResult);
                        } catch (Exception ex) {
                            Log.e(getTag("getListProduct"), "getListProduct");
                            mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same status mapping as in changeProduct.
                        if (getbHttpStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                getbHttpStatusCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                            mOnErrorResponseLitener.OnErrorResponse(
                                    getbHttpStatusCode() + ""
                            );
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(
                                    error == null ? "Unknown Error" : error.toString()
                            );
                        }
                    }
                });
    }

    /**
     * One listener per instance; a later call replaces the earlier one for all pending requests.
     */
    public void setCompleteResponseLitener(OnCompleteResponseLitener completeResponseLitener) {
        this.mOnCompleteResponseLitener = completeResponseLitener;
    }

    public void setErrorResponseLitener(OnErrorResponseLitener errorResponseLitener) {
        this.mOnErrorResponseLitener = errorResponseLitener;
    }

    public interface OnCompleteResponseLitener {
        /**
         * status is an Object: a GeneralResult after changeProduct and a ProductResult after
         * getListProduct.
         */
        void OnCompleteResponse(Object status);
    }

    public interface OnErrorResponseLitener {
        void OnErrorResponse(String errorMessage);
    }
}
