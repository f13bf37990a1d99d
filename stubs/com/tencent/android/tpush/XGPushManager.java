// Stand-in for the XG/TPNS push SDK's manager: no push service can be reached, so registration and account binding fail.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import java.util.List;

public class XGPushManager {
    public static final int ERROR_NO_SERVICE = -1;

    public static class AccountInfo {
        public int accountType;
        public String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }

        @Override
        public String toString() {
            return "AccountInfo{type=" + accountType + ", account=" + account + "}";
        }
    }

    /**
     * The failure is reported at once, on the caller's thread, before registerPush returns, rather
     * than later once a service answers. No receiver's onRegisterResult is ever called.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERROR_NO_SERVICE, "push service not available");
        }
    }

    /**
     * As with registration, the failure is reported at once, with the same list passed back as the
     * data.
     */
    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(accounts, ERROR_NO_SERVICE, "push service not available");
        }
    }

    /** Creates the notification channel on the device (Android 8 and later). */
    public static void createNotificationChannel(Context context, String channelId, String channelName,
            boolean enableVibration, boolean enableLights, boolean enableSound, Uri soundUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(enableVibration);
        channel.enableLights(enableLights);
        if (!enableSound) {
            channel.setSound(null, null);
        } else if (soundUri != null) {
            channel.setSound(soundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        manager.createNotificationChannel(channel);
    }
}
