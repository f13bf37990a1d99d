/*
 * Long-video version of the background-playback notification. Besides play/pause and close, it
 * wires next and previous buttons, and it chooses a vertical or horizontal layout from the link.
 * getRemoteView stores the orientation in the isVertical field, and updateImage later reads that
 * field to size the cover. So updateImage depends on the most recent getRemoteView call on this
 * shared instance.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.component.player.common.backstageNotification.BackstagePlayNotificationHelper;

import app.image.loader.ImageLoader;

public class LongVideoUi extends DefaultUI {
    /**
     * This is the value of the ysp_isVertical query parameter that marks a vertical video.
     */
    public static final String VERTICAL = "1";
    /**
     * getRemoteView writes this field and updateImage reads it. It stays false until a link with
     * ysp_isVertical=1 arrives.
     */
    public boolean isVertical;

    public LongVideoUi() {
    }

    public static LongVideoUi getInstance() {
        return Holder.INS;
    }

    /**
     * This hides DefaultUI.Holder, so getInstance here returns a separate LongVideoUi singleton.
     */
    public static class Holder {
        public static LongVideoUi INS = new LongVideoUi();
    }

    @Override
    public RemoteViews getRemoteView(Context context, boolean playFlag, String title, String link) {
        //是否是竖版视频,默认是横版
        try {
            // If the link is empty, or parsing throws, isVertical keeps its value from the
            // previous call. For example, a query of ysp_isVertical=1 gives true, while
            // ysp_isVertical=0 or a missing parameter gives false.
            if (!TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);
                String isVerticalStr = uri.getQueryParameter("ysp_isVertical");
                isVertical = VERTICAL.equals(isVerticalStr);
            }
        } catch (Exception e) {
        }
        RemoteViews remoteView;
        // Android version (M and below versus later) and orientation together pick one of four
        // layouts.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            remoteView = new RemoteViews(context.getPackageName(), isVertical ? R.layout.layout_app_long_video_backstage_play_notification_low : R.layout.layout_app_long_video_backstage_play_notification_horizontal_low);
        } else {
            remoteView = new RemoteViews(context.getPackageName(), isVertical ? R.layout.aa_layout_app_long_video_backstage_play_notification_high : R.layout.aa_layout_app_long_video_backstage_play_notification_horizontal_high);
        }
        remoteView.setTextViewText(R.id.play_notification_title, title);
        //播放状态
        remoteView.setImageViewResource(R.id.play_notification_img, playFlag ? R.drawable.player_ic_play_status_72 : R.drawable.player_ic_pause_status_72);
        //通知栏 播放\暂停按钮事件
        Intent btnIntent = new Intent("com.pelvania.yangshipin.backstage.play");
        // Same play/pause scheme as DefaultUI: true sends 200 with request code 101, and false
        // sends 100 with 102, using the 72 drawables.
        btnIntent.putExtra("intent_event_flag", playFlag ? 200 : 100);
        PendingIntent btnPendingIntent = PendingIntent.getBroadcast(context, playFlag ? 101 : 102, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.play_notification_img, btnPendingIntent);
        //通知栏 关闭按钮事件
        btnIntent.putExtra("intent_event_flag", 300);
        PendingIntent closeBtnPendingIntent = PendingIntent.getBroadcast(context, 103, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.close_notification_img, closeBtnPendingIntent);
        //通知栏 播放下一条
        btnIntent.putExtra("intent_event_flag", 400);
        // Each button reuses btnIntent with a new event code (300 close, 400 next, 500 previous)
        // and its own request code from 103 to 105. That keeps the PendingIntents distinct, so
        // FLAG_UPDATE_CURRENT never replaces one button's extra with another's.
        PendingIntent nextBtnPendingIntent = PendingIntent.getBroadcast(context, 104, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.play_notification_play_next, nextBtnPendingIntent);
        //通知栏 播放上一条
        btnIntent.putExtra("intent_event_flag", 500);
        PendingIntent upBtnPendingIntent = PendingIntent.getBroadcast(context, 105, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.play_notification_play_up, upBtnPendingIntent);
        return remoteView;
    }

    @Override
    public void updateImage(RemoteViews remoteView, String imageUrl, BackstagePlayNotificationHelper.CallBack callBack) {
        ImageLoader.loadUrl(imageUrl, new ImageLoader.ResultCallback() {
            @Override
            public void onSuccess(Bitmap bitmap, String imageUrl) {
                // A null bitmap fires no callback.
                if (bitmap != null) {
                    // Vertical covers are scaled to 80 by 80 dp and horizontal ones to 117 by 66
                    // dp, each converted to pixels. This uses scaleBitmap rather than DefaultUI's
                    // resizeBitmap.
                    bitmap = BitmapUtil.scaleBitmap(bitmap, isVertical ? AppUIUtils.dip2px(80) : AppUIUtils.dip2px(117), isVertical ? AppUIUtils.dip2px(80) : AppUIUtils.dip2px(66));
                    remoteView.setImageViewBitmap(R.id.play_notification_icon, bitmap);
                    // The callback fires after the bitmap is set, so the caller can post the
                    // notification again to show it.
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
