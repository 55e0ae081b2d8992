/*
 * Starts payments through the REST service and reports the server's answer to listeners that
 * callers set beforehand. requestPayment sends a price, member, device and payment method under
 * the action "request_vnpay" and parses the reply into a PaymentResult. requestPrepaidCardPayment
 * sends only the member and the device under "request_cardpayment" and parses the reply into a
 * PaymentPrepaidCardResult. Both add a language map from AppController.bLocale and share one pair
 * of listeners, so a listener set for one call also receives the other's results. BankAPI reuses
 * this class's listener interfaces.
 */
package vn.com.welmenia.sctvonline.restapi.payment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.payment.PaymentPrepaidCardResult;
import vn.com.welmenia.sctvonline.model.payment.PaymentResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.AppController;

public class PaymentAPI extends RestAPINetworkBase {

    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;
    private Gson mGSON;

    public PaymentAPI() {
        super();
        mGSON = new Gson();
    }

    /**
     * Each argument is stored under a snake_case key, for example memberId as "member_id", and
     * price is sent as text.
     */
    public void requestPayment(String price, String memberId, String deviceId, String paymentMethod){

        HashMap<String, String> params = new HashMap<>();
        params.put("price", price);
        params.put("member_id", memberId);
        params.put("device_id", deviceId);
        params.put("payment_method", paymentMethod);

        HashMap<String, String> langMap = new HashMap<>();
        langMap.put("lang", AppController.bLocale);

        // Success yields a PaymentResult, handed to the complete listener as Object.
        doCallREST(1, "request_vnpay", params, langMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    PaymentResult result =  mGSON.fromJson(response.toString(), PaymentResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);
                }catch (Exception ex){
                    // Parse or listener failures are logged under the method name. The error
                    // listener is then called with the exception text.
                    Log.e(getTag("requestPayment"), "requestPayment");
                    if (mOnErrorResponseLitener != null) {
                        mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The null check above covers only the response path. This callback calls the
                // error listener without one, so the listener must be set before a request. 401
                // and 503 arrive as the bare code, for example "401".
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                    mOnErrorResponseLitener.OnErrorResponse("" + getbHttpStatusCode());
                }else {
                    mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                }
            }
        });
    }
    /**
     * Sends only member_id and device_id, together with the same language map as requestPayment.
     */
    public void requestPrepaidCardPayment(String memberId, String deviceId){
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("device_id", deviceId);

        HashMap<String, String> langMap = new HashMap<>();
        langMap.put("lang", AppController.bLocale);

        doCallREST(1, "request_cardpayment", params, langMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    PaymentPrepaidCardResult result =  mGSON.fromJson(response.toString(), PaymentPrepaidCardResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);
                }catch (Exception ex){
                    // Logged under this method's own name. As in requestPayment, a failure in
                    // parsing or in the complete listener reaches the error listener as the
                    // exception's toString.
                    Log.e(getTag("requestPrepaidCardPayment"), "requestPrepaidCardPayment");
                    if (mOnErrorResponseLitener != null) {
                        mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same mapping as requestPayment. 401 or 503 becomes the bare code, and any other
                // failure becomes the Volley error text or "Unknown Error" when error is null.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                    mOnErrorResponseLitener.OnErrorResponse("" + getbHttpStatusCode());
                }else {
                    mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                }
            }
        });
    }
    /**
     * The complete callback receives either result type as Object, so callers check its type
     * before casting.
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
