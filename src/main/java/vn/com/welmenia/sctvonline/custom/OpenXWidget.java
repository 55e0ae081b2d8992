package vn.com.welmenia.sctvonline.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Banner view for one zone of the ad server. The ad server is not part of this build, so no ad is
 * ever served: each request ends in the load-failed listener, and the home page shows its banner
 * slider instead.
 */
public class OpenXWidget extends ImageView {
    private String server;
    private int zoneId;
    private OnAdLoadedListener onAdLoadedListener;
    private OnAdLoadFailedListener onAdLoadFailedListener;

    public OpenXWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Asks for the zone's ad. The request runs on a later pass of the main loop, so the listeners
     * set right after this call receive the outcome.
     */
    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
        post(this::requestAd);
    }

    public void setOnAdLoadedListener(OnAdLoadedListener onAdLoadedListener) {
        this.onAdLoadedListener = onAdLoadedListener;
    }

    public void setOnAdLoadFailedListener(OnAdLoadFailedListener onAdLoadFailedListener) {
        this.onAdLoadFailedListener = onAdLoadFailedListener;
    }

    private void requestAd() {
        // no ad service: there is never an image for server/zoneId
        if (onAdLoadFailedListener != null) {
            onAdLoadFailedListener.onAdLoadFailed();
        }
    }

    public interface OnAdLoadedListener {
        void onAdLoaded(Bitmap bm);
    }

    public interface OnAdLoadFailedListener {
        void onAdLoadFailed();
    }
}
