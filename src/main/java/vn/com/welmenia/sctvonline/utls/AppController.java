/*
 * Sets up process-wide state when the Android application starts, and exposes it through public
 * static fields that the rest of the app reads and writes. On creation it records itself and the
 * application context, then loads endpoint strings through MCrypt. It also restores the
 * suggestion, log and queue collections from stored preferences and creates the Facebook callback
 * manager. It then makes a key pair with GenerateKeys and starts a local HTTP server, which
 * answers key requests by fetching a license from DOMAIN_MR_HOP and sending back the decoded key
 * bytes. Facebook and Google sign-in are prepared only when callers invoke initFacebookLogin or
 * initGooglePlusLogin. Facebook results go to the three listener fields set through their setters.
 */
package vn.com.welmenia.sctvonline.utls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Base64;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.rey.material.app.ThemeManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.custom.SimpleQueueFIFO;
import vn.com.welmenia.sctvonline.model.ko.Ko;
import vn.com.welmenia.sctvonline.model.ko.KoQueue;
import vn.com.welmenia.sctvonline.model.main_page.Frame;
import vn.com.welmenia.sctvonline.model.system.SystemConstants;
import vn.com.welmenia.sctvonline.model.user.User;
import vn.com.welmenia.sctvonline.utls.drmtest.ContentTypes;
import vn.com.welmenia.sctvonline.utls.drmtest.GenerateKeys;

public class AppController extends MultiDexApplication {
    static {
        // Loads the native library behind the three native methods. It runs when the class is
        // first loaded, which is before onCreate can reach startServer and its native calls.
        System.loadLibrary("get_secret_key");
    }

    /**
     * Set to this instance in onCreate, which gives static code access to the running application.
     */
    public static AppController appController;
    public static class Config {
        public static final boolean DEVELOPER_MODE = true;
    }
    public static boolean isUnCaughtException  = false;

    /**
     * Overwritten in initData with "3" on tablets and "2" otherwise, so this starting value holds
     * only until onCreate runs.
     */
    public static String REGISTER_TYPE_ID = "2"; // 2: Mobile; 3: Tablet
    public static User bUser = new User();
    public static Frame bFrame = new Frame();
    public static SystemConstants bSystemConstants;

    /**
     * Filled by initData from MCrypt-decrypted strings, while apiUrl is set empty there. Because
     * the exception is only printed, a failed decrypt leaves that field and the ones after it at
     * their earlier values.
     */
    public static String apiKoUrl = "";
    public static String apiUrl = "";
    public static String aaaUrl = "";
    public static String token = "";
    public static String cli = "";
    public static String logo = "";
    public static GoogleApiClient mGoogleApiClient;
    /**
     * Facebook CallBack Manager
     */
    public static CallbackManager callbackManager;
    /**
     * App Context
     */
    public static Context context;
    public static String bLocale = "vi";
    public static String bUUID = "";
    public static String bNewUUID = "";
    public static ArrayList<String> arrayListAddress;
    public static int scrHeight = 0;

    public static boolean isConnectedOtherDevice = false;
    public static boolean isPlayOnOtherDevice = false;
    public static boolean isPlayingOnOtherDevice = false;
    public static String deviceIdConnected = "";
    public static boolean isNeedRestart = false;
    public static boolean isServerShow = false;
    public static boolean isCheckMemberStatus = false;
    /**
     * Created in initData, either empty or refilled from stored preferences by calling put on each
     * element in stored order.
     */
    public static SimpleQueueFIFO<String> bSuggestQueue;
    public static SimpleQueueFIFO<KoQueue> bKoQueue;
    public static ArrayList<Ko> bKoQueue2;
    public static SimpleQueueFIFO<String> bLogQueue;
    public static Activity activity;
    public static GenerateKeys gk;
    public static HashMap<String, String> channelIds = new HashMap();
    /**
     * Prefix of the license URL built in startServer. It is joined directly with ":" and the port,
     * so it must already hold the scheme and host for new URL to parse the result.
     */
    public static String DOMAIN_MR_HOP = "";
    /**
     * Used both as the local listen port and as the port of the remote license URL.
     */
    private static int PORT = 2126;
    public static String authenSocketMultiChoice = "";
    public static String messageMultiChoice = "";
    public static AudioManager audioManager;
    /**
     * Must equal the first 128 characters of a request's user-agent header for the key server to
     * answer, and while it is empty every request is dropped.
     */
    public static String USER_AGENT = "";
    public static String LINK = "";
    public static String viewCount;
    public static boolean isShowLogoDanet = false;

