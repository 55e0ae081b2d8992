/*
 * Requests one fixed ad click-tracking URL through doCallREST, passing null for its last two
 * arguments. track takes no input, returns nothing and only prints any exception.
 */
package vn.com.welmenia.sctvonline.restapi.spotx_report;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class TrackClickAPI extends RestAPINetworkBase {
    private final String TAG = TrackClickAPI.class.getName();
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    public void setCompleteResponseListener(OnCompleteResponseListener mOnCompleteResponseListener) {
        this.mOnCompleteResponseListener = mOnCompleteResponseListener;
    }

    public void setErrorResponseListener(OnErrorResponseListener mOnErrorResponseListener) {
        this.mOnErrorResponseListener = mOnErrorResponseListener;
    }

    public void track() {
        try {
            // The cb value is the current time in milliseconds, so calls made in different
            // milliseconds send different URLs, e.g. cb=1000 then cb=1500. oadest is left empty at
            // the end of the URL.
            doCallREST(0, "http://ads.example/www/delivery/ck.php?oaparams=2__bannerid=2200__zoneid=2721__cb=" + System.currentTimeMillis() + "__oadest=", null, null);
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
