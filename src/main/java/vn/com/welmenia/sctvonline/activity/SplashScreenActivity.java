/*
 * Runs the startup screen. It records the screen height and locale, collects share, push and
 * deep-link targets from the launching intent into fields, and asks for the phone-state
 * permission. Once that is settled, it subscribes to push topics and fetches a messaging token.
 * With the token it authenticates either the saved user or an anonymous device, stores the
 * returned user and server settings in AppController statics and preferences, then opens
 * MainActivity. Calls run in the order permission, init, token, then initUserInfo or simpleAuthen,
 * and mMessage carries the last server message into the dialogs that end each failure path.
 */
package vn.com.welmenia.sctvonline.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.master.permissionhelper.PermissionHelper;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.model.user.User;
import vn.com.welmenia.sctvonline.model.user.UserResult;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;
import vn.com.welmenia.sctvonline.utls.Utilities;

public class SplashScreenActivity extends MyBaseActivity {

    private static final String ACTIVITY_TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Intent extra read in initUserInfo: when it equals 1, a saved login rejected with -2 or -3
     * goes straight to the login screen instead of showing the relogin dialog.
     */
    public static final String SOCKET_LOGIN_KEY = "SOCKET_LOGIN_KEY";
    /**
     * Bound by ButterKnife.bind in onCreate and filled with the current app version.
     */
    @BindView(R.id.textView_version)
    TextView mTextViewVersion;
    private PermissionHelper permissionHelper;
    private UserAPI mUserAPI = new UserAPI();
    /**
     * mMessage holds the message of the latest server reply and feeds the error, info and update
     * dialogs. gcmId stays empty until the messaging token arrives in init.
     */
    private String mMessage = "", gcmId = "";
    /**
     * A non-zero shareVod, sctvNews, shareChannel or show_game marks a pending target for
     * MainActivity. startMainScreen forwards only the first non-zero one, in that order.
     */
    private int shareVod = 0;
    private String vodId = "";
    private String vodSingle = "";
    private String typeId = "";
    /**
     * PUSH_TYPE values matched in onNewIntent; SHOW_GAME is also passed on as type_game.
     */
    private static final String SCTV_NEWS = "3";
    private static final String VOD_NEWS = "4";
    private static final String CHANNEL_NEWS = "5";
    private static final String SHOW_GAME = "7";
    private int sctvNews = 0;
    private String link = "";
    private int shareChannel = 0;
    private String channelId = "";
    private String channelName = "";
    private String channelImage = "";
    /**
     * Set when READ_PHONE_STATE is reported granted, so onPermissionDenied can still continue when
     * only some other permission was refused.
     */
    boolean isGrantedImportantPermission = false;
    boolean isSystemDenniedPermission = false;
    private int show_game = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Locale is applied on each resume as well as in onCreate.
        AppController.setLocale(this);
    }

    /**
     * Delay in milliseconds before a successful login opens MainActivity.
     */
    private final int SPLASH_DISPLAY_LENGTH = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        Log.v(ACTIVITY_TAG, "Board = " + Build.BOARD);
        // Only on this board are the two native audio libraries loaded. A missing library raises
        // UnsatisfiedLinkError, which is caught and printed so startup goes on.
        if (Build.BOARD.equals("GT-P7510")) {
            Log.w(ACTIVITY_TAG,
                    "Loading OpenSLES additional libraries on Galaxy Tab 10.1");
            try {
                System.loadLibrary("wilhelm");
                System.loadLibrary("OpenSLES");
            } catch (Exception | UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen height in pixels, kept in a shared static.
        AppController.scrHeight = size.y;
        AppController.setLocale(this);
        // Explicit share extras are read first. The onNewIntent call and the deep link below may
        // overwrite them, so the later source wins.
        shareVod = getIntent().getIntExtra("SHARE_VOD", 0);
        if(shareVod != 0){
            vodId = getIntent().getStringExtra("vod_id");
            vodSingle = getIntent().getStringExtra("vod_single");
            typeId = getIntent().getStringExtra("type_id");
        }
        sctvNews = getIntent().getIntExtra("SCTV_NEWS", 0);
        if(sctvNews != 0){
            link = getIntent().getStringExtra("link");
        }
        shareChannel = getIntent().getIntExtra("SHARE_CHANNEL", 0);
        if(shareChannel != 0){
            channelId = getIntent().getStringExtra("channel_id");
            channelName = getIntent().getStringExtra("channel_name");
            channelImage = getIntent().getStringExtra("channel_image");
        }
        show_game = getIntent().getIntExtra("SHOW_GAME", 0);
        // Called directly so push payload extras in the launch intent are applied after the
        // explicit share extras above.
        onNewIntent(getIntent());
        try {
            // get the deep link from the intent by calling getData()
            Uri deepLink = getIntent().getData();
            if (deepLink != null) {
                // Segments map in order to shareVod, vodId, vodSingle and typeId; a path
                // /1/123/0/2 gives shareVod 1, vodId "123", vodSingle "0", typeId "2". Fewer than
                // four segments or a non-numeric first segment throws. That is only logged, and
                // fields assigned before the failing step keep their new values.
                List<String> pathSegments = deepLink.getPathSegments();
                shareVod = Integer.parseInt(pathSegments.get(0));
                vodId = pathSegments.get(1);
                vodSingle = pathSegments.get(2);
                typeId = pathSegments.get(3);
            }
        } catch (Exception e) {
            Log.e("App link", "Error");
        }
        mTextViewVersion.setText(Utilities.getCurrentVersionApp(this));

        // Login does not start here; it runs from the permission callbacks once READ_PHONE_STATE
        // is settled.
        askPermission();
    }



    /**
     * Requests READ_PHONE_STATE with request code 100. The helper's callbacks fire only after
     * onRequestPermissionsResult passes the system result to it. Both denial paths end in a dialog
     * rather than continuing to login.
     */
    final void askPermission() {
        permissionHelper = new PermissionHelper(SplashScreenActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // All requested permissions have been granted.
                init();
            }

            @Override
            public void onIndividualPermissionGranted(@NonNull String[] grantedPermission) {
                // Called when a particular permission has been granted.
                for (String permission : grantedPermission) {
                    // Uses contains, so any granted name that includes the phone-state permission
                    // string counts.
                    if (permission.contains(Manifest.permission.READ_PHONE_STATE)) {
                        isGrantedImportantPermission = true;
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
                // At least one of the requested permissions has been denied.
                //check individual permission
                if (isGrantedImportantPermission) {
                    init();
                } else {
                    Log.d(ACTIVITY_TAG, "onPermissionDenied() called");
                    getInstanceAlertDialog(SplashScreenActivity.this, getString(R.string.dialog_title_info), getString(R.string.dialog_ask_permission), getString(R.string.dialog_button_agree), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        askPermission();
                    }).show();
                }
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // At least one permission is disabled in device settings and can't be requested.
                isSystemDenniedPermission = true;
                getInstanceAlertDialog(SplashScreenActivity.this, getString(R.string.dialog_title_info), getString(R.string.dialog_ask_permission_disable), getString(R.string.dialog_button_agree), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    openAppSettingPermission();

                }).show();
            }
        });
    }

    /**
     * Returns the wlan0 hardware address as upper-case hex pairs, or a fallback. From Android M
     * on, the fixed string 02:00:00:00:00:00 is returned when no address is found. On older
     * versions NO-MAC is returned when WifiInfo gives nothing, and ERROR-MAC on any exception. The
     * result is sent with both authentication calls.
     */
    private String getMacAddress() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    // Only the interface named wlan0, compared case-insensitively, is read. If
                    // none exists, the loop ends and the fixed string below is returned.
                    if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "02:00:00:00:00:00";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two hex digits and a colon; Formatter adds 256 to a
                        // negative Byte, so 0xAB prints AB. Bytes {0x0A, 0xAB} build "0A:AB:", and
                        // the trailing colon is cut below to give "0A:AB".
                        res1.append(String.format("%02X:", b));
                    }

                    // Guards an empty address array, which leaves no trailing colon to remove.
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
                return "02:00:00:00:00:00";
            } else {
                WifiManager wifiMan = (WifiManager) this.getApplicationContext().getSystemService(
                        Context.WIFI_SERVICE);
                WifiInfo wifiInf = null;
                if (wifiMan != null) {
                    wifiInf = wifiMan.getConnectionInfo();
                }
                String mac = "";
                if (wifiInf != null) mac = wifiInf.getMacAddress();
                // A missing WifiManager, or a null or empty address from WifiInfo, yields NO-MAC.
                return (mac == null || mac.isEmpty()) ? "NO-MAC" : mac;
            }
        } catch (Exception ex) {
            return "ERROR-MAC";
        }
    }


    /**
     * Runs after the permission step and from every retry button. Offline, it only shows a
     * retry/exit dialog, and retry calls it again.
     */
    final void init() {
        try {
            if (Utilities.isNetworkAvailable(this)) {
                // Subscription results are not awaited; the token request below starts right away.
                FirebaseMessaging.getInstance().subscribeToTopic("game_event");
                FirebaseMessaging.getInstance().subscribeToTopic("news_event");
                FirebaseMessaging.getInstance().subscribeToTopic("notification_event");
                FirebaseMessaging.getInstance().subscribeToTopic("vod_event");
                FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                // The user is authenticated only after a token arrives, because gcmId is sent with
                // both authentication calls. If the token task fails the error dialog is shown,
                // and its retry calls init again.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            showErrorMessage();
                            return;
                        }
                        String token = task.getResult().getToken();
                        // Stored in the field because initUserInfo and simpleAuthen read gcmId
                        // rather than take it as a parameter.
                        gcmId = token;
                        Log.d("toeeeen", token);
                        initUserInfo();
                    }
                });
            } else {
                getInstanceAlertDialog(this, getString(R.string.dialog_title_info),
                        getString(R.string.toast_no_internet),
                        getString(R.string.action_retry),
                        getString(R.string.action_exit),
                        (dialogInterface, i) -> init(),
                        (dialogInterface, i) -> finish()).show();
            }
        } catch (Exception ex) {
            // Exceptions raised while starting this flow are printed and not rethrown.
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the login path. A saved user with mobile, password and open id all non-empty is
     * re-authenticated with authen. A saved user missing any of them is deleted and replaced by
     * simpleAuthen, and with no saved user simpleAuthen runs directly. Both UUID statics are set
     * first because both calls send them.
     */
    private void initUserInfo() {
        try {
            AppController.bUUID = Utilities.getMixUID(SplashScreenActivity.this);
            AppController.bNewUUID = AppController.bUUID;
            if (PreferenceConnector.checkExistKey(AppController.context, "USER_BE_KEY")) {

                AppController.bUser = (User) PreferenceConnector.readObject(AppController.context, "USER_BE_KEY", User.class);
                String fone = AppController.bUser.getMEMBER_MOBILE();
                String openId = AppController.bUser.getOPEN_ID();
                String pass = AppController.bUser.getMEMBER_PASSWORD();
                if (!fone.isEmpty() && !pass.isEmpty() && !openId.isEmpty()) {
                    // The request is sent only when the stored open id is "0"; any other non-empty
                    // open id leaves this branch without a call.
                    if (openId.equals("") || openId.equals("0")) {
                        mUserAPI.setCompleteResponseLitener(o -> {
                            UserResult result = (UserResult) o;
                            mMessage = result.getMessage();
                            // Server settings (API URL, logo and event frame) are copied from the
                            // first record whenever data exists, before the result code is
                            // checked.
                            if (result.getData() != null && result.getData().size() > 0) {
                                AppController.apiUrl = result.getData().get(0).getURL_API();
                                AppController.logo = result.getData().get(0).getLOGO_APP();
                                if (result.getData().get(0).getEVENT_FRAME() != null) {
                                    if (result.getData().get(0).getEVENT_FRAME().equals("1")) {
                                        AppController.bFrame.setFRAME_RAND(result.getData().get(0).getFRAME_RAND());
                                        AppController.bFrame.setEVENT_FRAME(result.getData().get(0).getEVENT_FRAME());
                                        AppController.bFrame.setFRAME_HOR(result.getData().get(0).getFRAME_HOR());
                                        AppController.bFrame.setFRAME_VER(result.getData().get(0).getFRAME_VER());
                                    }
                                }
                            }
                            // Result "1" means the saved login is valid. The server record
                            // replaces bUser but keeps the locally stored mobile and password,
                            // with open id "0". It is saved back, and MainActivity opens after
                            // SPLASH_DISPLAY_LENGTH. Each handled case returns, and anything that
                            // falls out of the chain reaches showErrorMessage.
                            if (result.getResult().equals("1")) {
                                if (result.getData().size() > 0) {
                                    AppController.bUser = result.getData().get(0);
                                    AppController.bUser.setMEMBER_MOBILE(fone);
                                    AppController.bUser.setOPEN_ID("0");
                                    AppController.bUser.setMEMBER_PASSWORD(pass);
                                    if(result.getData().get(0).getAREA() != null){
                                        AppController.arrayListAddress = result.getData().get(0).getAREA();
                                    }
                                    PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                                    new Handler().postDelayed(() -> startMainScreen(), SPLASH_DISPLAY_LENGTH);
                                    return;

                                }
                            } else if (Integer.parseInt(result.getResult()) > 1) {

                                if (result.getData().size() > 0) {
                                    AppController.bUser = result.getData().get(0);
                                    AppController.bUser.setMEMBER_MOBILE(fone);
                                    AppController.bUser.setOPEN_ID("0");
                                    AppController.bUser.setMEMBER_PASSWORD(pass);
                                    PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                                    showInfoMessage();
                                    return;
                                }

                            } else if (result.getResult().equals("-2") || result.getResult().equals("-3")) {
                                if (result.getData().size() > 0) {
                                    AppController.bUser = result.getData().get(0);
                                    AppController.bUser.setMEMBER_ID(0);
                                    PreferenceConnector.writeObject(AppController.context, "USER_BE_KEY", AppController.bUser);
                                    if (getIntent().getIntExtra(SOCKET_LOGIN_KEY, 0) == 1) {
                                        startMainScreenLogin();
                                    } else {
                                        showWrongUserPassDialog();
                                    }
                                    return;

                                }
                            } else if (result.getResult().equals("-4")) {
                                // Code -4 shows the update dialog when a record with the download
                                // link exists, and returns either way, so no error dialog follows.
                                if (result.getData().size() > 0) {
                                    showMustUpdateMessage(result.getData().get(0).getLINK_DOWNLOAD());
                                }
                                return;
                            }
                            showErrorMessage();
                        });
                        // Request errors go to the error dialog, whose retry restarts init and so
                        // fetches a new token.
                        mUserAPI.setErrorResponseLitener(s -> showErrorMessage());
                        mUserAPI.authen(openId, fone, pass, AppController.bUUID, Utilities.getDeviceName(), AppController.REGISTER_TYPE_ID, Utilities.getCurrentVersionCode(SplashScreenActivity.this), gcmId, getMacAddress(), AppController.bNewUUID);
                    }
                } else {
                    //Delete old key
                    PreferenceConnector.deleteKey(AppController.context, "USER_BE_KEY");
                    //call simple authen
                    simpleAuthen();
                    return;
                }
            } else {
                //call simple authen
                simpleAuthen();

            }
            // Registered again after either branch; simpleAuthen has already set the same handler
            // before its request.
            mUserAPI.setErrorResponseLitener(s -> showErrorMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the dialog text: the server message if one arrived, otherwise the generic server
     * error, with lack of network overriding both. For example, an empty mMessage with the network
     * up gives error_server. Retry calls init and exit finishes. Failures while building or
     * showing the dialog, such as when the activity is no longer running, are logged.
     */
    private void showErrorMessage() {
        try {
            if (mMessage.equals("")) {
                mMessage = getString(R.string.error_server);
            }
            if (!Utilities.isNetworkAvailable(this)) {
                mMessage = getString(R.string.toast_no_internet);
            }
            getInstanceAlertDialog(this, getString(R.string.dialog_title_info),
                    mMessage,
                    getString(R.string.action_retry),
                    getString(R.string.action_exit),
                    (dialogInterface, i) -> init(),
                    (dialogInterface, i) -> finish()).show();
        } catch (Exception e) {
            Log.e("Splash", "activity not running");
        }

    }

    /**
     * Shows the server message from a result above 1; OK continues to MainActivity with any
     * pending share target.
     */
    private void showInfoMessage() {
        try {
            getInstanceAlertDialog(this, getString(R.string.dialog_title_info),
                    mMessage,
                    getString(R.string.action_ok), (dialog, which) -> startMainScreen()
            ).show();
        } catch (Exception ex) {
            Log.e("SCTVOnline", "ShowInfoMessage :" + ex.getMessage());
        }
    }

    /**
     * OK opens the download link through startToGPlay and then finishes the splash.
     */
    private void showMustUpdateMessage(String configLinkUpdate) {
        getInstanceAlertDialog(this, getString(R.string.dialog_title_info),
                mMessage,
                getString(R.string.action_ok), (dialog, which) -> {
                    startToGPlay(configLinkUpdate);
                    finish();
                }).show();
    }

    /**
     * Login opens MainActivity with MUST_LOGIN_KEY; skip falls back to anonymous simpleAuthen.
     */
    private void showWrongUserPassDialog() {
        getInstanceAlertDialog(this, getString(R.string.dialog_title_info),
                getString(R.string.toast_relogin),
                getString(R.string.action_login),
                getString(R.string.action_skip),
                (dialogInterface, i) -> startMainScreenLogin(), (dialogInterface, i) -> simpleAuthen()).show();

    }

    /**
     * Anonymous device login with the same handling pattern as initUserInfo. Server settings are
     * copied first; code "1" then stores the record with member id 0 and opens MainActivity in
     * login mode after the delay. "-4" asks for an update, and every other code shows the error
     * dialog.
     */
    private void simpleAuthen() {
        // Listeners are set on the shared mUserAPI before the request below is sent.
        mUserAPI.setCompleteResponseLitener(o -> {
            UserResult result = (UserResult) o;
            mMessage = result.getMessage();
            if (result.getData() != null && result.getData().size() > 0) {
                AppController.apiUrl = result.getData().get(0).getURL_API();
                AppController.logo = result.getData().get(0).getLOGO_APP();
                if (result.getData().get(0).getEVENT_FRAME() != null) {
                    if (result.getData().get(0).getEVENT_FRAME().equals("1")) {
                        AppController.bFrame.setFRAME_RAND(result.getData().get(0).getFRAME_RAND());
                        AppController.bFrame.setEVENT_FRAME(result.getData().get(0).getEVENT_FRAME());
                        AppController.bFrame.setFRAME_HOR(result.getData().get(0).getFRAME_HOR());
                        AppController.bFrame.setFRAME_VER(result.getData().get(0).getFRAME_VER());
                    }
                }
            }
            switch (result.getResult()) {
                case "1":
                    if (result.getData().size() > 0) {
                        AppController.bUser = result.getData().get(0);
                        AppController.bUser.setMEMBER_ID(0);
                        if(result.getData().get(0).getAREA() != null){
                            AppController.arrayListAddress = result.getData().get(0).getAREA();
                        }
                        // This success path forwards no share target; startMainScreenLogin only
                        // sets MUST_LOGIN_KEY.
                        new Handler().postDelayed(() -> startMainScreenLogin(), SPLASH_DISPLAY_LENGTH);
                    }
                    break;
                case "-4":
                    if (result.getData().size() > 0) {
                        showMustUpdateMessage(result.getData().get(0).getLINK_DOWNLOAD());
                    }
                    break;
                default:
                    showErrorMessage();
            }

        });
        mUserAPI.setErrorResponseLitener(s -> showErrorMessage());
        mUserAPI.simpleAuthenUser(Utilities.getDeviceName(), AppController.bUUID, AppController.REGISTER_TYPE_ID, Utilities.getCurrentVersionCode(SplashScreenActivity.this), gcmId, getMacAddress(), AppController.bNewUUID);
    }

    /**
     * Closes the splash and opens MainActivity with at most one pending target, checked in the
     * order vod, news, channel, game. For example, shareVod 0, sctvNews 1 and shareChannel 1
     * forward only SCTV_NEWS and link. finish() only marks the activity for closing, so the start
     * call below still runs.
     */
    private void startMainScreen() {
        finish();
        Bundle bundle = new Bundle();
        if (shareVod != 0) {
            bundle.putInt("SHARE_VOD", shareVod);
            bundle.putString("vod_id", vodId);
            bundle.putString("vod_single", vodSingle);
            bundle.putString("type_id", typeId);
        }else {
            if(sctvNews != 0){
                bundle.putInt("SCTV_NEWS", sctvNews);
                bundle.putString("link", link);
            }else{
                if(shareChannel != 0){
                    bundle.putInt("SHARE_CHANNEL", shareChannel);
                    bundle.putString("channel_id", channelId);
                    bundle.putString("channel_name", channelName);
                    bundle.putString("channel_image", channelImage);
                }else{
                    if(show_game != 0){
                        bundle.putInt("SHOW_GAME", show_game);
                        // type_game is the constant "7", the same value matched as the SHOW_GAME
                        // push type.
                        bundle.putString("type_game", SHOW_GAME);
                    }
                }
            }

        }
        baseStartActivity(this, MainActivity.class, bundle);
    }


    /**
     * Opens MainActivity with MUST_LOGIN_KEY set to 1 and no share, news, channel or game extras.
     */
    private void startMainScreenLogin() {
        finish();
        Bundle bundle = new Bundle();
        bundle.putInt("MUST_LOGIN_KEY", 1);
        baseStartActivity(this, MainActivity.class, bundle);
    }

    /**
     * Opens the given link with ACTION_VIEW in a new task; the caller finishes the splash right
     * after.
     */
    private void startToGPlay(String configLinkUpdate) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(configLinkUpdate));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                String pushType = bundle.getString("PUSH_TYPE");
                if(pushType != null){
                    switch (pushType) {
                        case SCTV_NEWS:
                            sctvNews = getIntent().getIntExtra("SCTV_NEWS", 1);
                            String link = bundle.getString("LINK");
                            if(sctvNews == 1 && link != null){
                                this.link = link;
                            }
                            break;
                        case VOD_NEWS:
                            shareVod = getIntent().getIntExtra("SHARE_VOD", 1);
                            String vodId = bundle.getString("VOD_ID");
                            String type_id = bundle.getString("TYPE_ID");
                            String vodSingle = bundle.getString("VOD_SINGLE");
                            if(shareVod == 1 && vodId != null && type_id != null && vodSingle != null){
                                this.vodId = vodId;
                                this.typeId = type_id;
                                this.vodSingle = vodSingle;
                            }
                            break;
                        case CHANNEL_NEWS:
                            shareChannel = getIntent().getIntExtra("SHARE_CHANNEL", 1);
                            String channel_id = bundle.getString("CHANNEL_ID");
                            String channel_name = bundle.getString("CHANNEL_NAME");
                            String channel_image = bundle.getString("CHANNEL_IMAGE");
                            if(shareChannel == 1 && channel_id != null && channel_name != null && channel_image != null){
                                this.channelId = channel_id;
                                this.channelName = channel_name;
                                this.channelImage = channel_image;
                            }
                            break;
                        case SHOW_GAME:
                            // Game pushes carry no further fields; only the flag is set.
                            show_game = getIntent().getIntExtra("SHOW_GAME", 1);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
