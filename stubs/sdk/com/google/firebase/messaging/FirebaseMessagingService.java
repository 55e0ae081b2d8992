// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging SDK, not served by
// Maven Central). A plain Service with the two callbacks the app overrides; nothing delivers messages to it
// except a caller (a test) that hands it a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
