package app.lcm.util;

import android.content.Context;

public class PrefsHelper {

    public static String getString(Context context, String key, String defValue) {
        return PrefsHolder.getInstance(context).getPrefs().getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return PrefsHolder.getInstance(context).getPrefs().getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PrefsHolder.getInstance(context).getPrefs().getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        PrefsHolder.getInstance(context).getEditor().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        PrefsHolder.getInstance(context).getEditor().putInt(key, value).apply();
    }
}
