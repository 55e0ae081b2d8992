/*
 * Wraps a Volley request whose response body is parsed as one JSON object and handed to the
 * caller's listener. Every constructor installs the same retry policy, and the four-argument form
 * fixes the method to GET. Volley's worker thread calls parseNetworkResponse, which records the
 * HTTP status and builds the JSONObject. A parse failure becomes a ParseError for the error
 * listener; success goes through deliverResponse to notifyListener.
 */
package vn.com.welmenia.sctvonline.utls;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomRequest extends Request<JSONObject> {
    /**
     * Each attempt waits 10000 ms. With two retries and the default backoff multiplier of 1, the
     * timeout doubles on each retry, so the attempts get 10, 20 and 40 seconds.
     */
    private final int DEFAULT_TIMEOUT_MS = 10000;
    private final int DEFAULT_MAX_RETRIES = 2;

    private Response.Listener<JSONObject> listener;
    private Map<String, String> params;
    /**
     * Holds the constructor value, or 0 from the constructors that take none, until a parsed
     * response overwrites it with the real status.
     */
    private int httpStatusCode;

    public CustomRequest(int method, String url, Map<String, String> params, int httpStatusCode,
                         Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {

        super(method, url, errorListener);
        this.listener = reponseListener;
        this.params = params;
        this.httpStatusCode = httpStatusCode;
        setRequestRetryPolicy();
    }

    public CustomRequest(int method, String url, Map<String, String> params,
                         Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {

        super(method, url, errorListener);
        this.listener = reponseListener;
        this.params = params;
        setRequestRetryPolicy();
    }

    public CustomRequest(String url, Map<String, String> params,
                         Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {

        super(Method.GET, url, errorListener);
        this.listener = reponseListener;
        this.params = params;
        setRequestRetryPolicy();
    }

    private void setRequestRetryPolicy() {
        this.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS,
                DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    protected void notifyListener(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        notifyListener(response);
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    /**
     * Volley form-encodes this map into the body only for methods that carry one, such as POST or
     * PUT; with GET it is not sent.
     */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            httpStatusCode = networkResponse.statusCode;
            // parseCharset takes the charset from Content-Type and falls back to ISO-8859-1 when
            // there is none, so the server must name UTF-8 for non-Latin text to decode correctly.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // The body must be a JSON object: a top-level array or an empty body throws
            // JSONException and ends as a ParseError.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(networkResponse));

        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
