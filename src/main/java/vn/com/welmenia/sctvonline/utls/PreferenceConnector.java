/*
 * Reads and writes key-value data in the private preference file "SCTVONLINE_NCPT", separate from
 * LogConnector's file. Each write opens a new editor and calls commit(), which writes
 * synchronously on the calling thread. Besides the primitive accessors, it stores string sets,
 * objects and lists as Gson JSON, and string arrays joined by Utilities.stringJoin.
 */
package vn.com.welmenia.sctvonline.utls;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public class PreferenceConnector {
    public final static String PREF_NAME = "SCTVONLINE_NCPT";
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

    public static boolean deleteKey(Context context, String key) {
        return getEditor(context).remove(key).commit();
    }

    public static void writeSet(Context context, String key, Set<String> items) {
        getEditor(context).putStringSet(key, items).commit();
    }

    /**
     * The set returned by getStringSet must not be modified: copy it, change the copy and write
     * that back through writeSet.
     */
    public static Set<String> readSet(Context context, String key, Set<String> defValue) {
        return getPreferences(context).getStringSet(key, defValue);
    }

    public static void writeObject(Context context, String key, Object value) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            // Gson errors are printed and swallowed, so the old value stays.
            getEditor(context).putString(key, json).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object readObject(Context context, String key, Class classOfT) {
        // A missing key reads as "", for which Gson returns null; invalid JSON throws and is not
        // caught.
        String json = getPreferences(context).getString(key, "");
        Gson gson = new Gson();
        Object obj = gson.fromJson(json, classOfT);
        return obj;
    }

    /**
     * typeToken must carry the element type, for example from a TypeToken of ArrayList of that
     * type. A missing key returns null.
     */
    public static ArrayList readArrayListObject(Context context, String key, Type typeToken) {
        String json = getPreferences(context).getString(key, "");
        Gson gson = new Gson();
        ArrayList obj = gson.fromJson(json, typeToken);
        return obj;
    }

    public static void writeArrayString(Context context, String key, String[] object) {
        String value = Utilities.stringJoin(object, ",");
        getEditor(context).putString(key, value).commit();
    }

    public static String[] readArrayString(Context context, String key) {
        String[] values = new String[]{};
        try {
            String result = readString(context, key, "");
            // Drops the first and last characters and splits on ",", so "[a,b]" gives {"a","b"}. A
            // missing key makes substring(1, -1) throw; the exception is caught and an empty array
            // is returned. A stored "[]" gives one empty string.
            values = result.substring(1,result.length()-1).replace("[","").replace("]","").split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }
}
