/*
 * Fetches the multiple-choice question set from the "gamemultichoice_get_qa" action through the
 * inherited doCallREST. The JSON reply is parsed with Gson into a QuestionResult and handed to a
 * caller-set completion listener. Parse and transport failures both go to a single error listener
 * as a String. Register both listeners before calling getListQuestion, since the callbacks call
 * them without null checks.
 */
package vn.com.welmenia.sctvonline.restapi.game;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.game.QuestionResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class QuestionAPI extends RestAPINetworkBase {
    private Gson mGSON = new Gson();
    private String mAction = "gamemultichoice_get_qa";
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;



    public void getListQuestion() {

        // No parameter map is passed, so the request carries no caller-supplied fields, only the
        // action name.
        doCallREST(1,
                mAction,
                null,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // If parsing fails or the listener throws, the failure is logged and
                        // passed to the error listener.
                        try {
                            Log.d("reponseQuestion", response.toString());
                            // Gson re-parses the response text, so the shape of the result follows
                            // the fields declared in QuestionResult.
                            QuestionResult getListQuestionObj = mGSON.fromJson(response.toString(), QuestionResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(getListQuestionObj);
                        } catch (Exception e) {
                            // Only a fixed label is logged. The listener gets e.toString(), for
                            // example a JsonSyntaxException name plus its message when the reply
                            // does not match QuestionResult.
                            Log.e(getTag("getListQuestion"), "getListQuestion");
                            mOnErrorResponseLitener.OnErrorResponse(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A 401 or 503 status code goes to the listener as its digits, for example
                        // "401". Other failures pass the Volley error text, or "Unknown Error" if
                        // there is no error object.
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
