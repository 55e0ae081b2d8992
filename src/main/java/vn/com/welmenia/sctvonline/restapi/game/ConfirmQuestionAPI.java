/*
 * Sends the caller's parameter map to the "gamemultichoice_confirm_qa" action through the
 * inherited doCallREST. A successful JSON reply is parsed with Gson into a ConfirmQuestionResult
 * and passed to the completion listener set by the caller. Parse failures and transport failures
 * both end at one error listener, which receives a String. That string is the exception text, a
 * bare status code, or the Volley error text. Both setters must be called before
 * getConfirmQuestion, because the callbacks use the listener fields without a null check.
 */
package vn.com.welmenia.sctvonline.restapi.game;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.game.ConfirmQuestionResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class ConfirmQuestionAPI extends RestAPINetworkBase {
    private Gson mGSON = new Gson();
    private String mAction = "gamemultichoice_confirm_qa";
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;

    public void getConfirmQuestion(HashMap<String, String> params) {

        // The params map is forwarded exactly as the caller built it. Nothing is added, checked or
        // copied here.
        doCallREST(1,
                mAction,
                params,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // If parsing fails or the listener throws, the failure is logged and
                        // passed to the error listener.
                        try {
                            Log.d("responseConfirmQuestion", response.toString());
                            // The JSONObject is turned back into text and re-read by Gson, so
                            // which reply fields are kept depends only on the fields declared in
                            // ConfirmQuestionResult.
                            ConfirmQuestionResult getListConfirmQuestionObj = mGSON.fromJson(response.toString(), ConfirmQuestionResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(getListConfirmQuestionObj);
                        } catch (Exception e) {
                            // The log line carries only a fixed label. The exception detail goes
                            // only to the error listener, as e.toString(), which includes the
                            // exception class name.
                            Log.e(getTag("getConfirmQuestion"), "getConfirmQuestion");
                            mOnErrorResponseLitener.OnErrorResponse(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A 401 or 503 status is reported as the number alone, so a 503 reaches
                        // the listener as "503". Any other failure gets the Volley error text, or
                        // "Unknown Error" when the error is null.
                        if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503)
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                        else
                            mOnErrorResponseLitener.OnErrorResponse(
                                    error == null ? "Unknown Error" : error.toString());
                    }
                });
    }

    public void setCompleteResponseLitener(OnCompleteResponseLitener completeResponseLitener) {
        this.mOnCompleteResponseLitener = completeResponseLitener;
    }

    public interface OnCompleteResponseLitener {
        public void OnCompleteResponse(Object object);
    }

    public void setErrorResponseLitener(OnErrorResponseLitener mOnErrorResponseLitener) {
        this.mOnErrorResponseLitener = mOnErrorResponseLitener;
    }

    public interface OnErrorResponseLitener {
        public void OnErrorResponse(String string);
    }
}
