// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics, not resolvable from Maven
// Central). Only the screen-view builder the app uses; it builds the hit's parameter map ("&t" = "screenview").
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
