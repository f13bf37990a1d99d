/*
 * Keeps a foreground notification for background playback, showing a title, a cover image, a
 * play/pause button and a close button. onCreate builds a silent high-importance channel and a
 * builder. Each start command fills a RemoteViews from the intent's extras and wires both buttons
 * to broadcasts that BackstagePlayBroadcastReceiver handles. It then shows the notification
 * through showForegroundNotification, and shows it again once the cover has loaded. All of this
 * runs only on API 26 and above, and onDestroy takes the notification down.
 */
package com.tencent.videolite.android.backstageNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basicapi.BasicApplication;
import com.tencent.videolite.android.basicapi.log.LogUtils;
import com.tencent.videolite.android.component.log.LogTools;
import app.image.loader.ImageLoader;
import com.tencent.videolite.android.ui.HomeActivity;

public class BackstagePlayService extends Service {
    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    private Notification notification;
    private Context context;
    //PendingIntent 请求码
    private int requestCode = 1;

    public BackstagePlayService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.debug("BackstagePlayService", "Service is invoke onBind");
        // Returns a fresh, empty binder on each bind. It offers no methods.
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.debug("BackstagePlayService", "Service is invoke onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        LogUtils.debug("BackstagePlayService", "Service is invoke Created");
        super.onCreate();
        // context, notificationManager and notificationBuilder are set only here, on API 26+.
        // onStartCommand reads them behind the same check, so it never meets them unset.
        if (Build.VERSION.SDK_INT >= 26) {
            context = BasicApplication.getInstance();
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id "11001" must match the id given to the builder below. Sound and
            // vibration are switched off, so each refresh of the notification is silent.
            NotificationChannel notificationChannel = new NotificationChannel("11001", "央视频", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setBypassDnd(true);
            notificationChannel.canBypassDnd();
            //震动频率
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            //值-1即 VISIBILITY_SECRET，锁屏上不显示此渠道的任何信息
            notificationChannel.setLockscreenVisibility(-1);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new Notification.Builder(context, "11001");
            notification = notificationBuilder.build();
        }

    }

    /**
     * 创建通知
     *
     * @param context
     */
    private void showForegroundNotification(Context context, Notification.Builder notificationBuilder, RemoteViews remoteViews) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("switch_tab", "tv");
        // requestCode++ gives each build a new request code, and FLAG_CANCEL_CURRENT cancels any
        // existing matching PendingIntent. Tapping the notification opens HomeActivity with the
        // "tv" tab extra.
        notificationBuilder.setContent(remoteViews)
                .setContentIntent(PendingIntent.getActivity(context, requestCode++, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_launcher);
        notification = notificationBuilder.build();
        //FLAG_AUTO_CANCEL:点击后自动清除
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        //设置不可清除notification
        startForeground(100,notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug("BackstagePlayService", "Service is invoke onStartCommand");
        if (intent == null) {
            LogUtils.error("BackstagePlayService", "Service is invoke onStartCommand--------intent == null");
            return START_NOT_STICKY;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            String title = intent.getStringExtra("intentTitle");
            String imgUrl = intent.getStringExtra("intentImgUrl");
            boolean isPlay = intent.getBooleanExtra("intentIsPlay", false);
            try {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_app_backstage_play_notification_high);
                remoteViews.setTextViewText(R.id.play_notification_title, title);
                Intent ibtn = new Intent("com.pelvania.yangshipin.backstage.play");
                // While playing, the button shows player_ic_play_status and sends 200 (stop
                // playing). While paused, it sends 100 (start playing).
                if (isPlay) {
                    remoteViews.setImageViewResource(R.id.play_notification_img, R.drawable.player_ic_play_status);
                    ibtn.putExtra("intent_event_flag", 200);
                    // The request codes 101, 102 and 103 are distinct, so the play, pause and
                    // close PendingIntents stay separate even though they share one action.
                    // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
                    remoteViews.setOnClickPendingIntent(R.id.play_notification_img, PendingIntent.getBroadcast(context, 101, ibtn, PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    remoteViews.setImageViewResource(R.id.play_notification_img, R.drawable.player_ic_pause_status);
                    ibtn.putExtra("intent_event_flag", 100);
                    remoteViews.setOnClickPendingIntent(R.id.play_notification_img, PendingIntent.getBroadcast(context, 102, ibtn, PendingIntent.FLAG_UPDATE_CURRENT));
                }
                // This flag is set after the play/pause PendingIntent has been created, and the
                // close button sends 300.
                ibtn.putExtra("intent_event_flag", 300);
                remoteViews.setOnClickPendingIntent(R.id.close_notification_img, PendingIntent.getBroadcast(context, 103, ibtn, PendingIntent.FLAG_UPDATE_CURRENT));
                // The notification is shown at once below, without the cover. On a non-null bitmap
                // it is shown again with the cover under the same id. A failed or cancelled load
                // leaves the version without a cover.
                ImageLoader.loadUrl(imgUrl, new ImageLoader.ResultCallback() {
                    @Override
                    public void onFail(String imageUrl) {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap, String imageUrl) {
                        if (bitmap != null) {
                            remoteViews.setImageViewBitmap(R.id.play_notification_icon, bitmap);
                            showForegroundNotification(context, notificationBuilder, remoteViews);
                        }
                    }

                    @Override
                    public void onCancel(String imageUrl) {

                    }
                });
                showForegroundNotification(context, notificationBuilder, remoteViews);
            } catch (Throwable e) {
                LogTools.logError("BackstagePlayService", e.toString());
            }
        }
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtils.debug("BackstagePlayService", "Service is invoke onDestroy");
        super.onDestroy();
        try {
            // Passing true also removes the notification, and the catch keeps a failure here from
            // breaking destruction.
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class LocalBinder extends Binder {
    }

}
