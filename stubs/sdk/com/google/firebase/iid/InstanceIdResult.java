// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID SDK, not served by Maven Central).
// Only the member the app calls: the registration token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
