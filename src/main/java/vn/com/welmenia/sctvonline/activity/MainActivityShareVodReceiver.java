/*
 * Broadcast receiver that shows MainActivity's new-user and shared-video messages as snackbars
 * over its coordinator layout. For a shared video, tapping Watch passes the ids straight to
 * initDragPanelFromShareVod.
 */
package vn.com.welmenia.sctvonline.activity;

import android.support.design.widget.Snackbar;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.gcm.MyBroadcastReceiver;

class MainActivityShareVodReceiver extends MyBroadcastReceiver {

    final MainActivity mainActivity;

    MainActivityShareVodReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    protected void onNewUser(String receiveString) {
        Snackbar.make(mainActivity.mCoordinatorLayout, receiveString, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    protected void onShareVod(String receiveString, String vodId, String vodSingle, String typeId) {
        // setDuration(7000) replaces LENGTH_LONG, so the Watch action stays visible for 7000 ms.
        Snackbar.make(mainActivity.mCoordinatorLayout, receiveString, Snackbar.LENGTH_LONG)
                .setAction(mainActivity.getString(R.string.watch), view -> {
                    mainActivity.initDragPanelFromShareVod(vodId, vodSingle, typeId);
                })
                .setDuration(7000).show();
    }
}
