/*
 * Loads the list of bank codes from the REST service in the app's current language and passes the
 * parsed BankResult to listeners. getBankCode sends null for the parameter map and puts a
 * one-entry language map in the second position of doCallREST. It parses the reply with Gson. Its
 * listener fields and setters are typed with the interfaces declared in PaymentAPI, so a caller
 * registers PaymentAPI listeners here.
 */
package vn.com.welmenia.sctvonline.restapi.payment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.payment.BankResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.AppController;

public class BankAPI extends RestAPINetworkBase {

    /**
     * Typed with PaymentAPI's listener interfaces, not the ones nested in this class.
     */
    private PaymentAPI.OnCompleteResponseLitener mOnCompleteResponseLitener;
    private PaymentAPI.OnErrorResponseLitener mOnErrorResponseLitener;
    private Gson mGSON;

    public BankAPI() {
        super();
        mGSON = new Gson();
    }

    public void getBankCode(){
        HashMap<String, String> langMap = new HashMap<>();
        // The language is read from AppController.bLocale each time the method runs, so a locale
        // change takes effect on the next call.
        langMap.put("lang", AppController.bLocale);
        // The first map is null and the language map takes the second position. The movie and
        // package calls do the reverse and send only a parameter map.
        doCallREST(1, "get_bank_code", null, langMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    BankResult result =  mGSON.fromJson(response.toString(), BankResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(result);
                }catch (Exception ex){
                    // A null message becomes "Unknown Error". The text is logged under the
                    // getBankCode tag and passed to the error listener, which is called without a
                    // null check and so must be set.
                    String tStr = ex.getMessage() == null ? "Unknown Error" : ex.getMessage();
                    Log.e(getTag("getBankCode"), tStr);
                    mOnErrorResponseLitener.OnErrorResponse(tStr);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 401 or 503 is passed on as the bare code, for example "503". Anything else is
                // passed as the Volley error text or "Unknown Error".
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503){
                    mOnErrorResponseLitener.OnErrorResponse("" + getbHttpStatusCode());
                }else {
                    mOnErrorResponseLitener.OnErrorResponse(error == null ? "Unknown Error" : error.toString());
                }
            }
        });
    }

    public void setCompleteResponseLitener(PaymentAPI.OnCompleteResponseLitener onCompleteResponseLitener){
        this.mOnCompleteResponseLitener = onCompleteResponseLitener;
    }
    public void setErrorResponseLitener(PaymentAPI.OnErrorResponseLitener onErrorResponseLitener){
        this.mOnErrorResponseLitener = onErrorResponseLitener;
    }

    public interface OnErrorResponseLitener{
        public void OnErrorResponse(String message);
    }
    public interface OnCompleteResponseLitener{
        public void OnCompleteResponse(Object object);
    }
}
