/*
 * Foreground service that shows an ongoing notification with the name and progress of the offline
 * cache manager's current download record. onCreate registers a low-importance, silent channel on
 * API 26 and above. Each onStartCommand lazily builds one shared notification builder, refreshes
 * its title and progress from the current record, and posts it with startForeground under a fixed
 * id, so every further start updates the same notification. Tapping the notification fires a view
 * intent for a cache page. onDestroy removes the notification, and binding is refused unless
 * patched.
 */
package com.tencent.videolite.android.offline;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;

import app.offline.download.OfflineCacheManager;
import app.config.flags.AppContextHolder;

/**
 * 说明：后台下载服务
 */
public class BackstageDownloadService extends Service {

    /**
     * Must match the id of the channel created below, or the notification on API 26 and above has
     * no channel.
     */
    public static final  String            CHANNEL_ID           = "11003";
    /**
     * Reused by every startForeground call, so each refresh replaces the one notification rather
     * than adding a new one; a foreground notification id must not be 0.
     */
    public static final  int               NOTIFICATION_ID      = 22;
    public               NotificationManager  notificationManager;
    /**
     * Built on the first start and kept afterwards, so a title or progress set earlier remains
     * when a later record has an empty name or out-of-range sizes.
     */
    public               NotificationCompat.Builder notificationBuilder;

    public BackstageDownloadService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9376, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9376, (short) 6);
        if (redirector != null) {
            return (IBinder) redirector.redirect((short) 6, this, intent);
        }
        // The service is only meant to be started; binding throws unless a patch supplies a
        // binder.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9376, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.onCreate();
        // 创建一个通知(必须设置channel)
        createNotificationChannel();

    }

    private void createNotificationChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9376, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Stored in the field even below API 26, where no channel is created.
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationCompat.Builder兼容android API 26之前的通知栏
        // Android Oreo, or API 26 and above,要用代码添加接收通知栏消息channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the notification silent; vibration, group and sound are also
            // cleared explicitly below.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "\u89c6\u9891\u4e0b\u8f7d", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.enableVibration(false);
            notificationChannel.setGroup(null);
            notificationChannel.setSound(null,null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

    public PendingIntent createContentIntent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9376, (short) 7);
        if (redirector != null) {
            return (PendingIntent) redirector.redirect((short) 7, this);
        }
        // Resolved through a custom-scheme URI, so the tap works only if an activity declares a
        // matching intent filter; request code 0 makes repeated calls return the same
        // PendingIntent.
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("zalnetia://pelvania.com/MyCacheActivity"));
        return PendingIntent.getActivity(AppContextHolder.getAppContext(), 0, notificationIntent, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9376, (short) 4);
        if (redirector != null) {
            // The patch interface takes an Object array, so the int arguments are boxed.
            return (Integer) redirector.redirect((short) 4,
                    new Object[]{this, intent, Integer.valueOf(flags), Integer.valueOf(startId)});
        }

         if (notificationBuilder == null) {
             notificationBuilder = new NotificationCompat.Builder(AppContextHolder.getAppContext(), CHANNEL_ID)
                     .setContentIntent(createContentIntent())
                     .setSmallIcon(R.drawable.ic_launcher)
                     .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                     .setOngoing(true);
         }

         // With no manager or no current record, the notification is posted with whatever content
         // the builder already has.
         if(OfflineCacheManager.getInstance() != null) {
             TDDownloadRecord tdDownloadRecord = OfflineCacheManager.getInstance().getCurrentRecord();
             if(tdDownloadRecord != null) {
                 String title = tdDownloadRecord.getVideoName();
                 if(!TextUtils.isEmpty(title)){
                     // Prefixes the video name with a fixed label; an empty name leaves the
                     // previous title unchanged.
                     title = "\u6b63\u5728\u4e0b\u8f7d " + title;
                     notificationBuilder.setContentTitle(title);
                 }

                 long totalBytes = tdDownloadRecord.getFileSize();
                 long downedBytes = tdDownloadRecord.getCompletedSize();
                 // Progress is updated only when the downloaded count lies in 0 to total; a
                 // negative or excess count keeps the previous bar.
                 if (downedBytes >= 0 && downedBytes <= totalBytes) {
                     // Example: total 200, downloaded 50 gives 100 * 0.25 = 25; 99.9 is truncated
                     // to 99 by the cast. A total of 0 can only pass the guard with 0 downloaded,
                     // and it yields 0 without a division.
                     float p = totalBytes == 0 ? 0 : 100.0F * (downedBytes * 1.0F / totalBytes);
                     notificationBuilder.setProgress(100, (int)p, false);
                 }
             }
         }

         // Called on every start, both to keep the service in the foreground and to push the
         // refreshed content.
         startForeground(NOTIFICATION_ID, notificationBuilder.build());

        //粘性（Sticky）。使用这个返回值时，我们在运行onStartCommand后service进程被kill后，
        //那将保留在开始状态，但是不保留那些传入的intent。不久后service就会再次尝试去重新创建，
        // 因为保留在开始状态，在创建service后将保证调用onstartcommand。
        //如果没有传入任何开始命令给service，那将获取到null的intent。
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9376, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }
}
