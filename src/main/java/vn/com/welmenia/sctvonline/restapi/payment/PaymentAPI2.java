/*
 * Sends payment requests to the server and reports each outcome through two caller-supplied
 * listeners. Each request method builds a parameter map and a lang header from
 * AppController.bLocale, then hands both with an action name to doCallREST from
 * RestAPINetworkBase. A successful response is parsed with Gson into a result object and given to
 * the complete listener. Parse failures and network failures go to the error listener as a String.
 * Both listeners are single fields read when the response arrives, so callers set them before
 * starting a request, and every request reports to whichever listeners are set at that moment.
 */
package vn.com.welmenia.sctvonline.restapi.payment;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.payment.PaymentPrepaidCardResult;
import vn.com.welmenia.sctvonline.model.payment.PaymentResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.AppController;

public class PaymentAPI2 extends RestAPINetworkBase {
    /**
     * One Gson instance is shared by all three response callbacks of this object.
     */
    private Gson mGSON = new Gson();
    /**
     * Read at response time, not at request time, so replacing it while a request is in flight
     * redirects that request's result.
     */
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    /**
     * Receives every failure text: an exception's toString, a bare status code such as "401", or a
     * VolleyError's toString.
     */
    private OnErrorResponseLitener mOnErrorResponseLitener;

    public PaymentAPI2() {
    }

    /**
     * Posts seven named fields to the "request_vnpay" action, each argument put in the map under
     * its snake_case key exactly as passed. The complete listener receives a PaymentResult.
     */
    public void requestPayment(String price, String memberId, String deviceId, String paymentMethod, String contentId, String contentName, String contentType) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("price", price);
        parameters.put("member_id", memberId);
        parameters.put("device_id", deviceId);
        parameters.put("payment_method", paymentMethod);
        parameters.put("content_id", contentId);
        parameters.put("content_name", contentName);
        parameters.put("content_type", contentType);
        // Headers
        HashMap<String, String> headers = new HashMap<String, String>();
        // Every request in this class sends the same lang header, taken from AppController.bLocale
        // at call time.
        headers.put("lang", AppController.bLocale);

        // Call network to get data
        this.doCallREST(Request.Method.POST,
                "request_vnpay",
                parameters, headers,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A parse failure or an unset complete listener ends in the catch
                            // below. That case is logged and passed to the error listener.
                            PaymentResult paymentResult = mGSON.fromJson(response.toString(), PaymentResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(paymentResult);
                        } catch (Exception ex) {
                            Log.e(getTag("requestPayment"), "requestPayment");
                            mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A 401 or 503 status held by the base class is passed as its number
                        // alone, so HTTP_UNAUTHORIZED gives "401" and callers can compare the
                        // text. Any other failure passes the VolleyError text.
                        if (getbHttpStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                getbHttpStatusCode() == HttpURLConnection.HTTP_UNAVAILABLE) {
                            mOnErrorResponseLitener.OnErrorResponse(
                                    getbHttpStatusCode() + ""
                            );
                        } else {
                            // A null error yields the fixed text "Unknown Error" rather than
                            // throwing.
                            mOnErrorResponseLitener.OnErrorResponse(
                                    error == null ? "Unknown Error" : error.toString()
                            );
                        }
                    }
                }
        );
    }

    /**
     * Same fields and flow as requestPayment, posted to the "request_mksmart" action. The complete
     * listener again receives a PaymentResult.
     */
    public void requestPaymentMKSmart(String price, String memberId, String deviceId, String paymentMethod, String contentId, String contentName, String contentType) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("price", price);
        parameters.put("member_id", memberId);
        parameters.put("device_id", deviceId);
        parameters.put("payment_method", paymentMethod);
        parameters.put("content_id", contentId);
        parameters.put("content_name", contentName);
        parameters.put("content_type", contentType);
        // Headers
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("lang", AppController.bLocale);

        // Call network to get data
        this.doCallREST(Request.Method.POST,
                "request_mksmart",
                parameters, headers,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            PaymentResult paymentResult = mGSON.fromJson(response.toString(), PaymentResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(paymentResult);
                        } catch (Exception ex) {
                            Log.e(getTag("requestPayment"), "requestPayment");
                            mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same status handling as in requestPayment: a 401 or 503 becomes "401" or
                        // "503".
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
                }
        );
    }


    /**
     * Posts only member_id and device_id to "request_cardpayment". Unlike the other two requests,
     * a success is parsed into PaymentPrepaidCardResult, so the complete listener must cast to
     * that type.
     */
    public void requestPrepaidCardPayment(String memberId, String deviceId) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("member_id", memberId);
        parameters.put("device_id", deviceId);
        // Headers
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("lang", AppController.bLocale);

        this.doCallREST(Request.Method.POST,
                "request_cardpayment",
                parameters, headers,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            PaymentPrepaidCardResult paymentResult = mGSON.fromJson(response.toString(), PaymentPrepaidCardResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(paymentResult);
                        } catch (Exception ex) {
                            // The logged message carries no exception detail; only the error
                            // listener receives ex.toString().
                            Log.e(getTag("requestPrepaidCardPayment"), "requestPrepaidCardPayment");
                            mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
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
     * Replaces any earlier listener; there is one slot per instance, shared by all three request
     * methods.
     */
    public void setCompleteResponseLitener(OnCompleteResponseLitener completeResponseLitener) {
        this.mOnCompleteResponseLitener = completeResponseLitener;
    }

    /**
     * Must be set before any request completes, since every failure path calls it.
     */
    public void setErrorResponseLitener(OnErrorResponseLitener errorResponseLitener) {
        this.mOnErrorResponseLitener = errorResponseLitener;
    }

    public interface OnCompleteResponseLitener {
        /**
         * status is typed Object, so callers cast it to the result class of the request they made.
         */
        void OnCompleteResponse(Object status);
    }

    public interface OnErrorResponseLitener {
        void OnErrorResponse(String errorMessage);
    }
}
