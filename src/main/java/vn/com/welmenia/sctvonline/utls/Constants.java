/*
 * Holds the app's shared codes as static fields: string codes for categories, devices, quiz
 * questions and answers, like and favourite states, content kinds and statuses; int menu and type
 * ids; key names; and ad request URLs. Each final String or int field with a literal value is a
 * compile-time constant, so Java copies its value into every class that reads it, and those
 * classes must be recompiled after a change. Fields without final are read at run time and any
 * code may reassign them. Equal values recur across groups, so a code on its own does not show
 * which group it belongs to.
 */
package vn.com.welmenia.sctvonline.utls;

public class Constants {
    /**
     * Category codes are negative numbers held as Strings, so a match needs the exact text: "-01"
     * is not equal to MAIN_PAGE_CATE under String.equals.
     */
    public final static String CHANNEL_SCHEDULE_CATE = "-11";
    public final static String MAIN_PAGE_CATE = "-1";
    public final static String SEARCH_PAGE_CATE = "-3";
    public final static String MAIN_PAGE_FAVORITE_CATE = "-2";
    public final static String VOD_NEW_PAGE_CATE = "-4";
    public final static String VOD_SEEN_PAGE_CATE = "-5";
    public final static String ANDROID_BOX = "13";
    public final static String LG_SMARTTV = "8";
    public final static String SAMSUNG_SMARTTV = "11";
    public final static String SMARTTV_DEVICE_TYPE = "10";
    public final static String STB_DEVICE_TYPE = "9";
    /**
     * QUESTION_TIME_NOT_YET shares "-2" with MAIN_PAGE_FAVORITE_CATE, and COUNTDOWN_GAME shares
     * "-3" with SEARCH_PAGE_CATE, so the group of a value must come from where it is read, not
     * from the value.
     */
    public final static String QUESTION_TIME_NOT_YET = "-2";
    public final static String QUESTION_SINGLE = "1";
    public final static String QUESTION_MULTI = "2";
    public final static String ANSWER_TRUE_ONE = "1";
    public final static String ANSWER_TRUE_TWO = "2";
    public final static String COUNTDOWN_GAME = "-3";
    public final static String SCALE_MODE = "ScaleMode";

    public final static int RC_SIGN_IN = 9001;
    /**
     * The like state takes three values, "1", "0" and "-1", while the favourite state takes two;
     * IS_LIKE and IS_FAVOURITE share "1".
     */
    public final static String IS_LIKE = "1";
    public final static String IS_NOT_LIKE_NOT_DISLIKE = "0";
    public final static String IS_DISLIKE = "-1";
    public final static String IS_FAVOURITE = "1";
    public final static String IS_NOT_FAVOURITE = "0";
    public final static String CONTENT_TYPE_VOD = "2";
    public final static String CONTENT_TYPE_CATCH_UP = "3";
    public final static String VOD_PRODUCT_AVOD_TYPE = "2";

    public final static String ADDRESS_KEY = "ADDRESS_KEY";
    public final static String USER_BE_KEY = "USER_BE_KEY";
    public final static String SUGESSTION_KEY = "SUGESSTION_KEY";
    public final static String TAG_DEBUG = "SCTVOnline_Debug";

    /**
     * Not final, so it is no compile-time constant: it cannot be a switch case label, and a
     * reassignment anywhere changes it for every later reader in the process.
     */
    public static String BANNER_TYPE_LINK = "-1";

    /**
     * MENU_DEFAULT_ID and MENU_DEFAULT_CATE_ID are both -1, so one switch cannot hold both as case
     * labels; MENU_KOD_ID has the same value, 24, as MOVIE_KO below.
     */
    public final static int MENU_DEFAULT_ID = -1;
    public final static int MENU_DEFAULT_CATE_ID = -1;
    public final static int MENU_CHANNEL_ID = 1;
    public final static int MENU_LIVE_STREAM_ID = -2;
    public final static int MENU_MOVIE_ID = 2;
    public final static int MENU_KOD_ID = 24;
    public final static int MENU_TVOD_ID = 17;
    public final static int MENU_VOD_FREE = 26;
    public final static int MENU_VOD_HOT = 30;
    public final static int MENU_GAME_MULTI_CHOICE = -3;

    public final static int BUTON_PLAY_NOW = 1;
    public final static int BUTON_ADD_QUEUE = 2;

    /**
     * Sign-in source codes: "0" for a mobile number, and "1" and "2" for the two social providers
     * named in the fields.
     */
    public final static String OPEN_ID_FACEBOOK = "1";
    public final static String OPEN_ID_GOOGLE_PLUS = "2";
    public final static String OPEN_ID_MOBILE = "0";

