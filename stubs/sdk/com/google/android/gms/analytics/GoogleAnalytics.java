// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics, not resolvable from
// Maven Central). Analytics is a service that is not rebuilt: trackers keep their hits in memory and send nothing.
// The client id ("&cid") is generated once per process and shared by every tracker, as the real one shares the
// app's client id; the tracker configuration resource is not read.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.UUID;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final String clientId = UUID.randomUUID().toString();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(clientId);
    }
}
