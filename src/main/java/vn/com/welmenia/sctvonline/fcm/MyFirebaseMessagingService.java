/*
 * Turns incoming Firebase Cloud Messaging messages into in-app broadcasts or system notifications.
 * onMessageReceived reads the PUSH_TYPE data field and hands the message's notification block and
 * data map to one handler per type. Each handler builds a NotificationCompat notification on the
 * channel id from defaultChannelId, may download a picture through decodeImage, and attaches a
 * PendingIntent that opens SplashScreenActivity or MainActivity with extras copied from the data
 * map. The two contact-based types first look the sender's MOBILE number up in the device
 * contacts, and they broadcast to the running UI instead of notifying when the app is in the
 * foreground.
 */
package vn.com.welmenia.sctvonline.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.activity.SplashScreenActivity;
import vn.com.welmenia.sctvonline.utls.MyLifecycleHandler;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Values of the PUSH_TYPE data field that onMessageReceived switches on; they are compared as
     * strings, so "4" selects showVodNotification, while a value outside "1" to "7", such as "9",
     * goes to showDefaultNotification.
     */
    private static final String START_USING_APP = "1";
    private static final String SHARING_VOD = "2";
    private static final String SCTV_NEWS = "3";
    private static final String VOD_NEWS = "4";
    private static final String CHANNEL_NEWS = "5";
    private static final String LARGE_TEXT_NEWS = "6";
    private static final String SHOW_GAME = "7";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("messsageReceive", remoteMessage.toString());
        // getNotification() is null for a data-only message; the handlers read its title and body
        // while building a notification, and the NullPointerException that follows is caught
        // below, so no notification appears in that case.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data;
        data = remoteMessage.getData();
        try {
            // With no PUSH_TYPE key, get returns null and the message is dropped without any
            // broadcast, notification or log line.
            String type = data.get("PUSH_TYPE");
            if (type != null) {
                switch (type) {
                    case START_USING_APP:
                        startUsingApp(notification, data);
                        break;
                    case SHARING_VOD:
                        sharingVod(notification, data);
                        break;
                    case VOD_NEWS:
                        showVodNotification(notification, data);
                        break;
                    case CHANNEL_NEWS:
                        showChannelNotification(notification, data);
                        break;
                    case SCTV_NEWS:
                        showNewsNotification(notification, data);
                        break;
                    case LARGE_TEXT_NEWS:
                        showTextNotification(notification, data);
                        break;
                    case SHOW_GAME:
                        showGameNotification(notification, data);
                        break;
                    default:
                        showDefaultNotification(notification, data);
                        break;
                }
            }

        } catch (Exception e) {
            // Any exception escaping a handler ends here, for example a SecurityException from the
            // contacts query when contacts permission is missing, or a NullPointerException from
            // an absent notification block; only a fixed text is logged and the message is
            // discarded.
            Log.e("Parse Data FCM", "Error");
        }

    }

    /**
     * Called when the FCM registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    /**
     * Reports that a known contact started using the app: MOBILE is matched against the device
     * contacts, and output happens only when a match yields a non-empty display name. In the
     * foreground the name-prefixed text goes out as a broadcast; otherwise a notification is
     * posted under id 1 that opens MainActivity when MyLifecycleHandler reports the app visible
     * and SplashScreenActivity when it does not.
     */
    private void startUsingApp(RemoteMessage.Notification notification, Map<String, String> data) {
        Bitmap bm_channel = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String mobile = data.get("MOBILE");
        // PhoneLookup matches a phone number appended as the last path segment of its filter URI
        // against stored contact numbers; Uri.encode escapes characters such as '+' or spaces so
        // the number stays a single segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(mobile));
        // The projection holds just DISPLAY_NAME, so the column looked up below is the only one in
        // the cursor.
        Cursor cur = getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME
        }, null, null, null);
        String display_name = "";
        if (cur != null) {
            // When several contacts share the number, the first row returned supplies the name.
            if (cur.moveToFirst()) {
                display_name = cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            if (!cur.isClosed()) {
                cur.close();
            }
            // With no matching contact display_name stays empty, and the method returns without
            // broadcasting or notifying.
            if (!display_name.isEmpty()) {

                // Name and message are joined by one space: a contact saved as "A" with MESSAGE
                // "joined" gives "A joined", and a missing MESSAGE gives "A null" because string
                // concatenation turns null into that text.
                String message = display_name + " " + data.get("MESSAGE");
                // Foreground case: the running UI receives the text through a broadcast with the
                // newuser action and a "message" extra, and no system notification is posted.
                if (MyLifecycleHandler.isApplicationInForeground()) {
                    Intent intent = new Intent();
                    intent.setAction("vn.com.welmenia.sctvonline.newuser");
                    intent.putExtra("message", message);
                    sendBroadcast(intent);
                } else {
                    Intent intent;
                    if (MyLifecycleHandler.isApplicationVisible()) {
                        intent = new Intent(this, MainActivity.class);
                    } else {
                        intent = new Intent(this, SplashScreenActivity.class);
                    }
                    // Every handler here uses request code 0 with FLAG_UPDATE_CURRENT; extras do
                    // not count when Android matches pending intents, so a pending intent to the
                    // same activity is reused and its extras are replaced by the newest ones.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    final NotificationManager mNotifyMgr =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    NotificationCompat.Builder mBuilder;
                    // The visible content is the payload's own title and body; the
                    // contact-prefixed message built above reaches the user only through the
                    // broadcast branch.
                    mBuilder = new NotificationCompat.Builder(this, defaultChannelId())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(notification.getTitle())
                            .setContentText(notification.getBody())
                            .setContentInfo(notification.getTitle())
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setAutoCancel(true)
                            .setLargeIcon(bm_channel);

                    mBuilder.setContentIntent(pendingIntent);
                    mBuilder.setAutoCancel(true);
                    // On Android O and later the channel settings decide sound and vibration; on
                    // older versions these defaults make the system use its default sound and
                    // vibration.
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                    if (mNotifyMgr != null) {
                        // Id 1 is shared with the sharing, news, channel, text, game and default
                        // handlers, so a new notification from any of them replaces whichever of
                        // them was showing; VOD notifications use id 0 and stay separate.
                        int v_channel = 1;
                        mNotifyMgr.notify(v_channel, mBuilder.build());
                    }
                }
            }
        }
    }

    /**
     * Same contact lookup as startUsingApp, for a video shared by a contact. The foreground path
     * broadcasts the sharevod action with the message and the VOD_ID, VOD_SINGLE and TYPE_ID
     * values; the background path always opens SplashScreenActivity, whether or not the app is
     * visible, and posts under id 1.
     */
    private void sharingVod(RemoteMessage.Notification notification, Map<String, String> data) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(data.get("MOBILE")));
        Cursor cur = getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME
        }, null, null, null);
        String display_name = "";
        if (cur != null) {
            if (cur.moveToFirst()) {
                display_name = cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            if (!cur.isClosed()) {
                cur.close();
            }

            // An unknown sender leaves display_name empty, and neither the broadcast nor the
            // notification is produced.
            if (!display_name.isEmpty()) {
                String message = display_name + " " + data.get("MESSAGE");


                if (MyLifecycleHandler.isApplicationInForeground()) {
                    Intent intent = new Intent();
                    intent.setAction("vn.com.welmenia.sctvonline.sharevod");
                    intent.putExtra("message", message);
                    intent.putExtra("vod_id", data.get("VOD_ID"));
                    intent.putExtra("vod_single", data.get("VOD_SINGLE"));
                    intent.putExtra("type_id", data.get("TYPE_ID"));
                    sendBroadcast(intent);
                } else {
                    Intent intent = new Intent(this, SplashScreenActivity.class);
                    // Uses the same SHARE_VOD flag and vod_id, vod_single and type_id extra keys
                    // as showVodNotification, so both paths hand the splash screen identical
                    // extras.
                    intent.putExtra("SHARE_VOD", 1);
                    intent.putExtra("vod_id", data.get("VOD_ID"));
                    intent.putExtra("vod_single", data.get("VOD_SINGLE"));
                    intent.putExtra("type_id", data.get("TYPE_ID"));

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    final NotificationManager mNotifyMgr =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    NotificationCompat.Builder mBuilder;
                    // The builder sets content text twice and the later call wins, so the
                    // collapsed notification shows the contact-prefixed message rather than the
                    // payload body.
                    mBuilder = new NotificationCompat.Builder(this, defaultChannelId())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(notification.getTitle())
                            .setContentText(notification.getBody())
                            .setContentInfo(notification.getTitle())
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setAutoCancel(true)
                            .setContentText(message);
                    mBuilder.setContentIntent(pendingIntent);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                    if (mNotifyMgr != null) {
                        int v_channel = 1;
                        mNotifyMgr.notify(v_channel, mBuilder.build());
                    }
                }
            }

        }

    }

    /**
     * Fetches the URL's content as a stream and decodes it into a bitmap; BitmapFactory returns
     * null for bytes it cannot decode, which every caller checks before applying BigPictureStyle.
     * The finally block closes the stream even when decoding throws, and network failures reach
     * the caller as IOException, where they are printed and the notification goes out without a
     * picture.
     */
    private static Bitmap decodeImage(URL url) throws IOException {
        InputStream in = (InputStream) url.getContent();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * On Android O and later registers the "channel_id" channel before returning its id; handlers
     * call this before every builder, and registering an existing channel id again does not reset
     * its importance or the user's changes. On older versions the id is still returned, and the
     * compat builder keeps it without effect.
     */
    private String defaultChannelId() {
        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("channel description");
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The pattern waits 100 ms, vibrates 200 ms, pauses 300 ms, vibrates 400 ms and pauses
            // 500 ms.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            manager.createNotificationChannel(channel);
        }
        return "channel_id";
    }

    private void sendRegistrationToServer(String token) {
        // Not implemented: the token is not sent anywhere.

    }


    /**
     * Create and show a simple notification containing the received FCM message.
     * Sử dụng cho VOD mới
     *
     * @param notification FCM message body received.
     */

    private void showVodNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // Announces a new VOD: a tap opens SplashScreenActivity with SHARE_VOD set to 1 and the
        // VOD ids, and when IMAGE downloads, the expanded view shows it with MESSAGE as the
        // summary line. The notification is posted under id 0, so it replaces only an earlier
        // notification with that id.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String bigTitle = data.get("MESSAGE");
        Bitmap bigimage = null;
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtra("SHARE_VOD", 1);
        intent.putExtra("vod_id", data.get("VOD_ID"));
        intent.putExtra("vod_single", data.get("VOD_SINGLE"));
        intent.putExtra("type_id", data.get("TYPE_ID"));

        // A malformed URL throws MalformedURLException, which is an IOException, so it is caught
        // here like a failed download; bigimage then stays null and a text-only notification is
        // still posted.
        try {
            URL url = new URL(data.get("IMAGE"));
            bigimage = decodeImage(url);
        } catch (IOException e) {
            e.printStackTrace();
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = defaultChannelId();
        final NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;

        mBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(bm);
        if (bigimage != null) {
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigimage)
                    .setSummaryText(bigTitle));

        }
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(notification.getTitle());
        mBuilder.setContentText(notification.getBody());
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        // Registers the channel with the same id and settings as defaultChannelId did above, so
        // the channel already exists by this point and nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", importance);
            channel.setDescription("channel description");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotifyMgr.createNotificationChannel(channel);
        }
        // Id 0 keeps VOD notifications apart from the ones posted with id 1.
        int v_channel = 0;
        mNotifyMgr.notify(v_channel, mBuilder.build());

    }

    /**
     * Sử dụng cho News SCTV
     */
    private void showNewsNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // SCTV news: a tap opens SplashScreenActivity with SCTV_NEWS set to 1 and the LINK value.
        // MESSAGE replaces the payload body as the collapsed text, and an expanded picture is
        // titled "SCTV Online" with MESSAGE as its summary.
        Bitmap bigImage = null;
        String message = data.get("MESSAGE");
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtra("SCTV_NEWS", 1);
        intent.putExtra("link", data.get("LINK"));
        // String.valueOf turns a missing LINK into the text "null" for the log line.
        Log.d("linksctv", String.valueOf(data.get("LINK")));
        try {
            URL url = new URL(data.get("IMAGE"));
            bigImage = decodeImage(url);
        } catch (IOException e) {
            e.printStackTrace();
        }


        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, defaultChannelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setContentInfo(notification.getTitle())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(message);
        // Without a decodable picture the notification stays in its plain collapsed form.
        if (bigImage != null) {
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigImage)
                    .setBigContentTitle("SCTV Online")
                    .setSummaryText(message));
        }
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        if (mNotifyMgr != null) {
            mNotifyMgr.notify(1, mBuilder.build());
        }


    }

    private void showChannelNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // Channel promotion: a tap opens SplashScreenActivity with SHARE_CHANNEL set to 1 and the
        // channel id, name and image. CHANNEL_IMAGE is passed on as an extra while IMAGE is the
        // picture downloaded here, and MESSAGE appears only as the picture summary, so it is not
        // shown when no picture loads.
        String message = data.get("MESSAGE");
        Bitmap bigImage = null;
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtra("SHARE_CHANNEL", 1);
        intent.putExtra("channel_id", data.get("CHANNEL_ID"));
        intent.putExtra("channel_name", data.get("CHANNEL_NAME"));
        intent.putExtra("channel_image", data.get("CHANNEL_IMAGE"));
        try {
            URL url = new URL(data.get("IMAGE"));
            bigImage = decodeImage(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, defaultChannelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (bigImage != null) {
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigImage)
                    .setBigContentTitle("SCTV Online")
                    .setSummaryText(message));
        }
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        if (mNotifyMgr != null) {
            mNotifyMgr.notify(1, mBuilder.build());
        }


    }

    /**
     * The annotation quiets the lint warning for Map.getOrDefault, whose call below sits behind an
     * Android N version check.
     */
    @SuppressLint("NewApi")
    private void showTextNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // Long-text notification: MESSAGE is both the collapsed text and the full expanded text
        // under the title "SCTV Online", with SUMMARY as an optional summary line.
        String message = data.get("MESSAGE");
        String subtext = null;
        // getOrDefault is available from API 24, Android N; on older versions subtext stays null,
        // and on newer ones a missing SUMMARY gives an empty string, so in both cases no summary
        // line is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            subtext = data.getOrDefault("SUMMARY", "");
        }
        // This intent carries no extras, so a tap only launches the app through its splash screen.
        Intent intent = new Intent(this, SplashScreenActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, defaultChannelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setContentInfo(notification.getTitle())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message)
                .setBigContentTitle("SCTV Online");
        if (subtext != null && !subtext.isEmpty()) {
            bigTextStyle.setSummaryText(subtext);
        }
        mBuilder.setStyle(bigTextStyle);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        if (mNotifyMgr != null) {
            mNotifyMgr.notify(1, mBuilder.build());
        }


    }

    /**
     * show game notification
     */
    private void showGameNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // Game notification: a tap opens SplashScreenActivity with only SHOW_GAME set to 1, and
        // the expanded picture has a title but no summary, so MESSAGE is never read here.
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtra("SHOW_GAME", 1);
        Bitmap bigimage = null;
        Log.d("sssssss1", "show game");
        try {
            URL url = new URL(data.get("IMAGE"));
            bigimage = decodeImage(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, defaultChannelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (bigimage != null) {
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigimage)
                    .setBigContentTitle("SCTV Online"));
        }
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        if (mNotifyMgr != null) {
            mNotifyMgr.notify(1, mBuilder.build());
        }

    }

    private void showDefaultNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        // Fallback for unmatched PUSH_TYPE values: the tap intent has no extras, MESSAGE replaces
        // the payload body as the collapsed text, and it doubles as the summary under a downloaded
        // picture.
        String message = data.get("MESSAGE");
        Bitmap bigImage = null;
        Intent intent = new Intent(this, SplashScreenActivity.class);
        try {
            URL url = new URL(data.get("IMAGE"));
            bigImage = decodeImage(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, defaultChannelId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setContentInfo(notification.getTitle())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(message);
        if (bigImage != null) {
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigImage)
                    .setBigContentTitle("SCTV Online")
                    .setSummaryText(message));
        }

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        if (mNotifyMgr != null) {
            mNotifyMgr.notify(1, mBuilder.build());
        }


    }

    /**
     * Builds a notification that opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, on the channel
     * id from the default_notification_channel_id string resource, with a picture from the
     * lower-case "picture_url" data key, and posts it under id 0, the same id as VOD
     * notifications.
     */
    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(notification.getTitle())
                .setLargeIcon(bm)
                .setColor(Color.RED)
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher);
        try {
            String picture_url = data.get("picture_url");
            // A missing or empty picture_url skips the download, and a failed one is caught below,
            // so the notification is posted either way.
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                // Reads the stream through openConnection directly instead of decodeImage, and the
                // decoded bitmap is passed to BigPictureStyle without a null check.
                Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                mBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle().bigPicture(bigPicture)
                                .setSummaryText(notification.getBody())
                );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Registers the same "channel_id" channel as defaultChannelId; the builder above uses the
        // channel id from the string resource instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", importance);
            channel.setDescription("channel description");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0, mBuilder.build());
    }
}
