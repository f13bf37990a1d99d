/*
 * Keeps playback running in the background by posting an ongoing notification from a foreground
 * service. On API 26+, onCreate registers a silent channel and a base builder. Each start command
 * reads the title, image URL, style and play state from the intent extras, builds RemoteViews from
 * a UI chosen by style, and starts the image load. Every image outcome calls notifyAct, which
 * picks the activity a tap should open and passes it to startForegroundSer to rebuild and post the
 * notification. mBuilder, notify, mStyle and mContext are shared across these steps; a null intent
 * or the stop action removes the notification.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.backstageNotification.ui.DefaultUI;
import com.tencent.videolite.android.component.player.common.backstageNotification.ui.UIFactory;
import com.tencent.videolite.android.ui.ArticleAudioPlayActivity;

import java.lang.ref.WeakReference;

import app.config.flags.AppContextHolder;
import app.eventbus.index.log.api.LogHelper;
import app.route.RouterConfig;

public class BackstagePlayService extends Service {
    public static final String TAG = "BackstagePlayService";

    //region 构造服务 1.第一次用户可以通过UI操作生成Service对象；2.只有调用startService方法之后，Service的onStartCommand才会被调用。

    public NotificationManager mNotificationManager;
    public Notification.Builder mBuilder;
    /**
     * Serves both as the PendingIntent request code and as the foreground notification id, so each
     * post replaces the same notification.
     */
    public int requestCode = 1;
    public Context mContext;
    public UIFactory uiFactory;
    public Notification notify;
    /**
     * Last style read in onStartCommand, defaulting to 1; notifyAct treats 2 as long video and any
     * other value as short video.
     */
    public int mStyle;

    public BackstagePlayService() {
        uiFactory = new UIFactory();
    }
    //endregion

    //region 绑定服务 3.调用bindService方法时，服务的onBind方法会被调用

    @Override
    public IBinder onBind(Intent intent) {
        LogHelper.logWarn(TAG, "Service is invoke onBind");
        return new PlayBinder(this);
    }

    /**
     * Holds the service only weakly, so getService can return null after the service has been
     * collected.
     */
    public static class PlayBinder extends Binder {
        public WeakReference<BackstagePlayService> mServiceRef;

        public PlayBinder(BackstagePlayService service) {
            mServiceRef = new WeakReference<>(service);
        }

        public BackstagePlayService getService() {
            return mServiceRef.get();
        }
    }
    //endregion

    //region 创建服务 2.成功执行startService或者bindService方法，服务就被创建了，并且执行onCreate方法

    @Override
    public void onCreate() {
        LogHelper.logWarn(TAG, "Service is invoke Created");
        super.onCreate();
        // Below API 26, mContext, mBuilder and notify stay null, so onStartCommand skips its
        // notification work and startForegroundSer returns early.
        if (Build.VERSION.SDK_INT >= 26) {
            mContext = AppContextHolder.getContext();
            mNotificationManager =
                    (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            //设置铃声、震动等，NotificationCompat下面的设置均不会生效
            NotificationChannel channel =
                    new NotificationChannel("backstagePlayService", "后台播放",
                            NotificationManager.IMPORTANCE_NONE);
            // The channel has importance NONE, no sound and no vibration, and is hidden on the
            // lock screen, so the notification stays quiet.
            channel.setBypassDnd(true);
            channel.canBypassDnd();
            channel.setVibrationPattern(new long[] {0});
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mNotificationManager.createNotificationChannel(channel);

            //创建通知
            mBuilder = new Notification.Builder(mContext, "backstagePlayService");
            mBuilder.setSmallIcon(R.drawable.ic_launcher)
                    .setCategory("service")
                    .setOngoing(true);
            // A bare notification is built here so onStartCommand can call startForeground at
            // once, before the real content is ready.
            notify = mBuilder.build();
        }
    }
    //endregion

    //region 运行服务 4.每次通过startService方法启动Service时都会被回调。

    public static final String VERTICAL = "1";
    /**
     * Extra keys read by onStartCommand to fill the notification.
     */
    public static final String intentTitle = "intentTitle";
    public static final String intentImgUrl = "intentImgUrl";
    public static final String intentStyle = "intentStyle";
    public static final String intentIsPlay = "intentIsPlay";

    /**
     * Guards startForegroundSer so that only one caller at a time rebuilds the shared builder and
     * replaces notify.
     */
    public Object lock = new Object();

    /**
     * Picks the tap target. With no top activity it opens HomeActivity on the tv tab. While
     * ArticlePlayerMgr.isBackStage is set it opens ArticleAudioPlayActivity. Otherwise it matches
     * the top activity's simple class name, and an unmatched activity leaves an empty Intent.
     * Example: the top is HomeActivity and mStyle is 2, so the package's launch intent is used.
     */
    private void notifyAct(Context context, Notification.Builder builder, RemoteViews remoteViews) {


        Intent intent = new Intent();
        Activity currentActivity = CommonLifeCycle.getTopActivity();
        LogHelper.info("currentActivity=" + currentActivity);
        if (null == currentActivity) {
            Intent homeIntent = new Intent(context, RouterConfig.getActivityClass("HomeActivity"));
            homeIntent.putExtra("switch_tab", "tv");

            startForegroundSer(remoteViews, builder, homeIntent);
            return;
        } else {

            if (ArticlePlayerMgr.isBackStage) {

                Intent articleHomeIntent = new Intent();
                articleHomeIntent.setClass(context, ArticleAudioPlayActivity.class);

                startForegroundSer(remoteViews, builder, articleHomeIntent);
                return;
            }

            // Activities are matched by simple class name only, so a renamed class falls through
            // to the empty intent.
            if (currentActivity.getClass().getSimpleName().equals("HomeActivity")){//首页

                if (mStyle==2){//长视频

                  intent=  getLongVideoHomeIntent(context,currentActivity);
                }else{//短视频
                    intent = new Intent(context, currentActivity.getClass());
                    intent.putExtra("switch_tab", "tv");
                    intent.putExtra("from_back_play_service", true);
                }

            }else if (currentActivity.getClass().getSimpleName().equals("VideoLiveActivity")||currentActivity.getClass().getSimpleName().equals("PortraitLiveActivity")) {
                intent = new Intent(context, currentActivity.getClass());
                // SINGLE_TOP with CLEAR_TOP makes a tap return to the existing live activity
                // instead of stacking a new copy; audio_type tells it the tap came from audio
                // playback.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("audio_type", true);
            } else if (currentActivity.getClass().getSimpleName().equals("SearchTVActivity")) {
                intent = new Intent(context, currentActivity.getClass());
                intent.putExtra("switch_tab", "tv");
                intent.putExtra("from_back_play_service", true);
            } else if (currentActivity.getClass().getSimpleName().equals("VideoDetailActivity")) {
                intent = new Intent(context, currentActivity.getClass());

            }


            startForegroundSer(remoteViews, builder, intent);

        }

    }

    /**
     * Uses the launch intent for the package with its package cleared. When the package manager
     * returns null, it falls back to the current activity on the tv tab.
     */
    private Intent getLongVideoHomeIntent(Context context, Activity currentActivity) {
        Intent intent;
        intent = getPackageManager().getLaunchIntentForPackage("com.pelvania.yangshipin.app.androidp");
        if (intent != null) {
            intent.setPackage(null);
        } else {
            intent = new Intent(context, currentActivity.getClass());
            intent.putExtra("switch_tab", "tv");
        }
        return intent;
    }

    /**
     * Returns without posting when builder is null, which happens before API 26.
     * FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code, so the new
     * intent and its extras take effect. Any exception is swallowed without logging.
     */
    private void startForegroundSer(RemoteViews remoteViews, Notification.Builder builder, Intent intent) {
        try {
            synchronized (lock) {
                if (builder == null) {
                    return;
                }
                builder.setContent(remoteViews)
                        .setContentIntent(
                                PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT))
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_launcher)
                ;
                notify.flags = Notification.FLAG_AUTO_CANCEL;

                notify = builder.build();
                startForeground(requestCode, notify);

            }
        } catch (Exception e) {

        }

    }

    /**
     * Re-posts the last built notification; does nothing if none has been built yet.
     */
    public void forceStartForeground() {
        try {
            if (notify != null) {
                startForeground(requestCode, notify);
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "forceStartForeground" + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogHelper.logWarn(TAG, "Service is invoke onStartCommand");
        // Goes foreground before any early return below, so every start command first posts the
        // current notification.
        if (notify != null) {
            startForeground(requestCode, notify);
        }

        // With a null intent the notification is removed, but the service is not stopped.
        if (intent == null) {
            LogHelper.logInfo(TAG, "Service is invoke onStartCommand--------intent == null");
            stopForeground(true);
            return START_NOT_STICKY;
        }
        // This action is sent through the helper from onTaskRemoved; it removes the notification
        // and stops the service.
        if ("intent_stop_service_action".equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            String title = intent.getStringExtra(intentTitle);
            String imageUrl = intent.getStringExtra(intentImgUrl);
            mStyle = intent.getIntExtra(intentStyle, 1);

            final boolean isPlayStartMode = intent.getBooleanExtra(intentIsPlay, false);
            try {
                // Failures from UI creation or the image load are caught here, and the
                // notification is removed rather than left with half-built content.
                final DefaultUI ui = uiFactory.create(mStyle);
                final RemoteViews remoteViews = ui.getRemoteView(mContext, isPlayStartMode, title, imageUrl);
                // All three outcomes post the notification the same way, so it still appears when
                // the image fails or is cancelled.
                BackstagePlayNotificationHelper.CallBack callBack = new BackstagePlayNotificationHelper.CallBack() {

                    @Override
                    public void onImageSuccess() {
                        if (mContext != null && mBuilder != null && remoteViews != null) {
                            notifyAct(mContext, mBuilder, remoteViews);
                        }
                    }

                    @Override
                    public void onImageFail() {
                        if (mContext != null && mBuilder != null && remoteViews != null) {
                            notifyAct(mContext, mBuilder, remoteViews);
                        }
                    }

                    @Override
                    public void onImageCancel() {
                        if (mContext != null && mBuilder != null && remoteViews != null) {
                            notifyAct(mContext, mBuilder, remoteViews);
                        }
                    }
                };
                // Records the layout ids in use and the style as text before the image load
                // starts.
                RemoteViewUtils.lastRemoteLayout = R.layout.aa_layout_app_backstage_play_notification_high + "," + R.layout.layout_circle_forward_show + "," + remoteViews.getLayoutId() + ",mStyle = " + mStyle;
                ui.updateImage(remoteViews, imageUrl, callBack);
            } catch (Throwable e) {
                LogTools.logVerbose2(TAG, e.toString());
                stopForeground(true);
            }

        }
        return START_NOT_STICKY;
    }
    //endregion

    //region 销毁服务

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, builds an intent with the stop action and passes it to
        // the helper to cancel the notification.
        LogHelper.logWarn(TAG, "onTaskRemoved:" + mNotificationManager);
        try {
            Intent startIntent = new Intent(BackstagePlayService.this, BackstagePlayService.class);
            startIntent.setAction("intent_stop_service_action");
            BackstagePlayNotificationHelper.getInstance().cancelNotification(startIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        LogHelper.logWarn(TAG, "Service is invoke onDestroy");
        super.onDestroy();
        try {
            // stopForeground is wrapped so that a failure while tearing down is only printed.
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region 解绑服务

    @Override
    public boolean onUnbind(Intent intent) {
        LogHelper.logWarn(TAG, "Service is invoke onUnbind");
        return super.onUnbind(intent);
    }
    //endregion

}
