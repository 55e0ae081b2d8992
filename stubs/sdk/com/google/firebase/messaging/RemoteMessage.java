// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging SDK, not served by Maven Central).
// Built as in the real API: new RemoteMessage.Builder(to).setData(map).addData(k, v).build(). As on the wire,
// the notification part travels in the payload under the keys "gcm.notification.title" and
// "gcm.notification.body"; getNotification() reads them (null when neither is present) and getData() leaves
// out every "gcm."/"google." key.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final String to;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    private RemoteMessage(String to, Map<String, String> payload) {
        this.to = to;
        for (Map.Entry<String, String> e : payload.entrySet()) {
            if (!e.getKey().startsWith("gcm.") && !e.getKey().startsWith("google.")) {
                data.put(e.getKey(), e.getValue());
            }
        }
        String title = payload.get(NOTIFICATION_PREFIX + "title");
        String body = payload.get(NOTIFICATION_PREFIX + "body");
        notification = (title == null && body == null) ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "RemoteMessage{to=" + to + ", data=" + data + "}";
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final String to;
        private final Map<String, String> payload = new HashMap<>();

        public Builder(String to) {
            this.to = to;
        }

        public Builder setData(Map<String, String> data) {
            payload.clear();
            payload.putAll(data);
            return this;
        }

        public Builder addData(String key, String value) {
            payload.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, payload);
        }
    }
}
