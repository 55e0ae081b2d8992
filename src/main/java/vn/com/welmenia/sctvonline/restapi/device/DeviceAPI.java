/*
 * Manages a member's devices on the server: setPrimaryDevice, deleteDevice and getDeviceList each
 * build a parameter map and POST it through doCallREST under their own action. Each parses the
 * JSON reply with one shared Gson. A parsed reply goes to the complete listener whatever its
 * result field holds, so callers must inspect it. Parse failures go to the error listener as the
 * exception's text. Network failures go there as the bare status code for 401 or 503, or as the
 * error's text otherwise. Both listeners are read without null checks, so both setters must be
 * called before any request.
 */
package vn.com.welmenia.sctvonline.restapi.device;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.device.DeviceResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Device API
 */
public class DeviceAPI extends RestAPINetworkBase {

    /**
     * One listener pair serves all three requests; setPrimaryDevice and deleteDevice both deliver
     * a GeneralResult, so replies to those two cannot be told apart by type when both are in
     * flight.
     */
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;
    private Gson mGSON = new Gson();

    /**
     * set primary Device
     *
     * @param member_id - member id
     * @param device_id - device id
     */
    public void setPrimaryDevice(String member_id, String device_id) {
        String acction = "device_set_master";
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("device_id", device_id);

        doCallREST(Request.Method.POST, acction, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    GeneralResult generalResult = mGSON.fromJson(response.toString(), GeneralResult.class);
                    // An unset complete listener throws here and lands in the catch below,
                    // reaching the error listener like a parse failure.
                    mOnCompleteResponseLitener.OnCompleteResponse(generalResult);
                } catch (Exception ex) {
                    // The log carries only the method name; the exception text goes to the error
                    // listener instead.
                    Log.e(getTag("setPrimaryDevice"), "setPrimaryDevice");
                    mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The status code comes from base-class state rather than from the VolleyError;
                // for example a 503 reply yields the message "503".
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseLitener.OnErrorResponse(error.toString());
                }

            }
        });
    }

    /**
     * delete Device
     *
     * @param member_id - member id
     * @param device_id - device id
     */
    public void deleteDevice(String member_id, String device_id) {
        // Same request and reply handling as setPrimaryDevice, differing only in this action name.
        String acction = "device_remove";
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("device_id", device_id);

        doCallREST(Request.Method.POST, acction, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    GeneralResult generalResult = mGSON.fromJson(response.toString(), GeneralResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(generalResult);
                } catch (Exception ex) {
                    Log.e(getTag("deleteDevice"), "deleteDevice");
                    mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseLitener.OnErrorResponse(error.toString());
                }

            }
        });
    }


    /**
     * get Device List
     *
     * @param member_id - member id
     */
    public void getDeviceList(String member_id) {
        // Only the member id is sent; no device id is needed to list devices.
        String acction = "device_list";
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", member_id);

        doCallREST(Request.Method.POST, acction, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Parsed as DeviceResult rather than GeneralResult, the only difference in
                    // reply type between the three requests.
                    DeviceResult deviceResult = mGSON.fromJson(response.toString(), DeviceResult.class);
                    mOnCompleteResponseLitener.OnCompleteResponse(deviceResult);
                } catch (Exception ex) {
                    Log.e(getTag("getDeviceList"), "getDeviceList");
                    mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseLitener.OnErrorResponse((null == error) ? "Unknown Error" : error.toString());
                }
            }
        });
    }

    /**
     * set complete response litener
     *
     * @param mOnCompleteResponseLitener - complete response litener
     */
    public void setCompleteResponseLitener(OnCompleteResponseLitener mOnCompleteResponseLitener) {
        // Replacing the listener also redirects replies of requests already in flight, since the
        // callbacks read this field when they run.
        this.mOnCompleteResponseLitener = mOnCompleteResponseLitener;
    }

    /**
     * complete response litener
     */
    public interface OnCompleteResponseLitener {

        /**
         * On Complete Response
         *
         * @param object - the resposne object
         */
        void OnCompleteResponse(Object object);
    }

    /**
     * set error response litener
     *
     * @param mOnErrorResponseLitener - error response litener
     */
    public void setErrorResponseLitener(OnErrorResponseLitener mOnErrorResponseLitener) {
        // Like the complete listener, this is read at callback time and shared by all three
        // requests.
        this.mOnErrorResponseLitener = mOnErrorResponseLitener;
    }

    /**
     * On Error Response Listener
     */
    public interface OnErrorResponseLitener {

        /**
         * On Error Response
         *
         * @param msg - the error message
         */
        void OnErrorResponse(String msg);
    }
}