    /**
     * Created with the instance, but it serves requests only after startServer registers the
     * handler and calls listen on mAsyncServer.
     */
    private AsyncHttpServer server = new AsyncHttpServer();

    private AsyncServer mAsyncServer = new AsyncServer();

    /**
     * Turns each pair of hex digits into one byte of a fixed 16-byte array, so input of up to 32
     * characters fits. For example "0aff" gives 0x0A and 0xFF followed by 14 zero bytes. An odd
     * length makes substring throw, and more than 32 characters throws
     * ArrayIndexOutOfBoundsException.
     */
    private byte[] hexToBin(String data) {
        byte[] array = new byte[16];
        for (int i = 0, j = 0; j < data.length(); j += 2, i++) {
            array[i] = (byte) Integer.parseInt(data.substring(j, j + 2), 16);
        }
        return array;
    }

    /**
     * Creates the key pair with size 1024 before starting the server, because the request handler
     * reads gk's public key and decrypts with it.
     */
    private void initDRM() {
        try {
            gk = new GenerateKeys(1024);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        gk.createKeys();
        startServer();
    }

    /**
     * Local key server: fetches the license for the requested key name and serves the decrypted key.
     */
    private void startServer() {

        // Matches every GET path. The key name is the path without its first slash and with every
        // ".key" removed, so "/ch1.key" gives "ch1".
        server.get("/(.*)", (request, response) -> {
            String path1 = request.getPath();
            final String name = path1.replaceFirst("/", "").replace(".key", "");
            // Looks up the content type from the path, and only "text/plain" passes the check
            // below.
            String contentType = ContentTypes.getInstance().getContentType(path1);
            response.getHeaders().set("Content-Type", contentType);

            String userage = request.getHeaders().get("user-agent");
            // A user-agent shorter than 128 characters makes substring throw here, and a missing
            // header gives null. Either way this happens before the try block.
            String ua2 = userage.substring(0, 128);
            // Returns without sending anything unless the type is text/plain and the 128-character
            // prefix equals a non-empty USER_AGENT.
            if (!contentType.equals("text/plain") || !USER_AGENT.equals(ua2) || USER_AGENT.length() <= 0) {
                return;
            }
            try {
                // Base64-encodes the encoded public key twice. The outer flags value 10 is NO_WRAP
                // plus URL_SAFE, which yields a single line that can go in the query string
                // without escaping.
                String public_key = Base64.encodeToString(Base64.encode(gk.getPublicKey().getEncoded(), 0), 10);
                String str_tmp = "name=" + name + "&public_key=" + public_key;
                // Hashes the name and public key string through SHA1 five times in a row, each
                // round hashing the previous output, and the final digest is passed to the native
                // call.
                for (int i = 0; i < 5; i++) {
                    str_tmp = GenerateKeys.SHA1(str_tmp);
                }
                String signal_key = stringSecretKeyJNI(str_tmp);

                // Only the name is URL-encoded, since public_key is already URL-safe and
                // signal_key is appended exactly as the native method returned it.
                String str_url = DOMAIN_MR_HOP + ":" + PORT + "/license.php?" + "name=" + URLEncoder.encode(name, "UTF-8") + "&public_key=" + public_key + "&signal_key=" + signal_key;
                URL url = new URL(str_url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Connects and reads the whole license body on the handler thread. Any network,
                // JSON or decrypt exception is caught and printed, and nothing is sent from this
                // handler.
                urlConnection.connect();
                BufferedInputStream is = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(is));

                StringBuilder total = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }

                // A key is sent only when error is present and false, and data holds encrypted,
                // name, key_size and is_channel. The returned name must also equal the requested
                // one, and any other shape leaves the handler without sending.
                JSONObject jsonObject = new JSONObject(total.toString());
                if (jsonObject.has("error")) {
                    boolean isError = jsonObject.getBoolean("error");
                    if (!isError) {
                        if (jsonObject.has("data")) {
                            jsonObject = jsonObject.getJSONObject("data");
                            if (jsonObject.has("encrypted") && jsonObject.has("name") && name.equals(jsonObject.getString("name")) && jsonObject.has("key_size") && jsonObject.has("is_channel")) {
                                String encrypted = jsonObject.getString("encrypted");
                                int key_size = jsonObject.getInt("key_size");
                                // Decrypts the encrypted field with gk using key_size and passes
                                // the result through the native channel method. Its hex output
                                // becomes the 16-byte response body.
                                encrypted = stringSecretKeyChannelJNI(gk.decrypt(encrypted, key_size));
                                response.send("binary/octet-stream", hexToBin(encrypted));
                            }
                        }
                    }
                }

            } catch (Exception e) {
                System.out.println(e.toString());
            }
        });

        // Starts listening on port 2126 using the socket loop held in mAsyncServer.
        server.listen(mAsyncServer, PORT);
    }

