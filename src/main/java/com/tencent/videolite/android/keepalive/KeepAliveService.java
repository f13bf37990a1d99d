/*
 * Runs a started, sticky Android service that keeps itself in the foreground with a notification
 * whose title comes from the starting intent's "title" extra. onStartCommand reads the intent and
 * hands the title to showForegroundNotification. That method registers the channel on Android 8.0
 * and later, builds a notification that opens ArticleActivity when tapped, and promotes the
 * service with startForeground. An intent with a true "stops" extra still posts the notification
 * before stopSelf. Binding returns no interface unless patched.
 */
package com.tencent.videolite.android.keepalive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.ArticleActivity;

// Each member first asks the hotfix framework for a patched implementation and runs it instead when present.
public class KeepAliveService extends Service {
    /**
     * Fixed id passed to every startForeground call, so a later start replaces the shown
     * notification instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 7878;
    /**
     * Shared by the channel registration and the NotificationCompat builder; the two ids must
     * match for the notification to land in this channel on Android 8.0 and later.
     */
    public static final String CHANNEL_ID = "KeepAliveServiceChannel";

    public KeepAliveService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9042, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9042, (short) 3);
        if (redirector != null) {
            // The patch gets the arguments as an Object[] with the ints boxed, and its result is
            // unboxed as the start mode.
            return (Integer) redirector.redirect((short) 3,
                    new Object[]{this, intent, Integer.valueOf(flags), Integer.valueOf(startId)});
        }
        // A stop request still calls showForegroundNotification, with a title of spaces, before
        // stopSelf, so startForeground is reached on both branches.
        if (intent.getBooleanExtra("stops", false)) {
            showForegroundNotification("   ");
            stopSelf();
        } else {
            showForegroundNotification(intent.getStringExtra("title"));
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9042, (short) 2);
        if (redirector != null) {
            return (IBinder) redirector.redirect((short) 2, this, intent);
        }
        return null;
    }

    private void showForegroundNotification(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9042, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, title);
            return;
        }

        // 创建通知渠道（Android 8.0+ 需要）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id does not reset its importance, so repeated
            // starts leave any user changes to the channel in place.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Keep Alive Service",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // 创建通知内容
        Intent notificationIntent = new Intent(this, ArticleActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an ArticleActivity already at the top instead of
        // stacking a new one; the "from" extra marks the launch as coming from this notification.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("from", "notification");
        // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses one PendingIntent and
        // overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
        );

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText("后台播放中")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .build();

        startForeground(NOTIFICATION_ID, notification);
    }
}
