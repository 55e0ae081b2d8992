/*
 * Dispatches broadcasts by action string to two hooks that subclasses supply. A new-user action
 * passes its message extra to onNewUser. A share-VOD action passes message, vod_id, vod_single and
 * type_id to onShareVod.
 */
package vn.com.welmenia.sctvonline.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class MyBroadcastReceiver extends BroadcastReceiver {

    protected abstract void onNewUser(String message);

    protected abstract void onShareVod(String message, String vodId, String vodSingle, String typeId);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("vn.com.welmenia.sctvonline.newuser")) {
            // If the intent has no extras, getExtras returns null; the exception is caught and
            // logged, and the hook is not called.
            try {
                onNewUser(intent.getExtras().getString("message"));
                return;
            } catch (Exception ex) {
                Log.e("My GCM Receiver", "No Extra");
                return;
            }
        }
        if (intent.getAction().equals("vn.com.welmenia.sctvonline.sharevod")) {
            try {
                onShareVod(intent.getExtras().getString("message"), intent.getExtras().getString("vod_id"),
                        intent.getExtras().getString("vod_single"), intent.getExtras().getString("type_id"));
            } catch (Exception ex) {
                Log.e("My GCM Receiver", "No Extra");
            }
        }
    }
}
