/*
 * Runs the two steps of a one-time-password purchase against the REST service. optRequest asks for
 * a code to be sent for a mobile number and a piece of content, and optVerify submits the code the
 * user received. Both build a map of the purchase details plus a language map from
 * AppController.bLocale, call the inherited doCallREST, and parse the reply with Gson. The request
 * step yields a GeneralResult and the verify step yields an OTPResult. One pair of listeners
 * serves both calls, so a callback can tell which step produced a result only by its runtime type.
 */
package vn.com.welmenia.sctvonline.restapi.payment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.otp.OTPResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.AppController;

public class OtpAPI extends RestAPINetworkBase {
    /**
     * Public result codes that callers can compare a reply's result against.
     */
    public static String RESULT_FAIL = "-2";
    public static String RESULT_NOT_ENOUGH_MONEY = "-3";

    private OtpAPI.OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OtpAPI.OnErrorResponseLitener mOnErrorResponseLitener;
    private Gson mGSON;

    public OtpAPI() {
        super();
        mGSON = new Gson();
    }

    /**
     * All five values are sent as strings under their own keys, so price travels as text rather
     * than as a number.
     */
    public void optRequest(String mobile, String content_id, String content_name, String price, String content_type){

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("content_id", content_id);
        params.put("content_name", content_name);
        params.put("price", price);
        params.put("content_type", content_type);

        HashMap<String, String> langMap = new HashMap<>();
        langMap.put("lang", AppController.bLocale);

        doCallREST(1, "otp_request", params, langMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Declared before the try so the catch can tell where the failure happened. If
                // Gson threw, result is still null and the error listener runs. If parsing
                // succeeded and the complete listener threw, result is set and nothing more is
                // reported.
                GeneralResult result = null;
                try {
                    result =  mGSON.fromJson(response.toString(), GeneralResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);
                }catch (Exception ex){
                    // A parse failure is logged and passed to the error listener. A failure
                    // inside the complete listener, or an unset one, is only logged.
                    Log.e(getTag("optRequest"), "optRequest");
                    if (result == null) {
                        mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A status of 401 or 503 is sent as just the code, for example "503". Otherwise
                // the listener gets the Volley error text or "Unknown Error".
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                    mOnErrorResponseLitener.OnErrorResponse("" + getbHttpStatusCode());
                }else {
                    mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                }
            }
        });
    }

    /**
     * Takes verify_code where optRequest takes content_name, and the other four keys are the same.
     */
    public void optVerify(String mobile, String content_id, String verify_code, String price, String content_type){
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("content_id", content_id);
        params.put("verify_code", verify_code);
        params.put("price", price);
        params.put("content_type", content_type);

        HashMap<String, String> langMap = new HashMap<>();
        langMap.put("lang", AppController.bLocale);

        doCallREST(1, "otp_verify", params, langMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    OTPResult result =  mGSON.fromJson(response.toString(), OTPResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);
                }catch (Exception ex){
                    // Unlike optRequest, any failure here, including one inside the complete
                    // listener, reaches the error listener as the exception's toString.
                    Log.e(getTag("optRequest"), "optRequest");
                    mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                    mOnErrorResponseLitener.OnErrorResponse("" + getbHttpStatusCode());
                }else {
                    mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                }
            }
        });
    }


    /**
     * Both steps deliver through this interface, as Object: a GeneralResult from optRequest and an
     * OTPResult from optVerify.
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
