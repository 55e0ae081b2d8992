/*
 * Fetches the match schedule for one tournament through the inherited doCallREST and parses the
 * reply into a TournamentScheduleResult for the base class's complete listener. Unlike the plain
 * tournament list, it also calls the optional final listener after a success, a parse failure or a
 * network error. Callers thus get one closing callback after the result or the error has been
 * delivered, as long as the listener they supplied does not throw first.
 */
package vn.com.welmenia.sctvonline.restapi.sport;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.sport.TournamentScheduleResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class TournamentScheduleAPI extends RestAPINetworkBase {
    public TournamentScheduleAPI(){
        super();
    }
    /**
     * The id is sent as decimal text, e.g. 42 becomes "42"; negative ids are sent as they are,
     * e.g. "-1".
     */
    public void getListTournament(int aTournamentID) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("tournament_id", Integer.toString(aTournamentID));
        doCallREST(Request.Method.POST,
                "get_schedule_by_tournament",
                mapParams,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        TournamentScheduleResult mTournamentScheduleResult;
                        try {
                            mTournamentScheduleResult = bGSON.fromJson(response.toString(), TournamentScheduleResult.class);
                            bOnCompleteResponseListener.OnCompleteResponse(mTournamentScheduleResult);
                            // The final listener is optional and runs after the complete listener;
                            // if parsing or the complete listener throws, it runs after the error report.
                            if(bOnFinalResponseListener!=null) {
                                bOnFinalResponseListener.OnFinalResponse();
                            }
                        } catch (Exception e) {
                            Log.e(getTag("getListTournament"), "getListTournament");
                            // If the error listener throws here, the final listener is not
                            // reached.
                            bOnErrorResponseListener.OnErrorResponse(e.toString());
                            if(bOnFinalResponseListener!=null) {
                                bOnFinalResponseListener.OnFinalResponse();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 401 and 503 become the bare number text. Other errors become their
                        // toString, or "Unknown Error" for null.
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
                        // Runs after whichever error string was reported, matching the order used
                        // on the success path.
                        if(bOnFinalResponseListener!=null) {
                            bOnFinalResponseListener.OnFinalResponse();
                        }
                    }
                }
        );
    }
}
