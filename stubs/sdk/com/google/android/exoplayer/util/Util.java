// Stand-in for com.google.android.exoplayer.util.Util (ExoPlayer v1, not served by Maven Central).
// Only the field the app reads: the device's API level.
package com.google.android.exoplayer.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
