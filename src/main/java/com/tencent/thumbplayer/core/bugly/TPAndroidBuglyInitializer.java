/*
 * Called from native code, this writes the player's version string into a private
 * SharedPreferences file under a fixed key; when no application context is available it only logs
 * and returns.
 */
package com.tencent.thumbplayer.core.bugly;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.thumbplayer.api.manager.TPMgr;
import com.tencent.thumbplayer.core.utils.TPApplicationContext;
import com.tencent.thumbplayer.core.utils.TPMethodCalledByNative;
import com.tencent.thumbplayer.core.utils.TPNativeLog;

public class TPAndroidBuglyInitializer {
    public final static String TAG = "TPAndroidBuglyInitializer";
    public final static String KEY_BUGLY_SDK_INFO = "BuglySdkInfos";
    public final static String TP_BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    @TPMethodCalledByNative
    public static void initBugly() {
        Context context = TPApplicationContext.getContext();
        if (context == null) {
            TPNativeLog.printLog(4, TAG, "init failed, context is null");
            return;
        }

        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(KEY_BUGLY_SDK_INFO, Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TP_BUGLY_APPID, TPMgr.getThumbPlayerVersion());
        // apply() commits to memory immediately and writes to disk in the background, so no result
        // is reported here.
        editor.apply();
    }
}
