/*
 * Decides whether pausing an activity should put the player into picture-in-picture, by telling
 * in-app navigation apart from leaving the app. The constructor installs an ActivityMonitor on the
 * process Instrumentation. Its onStartActivity sets the shared isInnerJump flag whenever this app
 * starts an activity. onActivityPaused reads that flag together with hasException, and
 * onActivityResumed and onActivityDestroyed clear it again. Every method first asks
 * PatchRedirectCenter for a redirector; when one is returned, the call goes to it and the method's
 * own body is skipped.
 */
package com.tencent.videolite.android.component.player.host;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import app.split.SplitScreenHelper;
import model.Animator2;
import model.ActivityHolder;

/**
 * 记录是否发生了应用内部跳转，用于决定应用进入后台时是否进入画中画
 * 内部跳转时不进入
 */
public class AppBackgroundStateChecker {
    public static final String TAG = "AppBackgroundStateChecker";
    /**
     * Set by the monitor on each activity start and cleared on resume or destroy, so it only
     * covers the span between a start and the next resume.
     */
    public boolean isInnerJump;

    public Instrumentation instrumentation;
    public ActivityMonitor activityMonitor;
    /**
     * True when installing the monitor threw. needInterceptPIP then blocks picture-in-picture on
     * every pause, because in-app starts can no longer be seen.
     */
    public boolean hasException;

    public AppBackgroundStateChecker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7575, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        isInnerJump = false;
        instrumentation = null;
        hasException = false;
        // Below Android O nothing is installed, so isInnerJump and hasException both stay false.
        addActivityMonitor();
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public class ActivityMonitor extends Instrumentation.ActivityMonitor {
        public ActivityMonitor() {
            super();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7574, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, AppBackgroundStateChecker.this);
            }
        }
        @Override
        public Instrumentation.ActivityResult onStartActivity(Intent intent) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7574, (short) 2);
            if (redirector != null) {
                return (Instrumentation.ActivityResult) redirector.redirect((short) 2, this, intent);
            }
            LogTools.logInfo2(TAG, "onStartActivity");
            isInnerJump = true;
            return super.onStartActivity(intent);
        }
    }

    @SuppressLint("PrivateApi")
    private void addActivityMonitor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7575, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            if (AndroidUtils.hasOreo()) {
                // ActivityThread and its mInstrumentation field are private framework API reached
                // by reflection; any failure along this chain lands in the catch below.
                Class cls = Class.forName("android.app.ActivityThread");
                Method currentActivityThreadMethod  = cls.getMethod("currentActivityThread");
                Object activityThread = currentActivityThreadMethod.invoke(null);
                Field instrumentationFiled = activityThread.getClass().getDeclaredField("mInstrumentation");
                instrumentationFiled.setAccessible(true);
                instrumentation = (Instrumentation)instrumentationFiled.get(activityThread);
                activityMonitor = new ActivityMonitor();
                // Registering with the process-wide Instrumentation lets onStartActivity see
                // starts from every activity of the app, not just one.
                instrumentation.addMonitor(activityMonitor);
                hasException = false;
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "addActivityMonitor error message: " + e.getMessage());
            hasException = true;
        }
    }

    public void onActivityPaused(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7575, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, activity);
            return;
        }
        // Both posts happen before the interception check, so they are sent even when
        // picture-in-picture is skipped.
        if (ArticlePlayerMgr.isFloatViewVisible()) {
            EventBus.getDefault().post(new Animator2());
        }
        if (isInnerJump) {
            EventBus.getDefault().post(new ActivityHolder(activity));
        }

        // Example: an in-app start sets isInnerJump, then the current activity pauses, so
        // ActivityHolder is posted and this returns early. A pause with no start before it reaches
        // onUserLeaveHint instead.
        if (needInterceptPIP(activity)) {
            return;
        }
        LogTools.logInfo2("PictureInPictureModeObserver", "enterBackgroundPip");
        PictureInPictureModeObserver.onUserLeaveHint(activity);
    }

    private boolean needInterceptPIP(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7575, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, activity);
        }
        // For a split-screen activity that is also registered, an in-app jump does not block
        // picture-in-picture; only a failed monitor install does.
        if (SplitScreenHelper.isSplitActivity(activity) && SplitScreenHelper.isRegisteredSplitActivity(activity)) {
            return hasException;
        } else {
            return isInnerJump || hasException;
        }
    }

    public void onActivityDestroyed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7575, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        resetFlag();
    }

    public void onActivityResumed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7575, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        resetFlag();
    }

    private void resetFlag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7575, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        isInnerJump = false;
    }
}
