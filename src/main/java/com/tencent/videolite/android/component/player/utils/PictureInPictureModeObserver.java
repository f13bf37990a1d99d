/*
 * Tracks picture-in-picture state for the player in static flags shared across the process, and
 * passes mode changes on to registered listeners. A system-dialog broadcast receiver and an
 * activity lifecycle observer record home presses. Activities report pip entry, mode changes,
 * stops and user-leave hints through the static methods. onEnterPictureInPicture marks entry as
 * pending until onPictureInPictureModeChanged confirms it, and that method also decides whether a
 * stopped pip activity is finished on exit.
 */
package com.tencent.videolite.android.component.player.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.modules.login.ListenerMgr;
import com.tencent.videolite.android.component.log.LogTools;

import app.activity.util.ActivityLifecycleNotifier;
import app.common.AppInitializer;

public class PictureInPictureModeObserver {

    public static final String TAG = PictureInPictureModeObserver.class.getSimpleName();

    /**
     * Listeners added by register and notified by onPictureInPictureModeChanged, onUserLeaveHint
     * and pausePipPlayer.
     */
    public static ListenerMgr<IOnPictureInPictureListener> sListenerMgr = new ListenerMgr<>();
    /**
     * Guards registerBroadCastReceiver so the receiver is registered at most once while this flag
     * is true.
     */
    public static boolean sHasRegistered;

    public static boolean sHasHomePressed;
    public static boolean sHasExitFromPip = false;
    public static boolean sHasHomePressed2;
    public static boolean sHasStopped;
    public static boolean sIsInPictureInPictureMode;
    public static boolean sIsEnteringInPictureInPictureMode;
    public static boolean sNeedPopOtherActivity;
    public static boolean sFinishInPip = false;
    public static boolean sInterceptOnUserLeave;
    /**
     * The only activity whose stop reports setHasStopped accepts.
     */
    public static Activity sPipActivity;

