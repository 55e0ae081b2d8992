// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not resolvable from Maven
// Central). Sends nothing: each hit, merged with the tracker's own parameters ("&cid" client id, "&cd" screen
// name), is kept in sentHits where a test can read it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<Map<String, String>> sentHits = new ArrayList<>();

    private final Map<String, String> params = new HashMap<>();

    Tracker(String clientId) {
        params.put("&cid", clientId);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        sentHits.add(sent);
    }
}
