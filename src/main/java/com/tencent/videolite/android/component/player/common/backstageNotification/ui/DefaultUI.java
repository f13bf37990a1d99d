/*
 * Builds the RemoteViews for the background-playback notification, then fills in its cover image.
 * getRemoteView picks a layout by Android version and sets the title and play-state icon. It wires
 * the play/pause and close buttons to broadcasts that share one action and carry an
 * intent_event_flag code. updateImage later loads the image asynchronously into that same
 * RemoteViews and reports the result through the helper's callback.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;

import app.image.loader.ImageLoader;

public class DefaultUI {
    public DefaultUI() {
    }

    /**
     * Lazy holder: INS is created the first time getInstance touches Holder, so every caller
     * shares one DefaultUI.
     */
    public static class Holder {
        public static DefaultUI INS = new DefaultUI();
    }

    public static DefaultUI getInstance() {
        return Holder.INS;
    }

    public RemoteViews getRemoteView(Context context, boolean playFlag, String title, String imageUrl) {
        RemoteViews remoteView;
        // Android 6.0 (M) and below get the low layout, and later versions get the high one.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            remoteView = new RemoteViews(context.getPackageName(), R.layout.aa_layout_app_backstage_play_notification_low);
        } else {
            remoteView = new RemoteViews(context.getPackageName(), R.layout.aa_layout_app_backstage_play_notification_high);
        }
        remoteView.setTextViewText(R.id.play_notification_title, title);
        //播放状态
        remoteView.setImageViewResource(R.id.play_notification_img, playFlag ? R.drawable.player_ic_play_status : R.drawable.player_ic_pause_status);
        //通知栏 播放\暂停按钮事件
        Intent btnIntent = new Intent("com.pelvania.yangshipin.backstage.play");
        // When playFlag is true the button sends code 200 with request code 101; when false it
        // sends 100 with 102.
        btnIntent.putExtra("intent_event_flag", playFlag ? 200 : 100);
        PendingIntent btnPendingIntent = PendingIntent.getBroadcast(context, playFlag ? 101 : 102, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.play_notification_img, btnPendingIntent);
        //通知栏 关闭按钮事件
        btnIntent.putExtra("intent_event_flag", 300);
        // btnIntent is reused with code 300. PendingIntent ignores extras when matching, so the
        // separate request code 103 stops FLAG_UPDATE_CURRENT from overwriting the play/pause
        // extra.
        PendingIntent closeBtnPendingIntent = PendingIntent.getBroadcast(context, 103, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.close_notification_img, closeBtnPendingIntent);
        return remoteView;
    }

    public void updateImage(RemoteViews remoteView, String imageUrl, BackstagePlayNotificationHelper.CallBack callBack) {
        ImageLoader.loadUrl(imageUrl, new ImageLoader.ResultCallback() {
            @Override
            public void onSuccess(Bitmap bitmap, String imageUrl) {
                // A null bitmap reports nothing, because none of the three callbacks runs.
                if (bitmap != null) {
                    // The bitmap is resized to 80 by 80 dp, converted to pixels, before it is set.
                    bitmap = BitmapUtil.resizeBitmap(bitmap, AppUIUtils.dip2px(80), AppUIUtils.dip2px(80));
                    remoteView.setImageViewBitmap(R.id.play_notification_icon, bitmap);
                    // The callback fires only after the bitmap is in the views, since RemoteViews
                    // changes show only once the notification is posted again.
                    if (callBack != null)
                        callBack.onImageSuccess();
                }
            }

            @Override
            public void onCancel(String imageUrl) {
                if (callBack != null)
                    callBack.onImageCancel();
            }

            @Override
            public void onFail(String imageUrl) {
                if (callBack != null)
                    callBack.onImageFail();
            }
        });
    }
}
