/*
 * Every method is static and keeps no state. md5Hash and SHA1 share the private hash routine. The
 * two version getters share getPackageInfo and fall back to a default when the package can't be
 * read.
 */
package vn.com.welmenia.sctvonline.utls;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;

/**
 * Static helpers used across the app: hashing, device and version facts, network and keyboard.
 */
public class Utilities {

    /**
     * Lowercase hex MD5 of the text (passwords are sent this way).
     */
    public static String md5Hash(String s) {
        // Gives 32 hex characters; for example, "abc" hashes to 900150983cd24fb0d6963f7d28e17f72.
        return hash("MD5", s);
    }

    public static String SHA1(String s) {
        // Gives 40 lowercase hex characters.
        return hash("SHA-1", s);
    }

    private static String hash(String algorithm, String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            StringBuilder hex = new StringBuilder();
            // The text is hashed as UTF-8. %02x pads each byte to two digits, so 0x0a becomes
            // "0a", and a negative byte such as -1 prints as "ff".
            for (byte b : digest.digest(s.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure here, including a null input or an unknown algorithm, gives an empty
            // string instead of an exception.
            return "";
        }
    }

    public static String base64(String s) {
        // getBytes() uses the platform's default charset. NO_WRAP leaves out the line breaks
        // Base64 would otherwise insert.
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Joins in the bracketed form that PreferenceConnector.readArrayString reads back.
     */
    public static String stringJoin(String[] items, String separator) {
        // For example, {"a","b"} joined with "," gives "[a,b]", and an empty array gives "[]".
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(items[i]);
        }
        return sb.append("]").toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isTablet(Context context) {
        // Keeps only the screen-size bits, so LARGE and XLARGE layouts both count as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Device id sent on sign-in: MD5 of the Android id mixed with the maker and model.
     */
    public static String getMixUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Mixing in maker and model means the same Android id on another model gives a different
        // value. A null id joins in as the text "null".
        return md5Hash(androidId + Build.MANUFACTURER + Build.MODEL);
    }

    public static String getDeviceName() {
        String model = Build.MODEL;
        // Avoids doubling the maker. The check is case-sensitive: model "Pixel 3" from maker
        // "Google" gives "Google Pixel 3".
        return model.startsWith(Build.MANUFACTURER) ? model : Build.MANUFACTURER + " " + model;
    }

    public static CharSequence getCurrentVersionApp(Context context) {
        PackageInfo info = getPackageInfo(context);
        // When the package info can't be read, the version name is empty.
        return info == null ? "" : info.versionName;
    }

    public static String getCurrentVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // When the package info can't be read, the version code is "0".
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The null return is what makes the two getters above use their defaults.
            return null;
        }
    }

    public static void hideVirtualKeyboard(Context context) {
        // Only an Activity has a focused view to take the window token from; any other context
        // does nothing.
        if (!(context instanceof Activity)) return;
        View view = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            // Needs a focused view; with none, the keyboard is left as it is.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
