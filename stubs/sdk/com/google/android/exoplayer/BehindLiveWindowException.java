// Stand-in for com.google.android.exoplayer.BehindLiveWindowException (ExoPlayer v1, not served by Maven Central).
// The error a player reports when playback has fallen behind a live stream's window.
package com.google.android.exoplayer;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
