/*
 * Reads and writes key-value data in the private preference file "LOG_API". This is a different
 * file from the one PreferenceConnector uses, so a key set through one class is absent from the
 * other. Each call fetches the file from the Context. Each write opens its own editor and calls
 * commit(), which writes to disk synchronously on the calling thread, so later reads see the value
 * at once. Objects are stored as Gson JSON strings, and string arrays as their Arrays.toString
 * text.
 */
package vn.com.welmenia.sctvonline.utls;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;

public class LogConnector {
    public final static String PREF_NAME = "LOG_API";
    public final static int MODE = Context.MODE_PRIVATE;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static boolean checkExistKey(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static int readInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static long readLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void writeLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    /**
     * This is the only write that returns commit()'s result: true once the removal is on disk,
     * including when the key was absent.
     */
    public static boolean deleteKey(Context context, String key) {
        return getEditor(context).remove(key).commit();
    }

    /**
     * A Gson failure is printed and swallowed, so the caller cannot tell that the write failed,
     * and the earlier value stays.
     */
    public static void writeObject(Context context, String key, Object value) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            getEditor(context).putString(key, json).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object readObject(Context context, String key, Class classOfT) {
        Gson gson = new Gson();
        // A missing key reads as "", for which Gson returns null; stored text that is not valid
        // JSON for classOfT throws, and that exception is not caught.
        String json = getPreferences(context).getString(key, "");
        Object obj = gson.fromJson(json, classOfT);
        return obj;
    }

    public static void writeArrayString(Context context, String key, String[] object) {
        // Stores {"a","b"} as "[a, b]". To read back unchanged, elements must not contain ", ",
        // "[" or "]".
        String value = Arrays.toString(object);
        getEditor(context).putString(key, value).commit();
    }

    public static String[] readArrayString(Context context, String key) {
        String[] values = new String[]{};
        try {
            String result = readString(context, key, "");
            // Drops the outer brackets, strips any inner ones and splits on the ", " separator;
            // "[]" gives an empty array. A missing key
            // makes substring(1, -1) throw, which is caught, so the result is an empty array.
            String inner = result.substring(1,result.length()-1).replace("[","").replace("]","");
            values = inner.isEmpty() ? new String[]{} : inner.split(", ", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }
}
