/*
 * Fetches the tournament list with a POST through the inherited doCallREST and parses the reply
 * with the base class's Gson into a TournamentResult. The parsed result goes to the base class's
 * complete listener. Parse, listener and network failures go to its error listener as strings.
 * Both listeners belong to the base class and must be set before the reply arrives.
 */
package vn.com.welmenia.sctvonline.restapi.sport;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.sport.TournamentResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class TournamentAPI extends RestAPINetworkBase {
    public TournamentAPI(){
        super();
    }
    public void getListTournament() {
        // No parameters are sent; the map argument is null.
        doCallREST(Request.Method.POST,
                "get_tournament",
                null,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        TournamentResult mTournamentResult;
                        try {
                            mTournamentResult = bGSON.fromJson(response.toString(), TournamentResult.class);
                            bOnCompleteResponseListener.OnCompleteResponse(mTournamentResult);
                        } catch (Exception e) {
                            // Parse and listener failures are logged, under the tag and
                            // message getListService, and passed to the error listener.
                            Log.e(getTag("getListService"), "getListService");
                            bOnErrorResponseListener.OnErrorResponse(e.toString());
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 401 and 503 are reported as the bare number text. Other failures are
                        // reported as the Volley error's text, or "Unknown Error" when it is null.
                        if(getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                            bOnErrorResponseListener.OnErrorResponse(getbHttpStatusCode() + "");
                        } else {
                            String strError = "";
                            if (error == null) {
                                strError = "Unknown Error";
                            } else {
                                strError = error.toString();
                            }
                            bOnErrorResponseListener.OnErrorResponse(strError);
                        }
                    }
                }
        );
    }
}
