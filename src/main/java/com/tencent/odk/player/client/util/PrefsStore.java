/*
 * Reads and writes long and string values in the app's default SharedPreferences, building each
 * stored key from "PLAYER_ODK", the caller's key and a suffix from ContextInfo. The
 * SharedPreferences instance is fetched once and cached in a static field shared by all four
 * accessors.
 */
package com.tencent.odk.player.client.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.odk.player.client.repository.ContextInfo;

/* 该类用于将数据存储到 Preference 中*/
public class PrefsStore {
    public static SharedPreferences preferences;

    /**
     * Synchronized so concurrent first calls fill the cache once; if the lookup throws, the field
     * stays null and the next call tries again.
     */
    public static synchronized SharedPreferences getPreferences(Context context){
        if(null == preferences){
            try {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            } catch (Exception ex){
                PlayerLog.error("SharedPreferences", ex);
            }
        }
        return preferences;
    }

    public static void putLong(Context context, String keyName, long val){
        // For key "last" the stored name is "PLAYER_ODKlast" plus the suffix, so a value written
        // under one suffix is not seen under another.
        String fullKeyName = "PLAYER_ODK" + keyName + ContextInfo.getKeySuffix(context);
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(fullKeyName, val);
        // commit() writes synchronously, blocking the calling thread until the value is saved.
        editor.commit();
    }

    public static long getLong2(Context context, String keyName, long def){
        String fullKeyName = "PLAYER_ODK" + keyName + ContextInfo.getKeySuffix(context);
        SharedPreferences prefs = getPreferences(context);
        return prefs.getLong(fullKeyName, def);
    }

    public static void putString(Context context, String keyName, String val){
        String fullKeyName = "PLAYER_ODK" + keyName + ContextInfo.getKeySuffix(context);
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(fullKeyName, val);
        editor.commit();
    }

    public static String getString2(Context context, String keyName, String def){
        String fullKeyName = "PLAYER_ODK" + keyName + ContextInfo.getKeySuffix(context);
        SharedPreferences prefs = getPreferences(context);
        return prefs.getString(fullKeyName, def);
    }
}
