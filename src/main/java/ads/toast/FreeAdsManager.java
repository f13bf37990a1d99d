/*
 * Shows a short tip popup at the top of the current top activity and removes it after four
 * seconds, when the player switches to a landscape layout, or when picture-in-picture starts.
 * display records the top activity and its content view, then queues MSG_SHOW on a main-looper
 * MainHandler, which calls show to build a fresh FreeAdsToast, show it and queue a delayed
 * MSG_DISMISS. hide clears the showing and suppressed flags, dismisses the popup and posts a
 * DismissEvent on the default EventBus. Activity, view and popup are held weakly, so every use
 * first checks them for null.
 */
package ads.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.lang.ref.WeakReference;

import app.activity.util.ActivityMonitor;
import app.eventbus.index.SingletonFactory;

/**
 * 去广告提示弹窗的展示管理
 */

public class FreeAdsManager {

    /**
     * Milliseconds between showing a tip and its queued MSG_DISMISS.
     */
    public static final int DISPLAY_DURATION = 4000;
    /**
     * MainHandler switches on these codes; a MSG_SHOW message carries the tip text in obj.
     */
    public static final int MSG_SHOW    = 1;
    public static final int MSG_DISMISS = 2;
    public static final SingletonFactory<FreeAdsManager> instancePool = new SingletonFactory<FreeAdsManager>() {

        @Override
        public FreeAdsManager create(Object... params) {
            return new FreeAdsManager();
        }
    };
    public               WeakReference<View>      contentViewRef;
    public               WeakReference<Activity>  activityRef;
    public               WeakReference<FreeAdsToast>  toastRef;
    /**
     * Bound to the main looper in the constructor, so show and hide queued through it run on the
     * UI thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler                        handler;
    /**
     * Set true by both landscape-layout callbacks and false only by enterPortraitSW.
     */
    public               boolean                  landscape;
    public               boolean                  showing;
    /**
     * Set only by suppress and cleared by every hide.
     */
    public               boolean                  suppressed;

    public PlayerScreenStyleObserver.PlayerScreenStyleListener screenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {

        @Override
        public void enterPortraitSW(Context context) {
            landscape = false;
        }

        @Override
        public void enterLandscapeLW(Context context) {
            landscape = true;
            handler.sendEmptyMessage(MSG_DISMISS);
        }

        @Override
        public void enterPortraitLW(Context context) {
            landscape = true;
            handler.sendEmptyMessage(MSG_DISMISS);
        }
    };

    public PictureInPictureModeObserver.IOnPictureInPictureListener pipListener
            = new PictureInPictureModeObserver.IOnPictureInPictureListener() {

        @Override
        public void pausePipPlay() {

        }

        // Entering picture-in-picture hides at once through hideInternal, without going through
        // the handler.
        @Override
        public void onPipModeChanged(boolean inPipMode, Activity activity) {
            if (inPipMode) {
                hideInternal(FreeAdsManager.this);
            }
        }

        @Override
        public void onUserLeaveHint(Activity activity) {

        }
    };

    public static FreeAdsManager getInstance() {
        return instancePool.get();
    }

    public FreeAdsManager() {
        landscape = false;
        showing = false;
        suppressed = false;
        // The handler must exist before registerListeners, because the screen-style callbacks send
        // messages to it.
        handler = new MainHandler(this, Looper.getMainLooper());
        registerListeners();
    }

    private boolean isActivityAlive() {
        if (activityRef == null) {
            return false;
        }
        Activity activity = activityRef.get();
        return activity != null
                && !activity.isDestroyed()
                && !activity.isFinishing();
    }

    /**
     * If the monitor reports no top activity, the previously captured activity is kept and its
     * content view is read again.
     */
    private void captureTarget() {
        if (ActivityMonitor.getTopActivity() != null) {
            activityRef = new WeakReference<Activity>(ActivityMonitor.getTopActivity());
        }
        if (activityRef != null && activityRef.get() != null) {
            contentViewRef = new WeakReference<View>(activityRef.get().findViewById(android.R.id.content));
        }
    }

    private void ensureToast() {
        if (isActivityAlive()) {
            toastRef = new WeakReference<FreeAdsToast>(new FreeAdsToast(activityRef.get()));
        }
    }

    public void requestHide() {
        handler.sendEmptyMessage(MSG_DISMISS);
    }

    public void registerListeners() {
        PlayerScreenStyleObserver.getInstance().addListener(screenStyleListener);
        PictureInPictureModeObserver.register(pipListener);
    }

    /**
     * Queues a dismiss and drops any show that display queued but the handler has not yet run.
     */
    public void cancelPending() {
        handler.sendEmptyMessage(MSG_DISMISS);
        handler.removeMessages(MSG_SHOW);
    }

    public boolean isShowing2() {
        return showing;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void suppress() {
        suppressed = true;
    }

    public void display(String content) {
        captureTarget();
        // The dismiss is queued before the zero-delay show, so the handler hides the old tip
        // first.
        if (showing) {
            handler.sendEmptyMessage(MSG_DISMISS);
        }
        Message message = Message.obtain(handler, MSG_SHOW, content);
        handler.sendMessageDelayed(message, 0);
    }

    public static void showInternal(FreeAdsManager manager, String content) {
        manager.show(content);
    }

    private void show(String content) {
        if (!isActivityAlive()) {
            return;
        }
        // 横屏时不展示，直接关闭
        if (landscape && isShowing2()) {
            handler.sendEmptyMessage(MSG_DISMISS);
            return;
        }
        if (contentViewRef == null) {
            return;
        }
        View contentView = contentViewRef.get();
        if (null == contentView) {
            return;
        }
        ensureToast();
        if (toastRef == null || toastRef.get() == null) {
            return;
        }
        // The animation style is set before showAtLocation, since PopupWindow applies it when the
        // popup is shown.
        toastRef.get().setAnimationStyle(R.style.free_ads_anim_style);
        toastRef.get().showAtLocation(contentView, Gravity.TOP, 0, 0);
        toastRef.get().setTipText(content);
        showing = true;
        // If another MSG_DISMISS is handled earlier, MainHandler removes this delayed one.
        handler.sendEmptyMessageDelayed(MSG_DISMISS, DISPLAY_DURATION);
    }

    public static void hideInternal(FreeAdsManager manager) {
        manager.hide();
    }

    /**
     * The flags are reset even when the activity is gone, but then no popup is dismissed and no
     * event is posted.
     */
    private void hide() {
        showing = false;
        suppressed = false;
        if (!isActivityAlive()) {
            return;
        }
        if (toastRef != null && toastRef.get() != null
                && toastRef.get().isShowing()) {
            toastRef.get().dismiss();
            toastRef = null;
        }
        // Posted on each hide that reaches here, whether or not a popup was dismissed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new DismissEvent());
    }

    /**
     * 弹窗消失通知
     */
    public static class DismissEvent {}
}
