// Stand-in for com.google.android.exoplayer.drm.UnsupportedDrmException (ExoPlayer v1, not served by Maven
// Central). Only the reason field and the constant the app reads.
package com.google.android.exoplayer.drm;

public final class UnsupportedDrmException extends Exception {
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