    public final static String SINGLE_MOVIE = "1";
    public final static String SERIES_MOVIE = "2";
    public final static String FREE_URL = "https://static.example/images/free.png";
    public final static String HOT_URL = "https://static.example/images/hot.png";
    public final static String NEW_URL = "https://static.example/images/new.png";
    /**
     * VOD_NEW, VOD_FREE and VOD_HOT are "1", "2" and "3"; their order here does not follow their
     * values.
     */
    public final static String VOD_FREE = "2";
    public final static String VOD_NEW = "1";
    public final static String VOD_HOT = "3";

    /**
     * VOD_LIVE and VOD_LIVE_CHANNEL are both "1", and VOD_LIVE_STATUS shares "0" with VOD_NORMAL,
     * so an equality check cannot tell these pairs apart.
     */
    public final static String VOD_LIVE = "1";
    public final static String VOD_LIVE_CATCHUP = "2";
    public final static String VOD_LIVE_CHANNEL = "1";
    public final static String VOD_LIVE_STATUS = "0";

    public final static String STATUS_END = "1";
    public final static String STATUS_CLOSE = "2";
    public final static String STATUS_UNKNOWN = "3";
    public final static String VOD_NORMAL = "0";
    public final static String VOD_SEE = "2";
    public final static int CHANNEL_TYPE = 1;

    /**
     * These ad request URLs share one query string and differ in the zones value; one of them adds
     * a provider parameter. Nothing in this class links a URL to any of the int type codes that
     * follow.
     */
    public final static String CHANNEL_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2795&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_DANET_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2791&nz=1&source=&block=1&format=vast&charset=UTF-8&provider=DANET";
    public final static String MOVIE_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2641&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_COMEDY_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2647&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_SPORT_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2648&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_MUSIC_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2642&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_KID_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2643&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_FASHION_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2646&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_DISCOVERY_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2644&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_SHOW_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2645&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String MOVIE_CATCHUP_TYPE_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2649&nz=1&source=&block=1&format=vast&charset=UTF-8";
    public final static String DEFAULT_ADS = "http://ad-server.example/www/delivery/fc.php?script=bannerTypeHtml:vastInlineBannerTypeHtml:vastInlineHtml&zones=pre-roll:0.0-0=2721&nz=1&source=&block=1&format=vast&charset=UTF-8";
    /**
     * These int codes are not all distinct: SOCKET_KO_TYPE and MOVIE_COMEDY_TYPE are both 3, so a
     * switch over them can hold only one of the two as a case label.
     */
    public final static int MOVIE_DANET = 23;
    public final static int MOVIE_KO = 24;
    public final static int MOVIE_TYPE = 2;
    public final static int SOCKET_KO_TYPE = 3;
    public final static int MOVIE_COMEDY_TYPE = 3;
    public final static int MOVIE_SPORT_TYPE = 4;
    public final static int MOVIE_MUSIC_TYPE = 7;
    public final static int MOVIE_KID_TYPE = 8;
    public final static int MOVIE_DISCOVERY_TYPE = 9;
    public final static int MOVIE_FASHION_TYPE = 13;
    public final static int MOVIE_SHOW_TYPE = 10;
    public final static int ADS_TYPE = 99;

    /**
     * These payment, OTP and bank-provider codes are not final, so they are read at run time and
     * can change under any reader. Note that OTP_VOD_TYPE is "1" while PAYMENT_CONTENT_TYPE_VOD is
     * "3".
     */
    public static String PAYMENT_CONTENT_TYPE_PRODUCT = "1";
    public static String PAYMENT_CONTENT_TYPE_SERVICE = "2";
    public static String PAYMENT_CONTENT_TYPE_VOD = "3";
    public static String OTP_PRODUCT_TYPE = "2";
    public static String OTP_VOD_TYPE = "1";
    public static String BANK_PROVIDER_VNPAY = "1";
    public static String BANK_PROVIDER_MKSMART = "2";

    /**
     * ISO 639-1 language codes for Vietnamese and English.
     */
    public final static String LOCALE_PARAMS_VI = "vi";
    public final static String LOCALE_PARAMS_EN = "en";
    public final static String LANGUAGE_KEY = "LANGUAGE_KEY";
    public final static String KO_QUEUE_KEY = "KO_QUEUE_KEY";
    public final static String LOG_KEY = "LOG_KEY";
    public static final String SCTV = "apisctvott";
    public final static String PROPERTY_REG_ID = "REGISTRATION_ID";
    public final static String PROPERTY_APP_VERSION = "APP_VERSION";
    public final static String TIME_PAUSE = "TIME_PAUSE";

    /**
     * Not final and shared by the whole process: whatever any class last assigns here is what
     * every later reader gets.
     */
    public static String vitri = "";
}
