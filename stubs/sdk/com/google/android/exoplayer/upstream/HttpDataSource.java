// Stand-in for com.google.android.exoplayer.upstream.HttpDataSource (ExoPlayer v1, not served by Maven Central).
// Only the nested error the app checks: an HTTP reply whose status code made the load fail.
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface HttpDataSource {

    final class InvalidResponseCodeException extends IOException {
        public final int responseCode;

        public InvalidResponseCodeException(int responseCode) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
        }
    }
}