    /**
     * Implemented in the native library loaded by the static block.
     */
    public native String stringSecretKeyJNI(String name);
    public native String stringSecretKeyChannelJNI(String name);
    public native String stringSecretKeyVodJNI(String name);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files so that classes stored there can load once onCreate
        // runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appController = this;
        context = getApplicationContext();
        // initData runs first so the queues and endpoints exist before initDRM starts the key
        // server during application creation.
        initData();
        initFacebookSDK();
        initDRM();
        ThemeManager.init(this, 1, 0, null);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Registers MyLifecycleHandler for lifecycle callbacks of every activity in this
        // application.
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
    }

    private void initData() {
        MCrypt mcrypt = new MCrypt();
        try {
            apiUrl = "";
            // trim removes leading and trailing characters at or below space, such as zero padding
            // left after decryption.
            apiKoUrl = new String(mcrypt.decrypt("754d81f7ea98b949ceea0f82b2e55a9d1ce2aa3ac07e9c025e5f0890dc76e8b36f1e22e60ac47019e81460d0517d6fcf")).trim();
            aaaUrl = new String(mcrypt.decrypt("87511bb51daa9b58bbec856e7714476935e1640832b53a0cbf67af680717e93b52da5e6ca0aabfd20ff6aa9e937e3fd0")).trim();
            token = new String(mcrypt.decrypt("653128d76636852b1341e4385fc4ca561cda657197adecc51f928327ebfed223d3ab8756b22eb0852d5fe2621102fc334279352116b2d0267655b6741f85ec68")).trim();
            cli = new String(mcrypt.decrypt("dd5334fd2517c556964a4579d525e4e2")).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to "vi" both when the key is absent and when readString returns its default.
        bLocale = PreferenceConnector.checkExistKey(this, "LANGUAGE_KEY") ? PreferenceConnector.readString(this, "LANGUAGE_KEY", "vi") : "vi";
        if (PreferenceConnector.checkExistKey(this, "SUGESSTION_KEY")) {
            String[] temp_array = PreferenceConnector.readArrayString(this, "SUGESSTION_KEY");
            bSuggestQueue = new SimpleQueueFIFO<String>();
            for (String s : temp_array) {
                bSuggestQueue.put(s);
            }
        } else {
            bSuggestQueue = new SimpleQueueFIFO<String>();
        }

        if (LogConnector.checkExistKey(this, "LOG_KEY")) {
            String[] temp_array = LogConnector.readArrayString(this, "LOG_KEY");
            bLogQueue = new SimpleQueueFIFO<String>();
            for (int i = 0; i < temp_array.length; i++) {
                bLogQueue.put(temp_array[i]);
            }
        } else {
            bLogQueue = new SimpleQueueFIFO<String>();
        }

        // The anonymous TypeToken subclass captures the generic type ArrayList<KoQueue>, so the
        // stored list can be rebuilt with typed elements.
        if (PreferenceConnector.checkExistKey(this, "KO_QUEUE_KEY")) {
            ArrayList<KoQueue> temp_array = PreferenceConnector.readArrayListObject(this, "KO_QUEUE_KEY", new TypeToken<ArrayList<KoQueue>>() {}.getType());
            bKoQueue = new SimpleQueueFIFO<KoQueue>();
            for (int i = 0; i < temp_array.size(); i++) {
                bKoQueue.put(temp_array.get(i));
            }
        } else {
            bKoQueue = new SimpleQueueFIFO<KoQueue>();
        }
        bKoQueue2 = null; // KoManager.getKoQueue() makes the queue list again from bKoQueue
        REGISTER_TYPE_ID = Utilities.isTablet(this) ? "3" : "2"; // 2: Mobile; 3: Tablet
    }

    /**
     * Init Facebook SDK
     */
    private void initFacebookSDK() {
        // Created once in onCreate; initFacebookLogin registers its callback on this same manager,
        // so it must run first.
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * On success it requests the profile fields id, name, link and email asynchronously and passes
     * the JSON to the completion listener. Each listener is called without a null check, so it
     * must be set before its path can run.
     */
    public void initFacebookLogin() {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> {
                                    bOnFacebookCompleteResponseLitener.OnFacebookCompleteResponse(object, response);
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,link,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        bOnFacebookCancelResponseLitener.OnFacebookCancel();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        bOnFacebookErrorResponseLitener.OnFacebookError(exception);
                    }

                });
    }

    /**
     * Builds a sign-in client that requests the email, stores it in mGoogleApiClient and starts
     * connecting. It reads the static context, so it must be called after onCreate.
     */
    public void initGooglePlusLogin(){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * A user counts as logged in when a User exists and its member ID is positive.
     */
    public static boolean isUserLogined() {
        return bUser != null && bUser.getMEMBER_ID() > 0;// Kiểm tra Login
    }

    /**
     * Also requires an open ID that is non-null and not "0".
     */
    public static boolean isLoginedOpenId() {
        return bUser != null && bUser.getMEMBER_ID() > 0 && bUser.getOPEN_ID() != null && !bUser.getOPEN_ID().equals("0");// Kiểm tra Login
    }

    /**
     * Hàm hỗ trợ đổi ngôn ngữ
     *
     * @param context Context
     */
    public static void setLocale(Context context) {
        // The country is always VN while the language comes from bLocale, so "en" gives en_VN.
        Locale locale = new Locale(bLocale, "VN");
        Locale.setDefault(locale);
        Configuration config = context.getApplicationContext().getResources().getConfiguration();
        config.locale = locale;
        context.getApplicationContext().getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public void clearData() {
    }

    /**
     * Facebook Callback
     */
    OnFacebookCompleteResponseLitener bOnFacebookCompleteResponseLitener;

    public interface OnFacebookCompleteResponseLitener {
        void OnFacebookCompleteResponse(JSONObject object, GraphResponse response);
    }

    public void setFacebookCompleteResponseLitener(OnFacebookCompleteResponseLitener bOnFacebookCompleteResponseLitener) {
        this.bOnFacebookCompleteResponseLitener = bOnFacebookCompleteResponseLitener;
    }

    OnFacebookCancelResponseLitener bOnFacebookCancelResponseLitener;

    public interface OnFacebookCancelResponseLitener {
        void OnFacebookCancel();
    }

    public void setFacebookCancelResponseLitener(OnFacebookCancelResponseLitener bOnFacebookCancelResponseLitener) {
        this.bOnFacebookCancelResponseLitener = bOnFacebookCancelResponseLitener;
    }

    OnFacebookErrorResponseLitener bOnFacebookErrorResponseLitener;

    public interface OnFacebookErrorResponseLitener {
        void OnFacebookError(FacebookException error);
    }

    public void setFacebookErrorResponseLitener(OnFacebookErrorResponseLitener bOnFacebookErrorResponseLitener) {
        this.bOnFacebookErrorResponseLitener = bOnFacebookErrorResponseLitener;
    }

    private Tracker mTracker;

    /**
     * Gets the default {@link Tracker} for this application.
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Creates the tracker from the global_tracker XML on the first call. The method is
        // synchronized so that concurrent first calls share one instance.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }
}
