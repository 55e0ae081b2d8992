/*
 * Counts activity lifecycle callbacks in two static counters, so any code can ask whether the app
 * is visible (started) or in front (resumed). The counts are only right if this object is
 * registered with Application.registerActivityLifecycleCallbacks before the first activity starts;
 * a later registration sees stops without starts, and the counts drop below zero.
 */
package vn.com.welmenia.sctvonline.utls;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * started counts started minus stopped, so isApplicationVisible is false once every activity is
     * stopped (Home), although they still exist.
     */
    private static int resumed, started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * True only between some activity's onResume and its onPause.
     */
    public static boolean isApplicationInForeground() {
        return resumed > 0;
    }

    public static boolean isApplicationVisible() {
        return started > 0;
    }
}
