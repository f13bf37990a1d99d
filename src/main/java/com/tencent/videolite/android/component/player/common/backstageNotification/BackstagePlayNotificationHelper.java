/*
 * Runs the background-play notification from one shared instance. setIntentData stores the event
 * describing what plays, and showNotification copies its title, image URL, style and play flag
 * into the caller's intent before starting the service. changeNotification resends that stored
 * intent with only the play flag changed. Notification buttons arrive in controlPlayer as
 * ControlType values. It redraws the notification, stops the service, or posts next/previous
 * requests, which go to the app-wide EventBus for articles and to the player's own bus for videos.
 * The two fields event and lastIntent are the state every path reads.
 */
package com.tencent.videolite.android.component.player.common.backstageNotification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.tencent.videolite.android.component.player.ArticlePlayControlEvent;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayNextVideoEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayUpVideoEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.ArticleReadBean;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import org.greenrobot.eventbus.EventBus;

import app.config.flags.AppContextHolder;

/**
 * The notification of background playback: starts BackstagePlayService with the title, image,
 * style and play state of what plays (a video or a read-aloud article), and handles the
 * notification's buttons, which BackstagePlayBroadcastReceiver receives.
 */
public class BackstagePlayNotificationHelper {
    /**
     * The receiver's filter matches only this action, so a notification button broadcast must
     * carry exactly this string to reach controlPlayer.
     */
    public static final String ACTION_BACKSTAGE_PLAY = "com.pelvania.yangshipin.backstage.play";

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile BackstagePlayNotificationHelper sInstance;

    /**
     * Non-null exactly while registered; both register and unregister test it, so repeated calls
     * do nothing.
     */
    private BackstagePlayBroadcastReceiver receiver;
    /**
     * The last event given to setIntentData. When it is null, showNotification uses empty strings
     * and the default style, and playNext/playUp post nothing.
     */
    private BackstagePlayNotificationEvent event;
    /**
     * The intent last sent by showNotification, kept for changeNotification. cancelNotification
     * clears it so a PLAY or PAUSE after closing cannot start the service again.
     */
    private Intent lastIntent;

    /**
     * Told when the notification's image has loaded, failed or was cancelled.
     */
    public interface CallBack {
        void onImageSuccess();

        void onImageFail();

        void onImageCancel();
    }

    public enum ControlType {
        PLAY,
        PAUSE,
        CLOSE,
        NEXT,
        UP
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static BackstagePlayNotificationHelper getInstance() {
        if (sInstance == null) {
            synchronized (BackstagePlayNotificationHelper.class) {
                if (sInstance == null) {
                    sInstance = new BackstagePlayNotificationHelper();
                }
            }
        }
        return sInstance;
    }

    private Context context() {
        return AppContextHolder.getAppContext();
    }

    /**
     * Synchronized together with unregister, so the receiver field and the real registration
     * cannot drift apart between threads.
     */
    public synchronized void registerBackstagePlayReceiver() {
        Context context = context();
        if (receiver != null || context == null) {
            return;
        }
        receiver = new BackstagePlayBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ACTION_BACKSTAGE_PLAY);
        // From API 33 the flag overload exists. A not-exported receiver gets only broadcasts sent
        // by this app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public synchronized void unregisterBackstagePlayReceiver() {
        Context context = context();
        if (receiver == null || context == null) {
            return;
        }
        // Unregistering a receiver the context does not know throws IllegalArgumentException. It
        // is caught so the field is still cleared and a later register works.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        receiver = null;
    }

    /**
     * Keeps what the next notification shows.
     */
    public void setIntentData(BackstagePlayNotificationEvent event) {
        this.event = event;
    }

    /**
     * Starts the service with the kept data, playing or paused.
     */
    public void showNotification(Intent intent, boolean isPlay) {
        Context context = context();
        if (intent == null || context == null) {
            return;
        }
        // Every extra is always written, even with no event, so the service never reads a stale
        // value left in a reused intent.
        String title = "";
        String imageUrl = "";
        int style = BackstagePlayNotificationEvent.DEFAULT_STYLE;
        if (event != null) {
            style = event.style;
            ArticleReadBean bean = event.articleReadBean;
            VideoInfo videoInfo = event.mPlayerContext == null ? null : event.mPlayerContext.getVideoInfo();
            // The article bean wins over the video info. With neither, title and image stay empty.
            if (bean != null) {
                title = bean.getCurrentArticleTitle();
                imageUrl = bean.getCurrentCoverImage();
            } else if (videoInfo != null) {
                title = videoInfo.getTitle();
                imageUrl = videoInfo.getPosterUrl();
            }
        }
        intent.putExtra(BackstagePlayService.intentTitle, title);
        intent.putExtra(BackstagePlayService.intentImgUrl, imageUrl);
        intent.putExtra(BackstagePlayService.intentStyle, style);
        intent.putExtra(BackstagePlayService.intentIsPlay, isPlay);
        // The same Intent object is kept and later passed back in, so putExtra overwrites its
        // extras in place. The title is re-read from the current event on each toggle.
        lastIntent = intent;
        startService(context, intent);
    }

    /**
     * Redraws the shown notification in the playing or paused state.
     */
    public void changeNotification(boolean isPlay) {
        // Before any showNotification, or after cancelNotification, there is no intent and the
        // play state change is dropped.
        if (lastIntent != null) {
            showNotification(lastIntent, isPlay);
        }
    }

    /**
     * Sends the stop intent to the service, which drops the notification and stops.
     */
    public void cancelNotification(Intent intent) {
        Context context = context();
        // Cleared before the null checks, so even a cancel that cannot reach the service stops
        // later toggles.
        lastIntent = null;
        if (intent == null || context == null) {
            return;
        }
        // If sending the stop intent throws, the service is stopped directly instead.
        try {
            context.startService(intent);
        } catch (Exception e) {
            context.stopService(new Intent(context, BackstagePlayService.class));
        }
    }

    public void controlPlayer(ControlType type) {
        switch (type) {
            case PLAY:
                changeNotification(true);
                break;
            case PAUSE:
                changeNotification(false);
                break;
            case CLOSE:
                Context context = context();
                if (context != null) {
                    Intent stop = new Intent(context, BackstagePlayService.class);
                    // The CLOSE path reaches the service through this action. cancelNotification
                    // then clears lastIntent.
                    stop.setAction("intent_stop_service_action");
                    cancelNotification(stop);
                }
                break;
            case NEXT:
                playNext();
                break;
            case UP:
                playUp();
                break;
            default:
                break;
        }
    }

    /**
     * The next article, when an article is read aloud; otherwise the next video.
     */
    public void playNext() {
        // isArticle decides the route: a stored article bean means the article player, otherwise
        // the video player's global bus.
        if (isArticle()) {
            EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.NXT));
        } else if (event != null && event.mPlayerContext != null) {
            event.mPlayerContext.getGlobalEventBus().post(new PlayNextVideoEvent());
        }
    }

    /**
     * Same routing as playNext, with PRE or PlayUpVideoEvent; with no event or no player context
     * nothing is posted.
     */
    public void playUp() {
        if (isArticle()) {
            EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.PRE));
        } else if (event != null && event.mPlayerContext != null) {
            event.mPlayerContext.getGlobalEventBus().post(new PlayUpVideoEvent());
        }
    }

    private boolean isArticle() {
        return event != null && event.articleReadBean != null;
    }

    /**
     * API 26 and above use the foreground variant. Any exception is printed and swallowed, so a
     * failed start does not reach showNotification's caller.
     */
    private void startService(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
