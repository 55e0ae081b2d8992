/*
 * Reports a named ad event by requesting a fixed tracking URL through doCallREST, with null for
 * its last two arguments. Any exception is only printed and never reaches the caller.
 */
package vn.com.welmenia.sctvonline.restapi.spotx_report;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class TrackEventAPI extends RestAPINetworkBase {
    private final String TAG = TrackEventAPI.class.getName();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    public void setCompleteResponseListener(OnCompleteResponseListener mOnCompleteResponseListener) {
        this.mOnCompleteResponseListener = mOnCompleteResponseListener;
    }

    public void setErrorResponseListener(OnErrorResponseListener mOnErrorResponseListener) {
        this.mOnErrorResponseListener = mOnErrorResponseListener;
    }

    public void track(String event) {
        try {
            // The event name is appended last and unencoded, so track("start") ends the URL with
            // &event=start. cb carries the current milliseconds, so calls in different
            // milliseconds differ.
            doCallREST(0, "http://ads.example/www/delivery/fc.php?script=videoAds:vastEvent&bannerid=2200&zoneid=2796&cb=" + System.currentTimeMillis() + "&event=" + event, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface OnCompleteResponseListener {
        void OnCompleteResponse(Object response);
    }

    public interface OnErrorResponseListener {
        void OnErrorResponse(String error);
    }
}