    // home 键的广播接收器
    public static BroadcastReceiver sBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                // Both home flags are set. sHasHomePressed stays set until setHasHomePressed
                // clears it or a pip exit follows a stop. sHasHomePressed2 is also cleared by any
                // activity resume and by onAppForeground.
                if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    LogTools.logInfo2(TAG, "enter_home");
                    sHasHomePressed = true;
                    sHasHomePressed2 = true;
                }
            }
        }
    };

    /**
     * Each instance registers another lifecycle observer, so constructing it twice adds a second
     * onResume handler that clears the same flag.
     */
    public PictureInPictureModeObserver() {

        // 监听 activity 的生命周期
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            @Override
            public void onResume(Activity activity) {
                LogTools.logInfo2(TAG, "onResume " + activity);
                sHasHomePressed2 = false;
            }
        });
    }

    /**
     * 是否因为进入 pip 被 finish 掉了
     */
    public static boolean isFinishInPip() {
        return sFinishInPip;
    }

    /**
     * 设置 activity 已被 finish
     */
    public static void setFinishInPip(boolean b) {
        sFinishInPip = b;
    }

    public static boolean hasHomePressed() {
        return sHasHomePressed;
    }

    public static void setHasHomePressed(boolean hasHomePressed) {
        sHasHomePressed = hasHomePressed;
    }

    public static boolean hasHomePressed2() {
        return sHasHomePressed2;
    }

    public static void setHasHomePressed2(boolean hasHomePressed) {
        sHasHomePressed2 = hasHomePressed;
    }

    public static boolean hasExitFromPip() {
        return sHasExitFromPip;
    }

    public static void setHasExitFromPip(boolean hasExitFromPip) {
        sHasExitFromPip = hasExitFromPip;
    }

    public static boolean hasStopped() {
        return sHasStopped;
    }

    public static void setHasStopped(Activity activity, boolean sHasStopped) {

        // 仅对当前 pip 的 activity 生效
        if (sPipActivity != activity) {
            return;
        }
        PictureInPictureModeObserver.sHasStopped = sHasStopped;
    }

    public static boolean needPopOtherActivity() {
        return sNeedPopOtherActivity;
    }

    public static void setNeedPopOtherActivity(boolean needPopOtherActivity) {
        sNeedPopOtherActivity = needPopOtherActivity;
    }

    public static Activity getPipActivity() {
        return sPipActivity;
    }

    public static void setPipActivity(Activity activity) {
        sPipActivity = activity;
    }

    public static void register(IOnPictureInPictureListener onPictureInPictureListener) {
        sListenerMgr.register(onPictureInPictureListener);
    }

    public static void unRegister(IOnPictureInPictureListener onPictureInPictureListener) {
        sListenerMgr.unregister(onPictureInPictureListener);
    }

    public static void onEnterPictureInPicture() {
        sIsEnteringInPictureInPictureMode = true;
    }

    /**
     * True from onEnterPictureInPicture until the next accepted mode-change callback, so callers
     * also see pip during the transition.
     */
    public static boolean isInPictureInPictureMode() {
        return sIsInPictureInPictureMode || sIsEnteringInPictureInPictureMode;
    }

    public static void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Activity activity) {
        LogTools.logInfo2(TAG, "isInPictureInPictureMode= " + isInPictureInPictureMode + "," + activity);

        // Callbacks whose reported mode disagrees with PipControllerUtils.isInPip for the same
        // activity are dropped before any state changes.
        if (isInPictureInPictureMode != PipControllerUtils.isInPip(activity)) {
            LogTools.logInfo2(TAG, "isInPictureInPictureMode= " + isInPictureInPictureMode + "," + activity);
            return;
        }

        // A repeated report of the current mode is ignored, so listeners hear each transition
        // once. A false report while not yet in pip returns here and leaves the entering flag as
        // it was.
        if (sIsInPictureInPictureMode == isInPictureInPictureMode) {
            return;
        }

        // Leaving pip after the pip activity was stopped finishes that activity and resets the
        // flags. For example, a stop recorded for sPipActivity followed by a false report takes
        // this branch.
        if (!isInPictureInPictureMode && hasStopped()) {

            if (activity != null) {
                activity.finish();
            }
            setHasStopped(activity, false);
            setHasHomePressed(false);
            // Overwritten a few lines below, where leaving pip sets sHasExitFromPip back to true.
            setHasExitFromPip(false);
            setFinishInPip(false);
        }

        // Clearing the entering flag ends the pending window that onEnterPictureInPicture opened.
        // sHasExitFromPip becomes true on every accepted exit and false on entry, and listeners
        // are notified only after these flags change.
        sIsEnteringInPictureInPictureMode = false;
        sIsInPictureInPictureMode = isInPictureInPictureMode;
        sHasExitFromPip = !isInPictureInPictureMode;

        sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IOnPictureInPictureListener>() {
            @Override
            public void onNotify(IOnPictureInPictureListener iOnPictureInPictureListener) {
                iOnPictureInPictureListener.onPipModeChanged(isInPictureInPictureMode, activity);
            }
        });
    }

    /**
     * Synchronized with unRegisterBroadCastReceiver so sHasRegistered is checked and set by one
     * caller at a time. If registration throws, the flag stays false and a later call tries again.
     */
    public static synchronized void registerBroadCastReceiver() {
        if (!sHasRegistered) {
            try {
                AppInitializer.getContext().registerReceiver(sBroadcastReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                sHasRegistered = true;
            } catch (Exception e) {
            }
        }
    }

    public static synchronized void unRegisterBroadCastReceiver() {
        if (sHasRegistered) {
            sHasRegistered = false;
        }
    }

    /**
     * Resets both pip flags without notifying listeners and without touching the home or exit
     * flags.
     */
    public static void clearPictureInPictureMode() {
        sIsInPictureInPictureMode = false;
        sIsEnteringInPictureInPictureMode = false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void changeIntentDueToPip(Intent intent) {
        LogTools.logInfo2(TAG, "changeIntentDueToPip, sIsInPictureInPictureMode = " + sIsInPictureInPictureMode
                + ", sIsEnteringInPictureInPictureMode = " + sIsEnteringInPictureInPictureMode);
        // Only the new-task flag is removed, and only while in or entering pip; otherwise the
        // intent is left as passed.
        if (sIsInPictureInPictureMode || sIsEnteringInPictureInPictureMode) {
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void onAppForeground() {
        LogTools.logInfo2(TAG, "onAppForeground");
        sHasHomePressed2 = false;
    }

    public static void onUserLeaveHint(Activity activity) {
        LogTools.logInfo2(TAG, "onUserLeaveHint hasHomePressed = " + hasHomePressed2() + "," + activity + "," + sInterceptOnUserLeave);
        // While an interceptOnUserLeave window is open, the hint is swallowed and no listener
        // hears it.
        if (sInterceptOnUserLeave) {
            return;
        }
        sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IOnPictureInPictureListener>() {
            @Override
            public void onNotify(IOnPictureInPictureListener iOnPictureInPictureListener) {
                iOnPictureInPictureListener.onUserLeaveHint(activity);
            }
        });
    }

    public static void pausePipPlayer() {
        // Checks only the confirmed mode, so a pause requested while merely entering pip does
        // nothing.
        if (!sIsInPictureInPictureMode) {
            return;
        }
        sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IOnPictureInPictureListener>() {
            @Override
            public void onNotify(IOnPictureInPictureListener iOnPictureInPictureListener) {
                iOnPictureInPictureListener.pausePipPlay();
            }
        });
    }

    public static void interceptOnUserLeave() {
        // The flag is set at once, and a delayed task posted through HandlerUtils clears it after
        // 500, so hints arriving in that window are dropped. A second call posts another reset,
        // and the earlier reset can end the window sooner.
        sInterceptOnUserLeave = true;
        HandlerUtils.postDelayed(() -> sInterceptOnUserLeave = false, 500);
    }

    /**
     * Callbacks delivered through sListenerMgr. Each receives the activity passed to the matching
     * static method, which may be null.
     */
    public interface IOnPictureInPictureListener {
        /**
         * activity 进入/退出 pip 时的回调
         */
        void onPipModeChanged(boolean isInPipMode, Activity activity);

        /**
         * activity 因 home 键被挂到后台时回调
         */
        void onUserLeaveHint(Activity activity);

        /**
         * 暂停 pip 中的播放
         */
        void pausePipPlay();
    }
}
