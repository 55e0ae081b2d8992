/*
 * Sends search and suggestion queries as POST requests through the inherited doCallREST. Each JSON
 * reply is parsed with Gson into a SearchResult and passed to the complete listener; otherwise a
 * string goes to the error listener. Callers set both listeners with the two setters before
 * calling doSearch or getSuggestionSearch, because the callbacks call them without null checks.
 * Both request methods share one Gson instance and one pair of listeners. Every reply from this
 * object therefore goes to whichever listeners are set when it arrives.
 */
package vn.com.welmenia.sctvonline.restapi.search;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.search.SearchResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class SearchAPI extends RestAPINetworkBase {
    private Gson mGSON = new Gson();
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;

    /**
     * aStartPosition is sent as given under start_position, next to the query under
     * content_search. The result arrives later on the listeners, not as a return value.
     */
    public void doSearch(String aSearch, String aStartPosition) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("content_search", aSearch);
        mapParams.put("start_position", aStartPosition);
        doCallREST(Request.Method.POST, "search", mapParams, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SearchResult mSearchResult;
                try {
                    // If parsing or the listener throws, the exception is logged and passed to
                    // the error listener.
                    mSearchResult = mGSON.fromJson(response.toString(), SearchResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(mSearchResult);
                } catch (Exception e) {
                    Log.e(getTag("doSearch"), "doSearch");
                    mOnErrorResponseLitener.OnErrorResponse(e.toString());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A status of 401 or 503 is reported as the bare number in text, e.g. 503 becomes
                // "503", so callers can tell those two apart from other failures.
                if(getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    // Other failures report the Volley error's toString text, or "Unknown Error"
                    // when Volley passes null.
                    String strError = "";
                    if (error == null) {
                        strError = "Unknown Error";
                    } else {
                        strError = error.toString();
                    }
                    mOnErrorResponseLitener.OnErrorResponse(strError);
                }
            }
        });
    }

    /**
     * Only content_search is sent. The reply is parsed into the same SearchResult type as doSearch
     * and goes to the same listeners, so a caller cannot tell a suggestion reply from a search
     * reply by its type.
     */
    public void getSuggestionSearch(String aSearch) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("content_search", aSearch);
        doCallREST(Request.Method.POST, "suggest_search", mapParams, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SearchResult mSearchResult;
                try {
                    // A parse failure or an exception from the complete listener, including a
                    // NullPointerException from an unset one, lands in the catch and is reported
                    // as the exception's text.
                    mSearchResult = mGSON.fromJson(response.toString(), SearchResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(mSearchResult);
                } catch (Exception e) {
                    Log.e(getTag("getSuggestionSearch"), "getSuggestionSearch");
                    mOnErrorResponseLitener.OnErrorResponse(e.toString());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    String strError = "";
                    if (error == null) {
                        strError = "Unknown Error";
                    } else {
                        strError = error.toString();
                    }
                    mOnErrorResponseLitener.OnErrorResponse(strError);
                }
            }
        });
    }

    public void setCompleteResponseLitener(OnCompleteResponseLitener aCompleteResponseLitener) {
        mOnCompleteResponseLitener = aCompleteResponseLitener;
    }

    public void setErrorResponseLitener(OnErrorResponseLitener aErrorResponseLitener) {
        mOnErrorResponseLitener = aErrorResponseLitener;
    }

    /**
     * The result is typed Object, so the listener has to cast it to SearchResult.
     */
    public interface OnCompleteResponseLitener {
        public void OnCompleteResponse(Object result);
    }

    public interface OnErrorResponseLitener {
        public void OnErrorResponse(String strError);
    }
}
