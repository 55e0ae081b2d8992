/*
 * Sends a Google Analytics pageview hit built from a client id and the caller's campaign source
 * and medium. The client id is read from the application's default tracker. track builds the
 * collect URL and passes it to doCallREST with null for the last two arguments. It returns
 * nothing, and any exception is only printed.
 */
package vn.com.welmenia.sctvonline.restapi.spotx_report;

import android.app.Activity;
import android.util.Log;

import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.AppController;

public class TrackAdsAPI extends RestAPINetworkBase {
    private final String TAG = TrackAdsAPI.class.getName();
    /**
     * Used only to reach the application object, which must be an AppController for track to find
     * the tracker.
     */
    private Activity activity;
    private OnCompleteResponseListener mOnCompleteResponseListener;
    private OnErrorResponseListener mOnErrorResponseListener;

    public TrackAdsAPI(Activity activity) {
        this.activity = activity;
    }


    public void setCompleteResponseListener(OnCompleteResponseListener mOnCompleteResponseListener) {
        this.mOnCompleteResponseListener = mOnCompleteResponseListener;
    }

    public void setErrorResponseListener(OnErrorResponseListener mOnErrorResponseListener) {
        this.mOnErrorResponseListener = mOnErrorResponseListener;
    }

    public void track(String campaignSource, String campaignMedium) {
        try {
            // Both arguments are concatenated unencoded, so a value containing & or a space has to
            // be URL-encoded by the caller to stay one parameter.
            String url = "https://www.google-analytics.com/collect?v=1&t=pageview&tid=UA-00000000-0&cid=" +
                    ((AppController) activity.getApplication()).getDefaultTracker().get("&cid") +
                    "&cs=" + campaignSource + "&cm=" + campaignMedium + "&cc=example_android&dp=%2Fandroid";
            Log.e("sss",url);
            doCallREST(0, url, null, null);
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
