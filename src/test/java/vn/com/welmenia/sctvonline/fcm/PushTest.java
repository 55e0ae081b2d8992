/*
 * Feeds FCM messages straight into MyFirebaseMessagingService and checks how the app handles them.
 * It covers a notification whose tap leads through the splash to the movie, a broadcast that
 * becomes a snackbar, and a push from a sender not in the contacts, which is dropped. PhoneBook is
 * a content provider registered under the contacts authority for the contact tests; it returns one
 * row for the single known number and an empty cursor otherwise. The last test resets
 * MyLifecycleHandler's static counters by reflection, so the app sees itself in the background
 * once MainActivity stops.
 */
package vn.com.welmenia.sctvonline.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubbackend.StubBackend;
import vn.com.welmenia.sctvonline.AppTestBase;
import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.activity.SplashScreenActivity;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.utls.MyLifecycleHandler;

public class PushTest extends AppTestBase {

    /** The phone's contacts: one number, looked up as PhoneLookup does. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the caller's projection but each row carries one value, so it suits
            // only a one-column lookup; with more columns, addRow would throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The last path segment of a PhoneLookup filter URI is the phone number being looked
            // up.
            if ("0987000111".equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"Lan Anh"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods support no writes; they return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Hands a push (data keys, then "gcm.notification.title/body") to the app's messaging service. */
    private static void push(String... keyValues) {
        // Arguments come as key, value pairs; with an odd count, keyValues[i + 1] would index past
        // the end.
        RemoteMessage.Builder message = new RemoteMessage.Builder("app");
        // The gcm.notification title and body entries go in as data keys like the rest.
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        // Creates the service and calls onMessageReceived directly on the test thread.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    @Test
    public void aNewMoviePushPostsANotificationThatOpensTheMovie() {
        push("PUSH_TYPE", "4", "VOD_ID", "2001", "VOD_SINGLE", "1", "TYPE_ID", "2", "MESSAGE", "Phim mới",
                "IMAGE", StubBackend.baseUrl() + "/img/vod2001_hor.png",
                "gcm.notification.title", "Phim mới", "gcm.notification.body", "Mùa Lúa Chín đã có trên ứng dụng");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Phim mới", shadowOf(notification).getContentTitle().toString());
        assertEquals("Mùa Lúa Chín đã có trên ứng dụng", shadowOf(notification).getContentText().toString());
        // The PendingIntent's saved intent is the intent a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        // SHARE_VOD 1 and vod_id carry the movie through the splash to MainActivity.
        assertEquals(1, tap.getIntExtra("SHARE_VOD", 0));
        assertEquals("2001", tap.getStringExtra("vod_id"));

        // the tap: the splash signs the saved member in and hands the movie to the main screen's panel
        saveUser("0901234567", "123456");
        // The splash, built with the tap intent, signs the saved member in and starts
        // MainActivity, which followStart returns.
        MainActivity main = followStart(Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get(), MainActivity.class);
        waitFor("the movie page", () -> main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom) != null);
        Fragment panel = main.getSupportFragmentManager().findFragmentById(R.id.drag_bottom);
        assertTrue(panel instanceof MoviePlayFragment);
        assertEquals("2001", panel.getArguments().getString("vodId"));
    }

    @Test
    public void onlyContactsPushesAreShown() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        MainActivity main = startApp();
        // Broadcasts are counted first; an unchanged count after the stranger's push shows nothing
        // was broadcast.
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        // a stranger shares a movie: dropped
        push("PUSH_TYPE", "2", "MOBILE", "0987000999", "MESSAGE", "đã chia sẻ một phim", "VOD_ID", "2001",
                "gcm.notification.title", "Chia sẻ phim", "gcm.notification.body", "Phim mới");
        assertEquals(sent, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        // a contact starts using the app while it is open: a snackbar on the main screen
        push("PUSH_TYPE", "1", "MOBILE", "0987000111", "MESSAGE", "đã bắt đầu sử dụng ứng dụng",
                "gcm.notification.title", "Bạn mới", "gcm.notification.body", "Lan Anh");
        // While the app is open, a contact's push becomes a snackbar whose text joins the name
        // PhoneBook returned with MESSAGE.
        waitFor("the snackbar", () -> main.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("Lan Anh đã bắt đầu sử dụng ứng dụng",
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aContactsPushAfterHomeOpensTheAppThroughTheSplash() throws Exception {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        for (String counter : new String[]{"resumed", "started"}) { // a new process: no activity of an earlier test counted
            // The counters are static fields, so setInt takes null as its target.
            java.lang.reflect.Field field = MyLifecycleHandler.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the one-slot array holds the intent the wait
        // sees.
        waitFor("the main screen", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        splash.pause().stop().destroy(); // the splash has finished
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // Pausing and stopping MainActivity puts the app in the background, so the contact's push
        // posts a notification rather than a snackbar.
        main.pause().stop(); // Home
        push("PUSH_TYPE", "1", "MOBILE", "0987000111", "MESSAGE", "đã bắt đầu sử dụng ứng dụng",
                "gcm.notification.title", "Bạn mới", "gcm.notification.body", "Lan Anh");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification's tap intent must lead to the splash, not straight to
        // MainActivity.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
    }
}
