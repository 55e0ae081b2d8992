package vn.com.welmenia.sctvonline.player.exoplayerextensions;

/**
 * A stream whose DRM the device cannot handle. reason 1 is an unsupported scheme, any other value
 * an unknown failure.
 */
public class UnsupportedDrmException extends Exception {

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
