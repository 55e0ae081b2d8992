/*
 * Records an ad impression by requesting a fixed tracking URL through doCallREST, with null for
 * its last two arguments and no input from the caller. Exceptions are only printed.
 */
package vn.com.welmenia.sctvonline.restapi.spotx_report;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

public class TrackImpressionAPI extends RestAPINetworkBase {
    private final String TAG = TrackImpressionAPI.class.getName();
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
            // Only the trailing cb value changes between calls. It is the current time in
            // milliseconds, so two calls in different milliseconds send different URLs while every
            // other parameter stays fixed.
            doCallREST(0, "http://ads.example/www/delivery/lg.php?bannerid=2200&campaignid=2616&zoneid=2796&OACBLOCK=3600&OASCCAP=100&cb=" + System.currentTimeMillis(), null, null);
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
