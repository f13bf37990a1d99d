/*
 * Turns page events into calls on a TaskPageLifecycleListener: lifecycle events from the
 * LifecycleOwner, activity launches reported by ActivityRouter, smooth-play orientation callbacks
 * and full-screen player changes. The constructor subscribes to the lifecycle. bindActivity
 * subscribes to the three global observers, and onPageDestroy unsubscribes them and clears the
 * activity and listener. The smooth-play and screen callbacks only act after bindActivity has set
 * the activity, because both compare against it. Shared flags shape what the listener sees:
 * inSmoothPlayPage and inPlayerFullScreen block resumes, while needStopWhenPagePause and
 * needResetProduce are passed into each pause.
 */
package com.tencent.videolite.android.mission.producer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.ActivityRouter;
import com.tencent.videolite.android.basiccomponent.activity.OnStartRouteListener;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.mission.RouteUtils;
import com.tencent.videolite.android.smooth.SmoothPlayListener;
import com.tencent.videolite.android.smooth.SmoothPlayManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 检测页面生命周期变化，决定是否需要恢复任务
 */
public class TaskPageLifecycleDetector implements LifecycleEventObserver {
    @NotNull
    public static final String TAG = "AcmeTaskPageLifecycleDetector";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public Activity activity;
    public boolean inPlayerFullScreen;
    public boolean inSmoothPlayPage;
    @NotNull
    public LifecycleOwner lifecycleOwner;
    @Nullable
    public TaskPageLifecycleListener listener;
    /**
     * True only after a launch to a non-continuable route; every resume that reaches the listener
     * sets it back to false.
     */
    public boolean needResetProduce;
    /**
     * Starts true and is set back to true by every delivered resume; a continuable route launch or
     * entering the full-screen player sets it false.
     */
    public boolean needStopWhenPagePause;
    @NotNull
    public OnStartRouteListener onStartRouteListener = (from, intent) -> onStartRouteListener$lambda$0(this, from, intent);
    @NotNull
    public SmoothPlayListener smoothPlayPageListener = new SmoothPlayListener() {
        @Override
        public void onExitPortrait(int activityHashCode) {
            if (!TaskPageLifecycleDetector.this.isCurrentPageSmooth(activityHashCode)) {
                return;
            }
            TaskPageLifecycleDetector.this.onExitPortraitSmoothPage();
        }

        @Override
        public void onEnterLandscape(int activityHashCode) {
            if (!TaskPageLifecycleDetector.this.isCurrentPageSmooth(activityHashCode)) {
                return;
            }
            TaskPageLifecycleDetector.this.onEnterLandscapeSmoothPage();
        }

        @Override
        public void onExitLandscape(int activityHashCode) {
            if (!TaskPageLifecycleDetector.this.isCurrentPageSmooth(activityHashCode)) {
                return;
            }
            TaskPageLifecycleDetector.this.onExitLandscapeSmoothPage();
        }

        @Override
        public void onEnterPortrait(int activityHashCode) {
            if (!TaskPageLifecycleDetector.this.isCurrentPageSmooth(activityHashCode)) {
                return;
            }
            TaskPageLifecycleDetector.this.onEnterPortraitSmoothPage();
        }
    };
    @NotNull
    public PlayerScreenStyleObserver.ScreenStyleListener playerScreenStyleListener = new PlayerScreenStyleObserver.ScreenStyleListener() {
        @Override
        public void enterLandscapeLW(@Nullable Context context) {
            if (TaskPageLifecycleDetector.this.isCurrentPageOnPlayerScreenChanged(context)) {
                TaskPageLifecycleDetector.this.onPageEnterFullScreenPlayer();
            }
        }

        @Override
        public void enterPortraitSW(@Nullable Context context) {
            if (TaskPageLifecycleDetector.this.isCurrentPageOnPlayerScreenChanged(context)) {
                TaskPageLifecycleDetector.this.onPageExitFullScreenPlayer();
            }
        }
    };

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void onStartRouteListener$lambda$0(TaskPageLifecycleDetector detector, Activity activity,
            Intent intent) {
        detector.onStartActivity(activity, intent);
    }

    /**
     * Registers the listeners that onPageDestroy later unregisters, so pair each bind with a
     * destroy of the same lifecycle.
     */
    public final void bindActivity(@Nullable Activity activity) {
        this.activity = activity;
        ActivityRouter.instance.registerObserver(this.onStartRouteListener);
        SmoothPlayManager.instance.registerObserver(this.smoothPlayPageListener);
        PlayerScreenStyleObserver.getInstance().registerObserver(this.playerScreenStyleListener);
    }

    /**
     * When contStatus is false the task is meant to keep running through this pause; the flags are
     * not cleared here, only on resume.
     */
    public final void callPagePause(boolean contStatus, boolean resetStatus) {
        if (!contStatus) {
            LogTools.logVerbose2(TAG, "onPagePause, not need break continue");
        }
        TaskPageLifecycleListener listener = this.listener;
        if (listener != null) {
            listener.onPagePause(contStatus, resetStatus);
        }
    }

    /**
     * Restores the defaults before notifying, so the next pause stops the task without a reset
     * unless a new route launch changes the flags.
     */
    public final void callPageResume() {
        this.needStopWhenPagePause = true;
        this.needResetProduce = false;
        TaskPageLifecycleListener listener = this.listener;
        if (listener != null) {
            listener.onPageResume();
        }
    }

    @Nullable
    public final Activity getActivity() {
        return this.activity;
    }

    public final boolean getInPlayerFullScreen() {
        return this.inPlayerFullScreen;
    }

    public final boolean getInSmoothPlayPage() {
        return this.inSmoothPlayPage;
    }

    @NotNull
    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Nullable
    public final TaskPageLifecycleListener getListener() {
        return this.listener;
    }

    public final boolean getNeedResetProduce() {
        return this.needResetProduce;
    }

    public final boolean getNeedStopWhenPagePause() {
        return this.needStopWhenPagePause;
    }

    /**
     * For example, while the full-screen player is up, a lifecycle ON_RESUME is swallowed; the
     * resume is only delivered when onPageExitFullScreenPlayer clears the flag and calls
     * onPageResume again.
     */
    public boolean interceptPageResume() {
        return this.inSmoothPlayPage || this.inPlayerFullScreen;
    }

    public boolean isCurrentPageOnPlayerScreenChanged(@Nullable Context context) {
        return Intrinsics.areEqual(context, this.activity);
    }

    /**
     * Returns false when no activity is bound, so every smooth-play callback is ignored before
     * bindActivity or after destroy.
     */
    public boolean isCurrentPageSmooth(int activityHashCode) {
        Activity activity = this.activity;
        return activity != null && activityHashCode == activity.hashCode();
    }

    /**
     * The flag is set before onPageResume runs, so interceptPageResume returns true and no resume
     * reaches the listener.
     */
    public void onEnterLandscapeSmoothPage() {
        LogTools.logVerbose2(TAG, "\ud83d\ude08onEnterLandscape");
        this.inSmoothPlayPage = true;
        onPageResume();
    }

    /**
     * Pauses are never intercepted by default, so this pause reaches the listener with the current
     * stop and reset flags.
     */
    public void onEnterPortraitSmoothPage() {
        LogTools.logVerbose2(TAG, "\ud83d\ude08onEnterPortrait");
        this.inSmoothPlayPage = true;
        onPagePause();
    }

    /**
     * Clearing the flag first lets the resume through, unless the full-screen player is still
     * active.
     */
    public void onExitLandscapeSmoothPage() {
        LogTools.logVerbose2(TAG, "\ud83d\ude08onExitLandscape");
        this.inSmoothPlayPage = false;
        onPageResume();
    }

    public void onExitPortraitSmoothPage() {
        LogTools.logVerbose2(TAG, "\ud83d\ude08onExitPortrait");
        this.inSmoothPlayPage = false;
        onPageResume();
    }

    /**
     * needStopWhenPagePause is cleared before pausing, so the listener gets contStatus false and
     * keeps the task running. inPlayerFullScreen then blocks resumes until the player leaves full
     * screen.
     */
    public void onPageEnterFullScreenPlayer() {
        LogTools.logVerbose2(TAG, "\ud83d\ude08onPageEnterFullScreenPlayer");
        this.inPlayerFullScreen = true;
        this.needStopWhenPagePause = false;
        onPagePause();
    }

    public void onPageExitFullScreenPlayer() {
        LogTools.logVerbose2(TAG, "\ud83d\ude08onPageExitFullScreenPlayer");
        this.inPlayerFullScreen = false;
        onPageResume();
    }

    public final void onPagePause() {
        if (!interceptPagePause()) {
            callPagePause(this.needStopWhenPagePause, this.needResetProduce);
        }
    }

    public final void onPageResume() {
        if (!interceptPageResume()) {
            callPageResume();
        }
    }

    public final void setActivity(@Nullable Activity activity) {
        this.activity = activity;
    }

    public final void setInPlayerFullScreen(boolean inPlayerFullScreen) {
        this.inPlayerFullScreen = inPlayerFullScreen;
    }

    public final void setInSmoothPlayPage(boolean inSmoothPlayPage) {
        this.inSmoothPlayPage = inSmoothPlayPage;
    }

    public final void setListener(@Nullable TaskPageLifecycleListener listener) {
        this.listener = listener;
    }

    public final void setNeedResetProduce(boolean needResetProduce) {
        this.needResetProduce = needResetProduce;
    }

    public final void setNeedStopWhenPagePause(boolean needStopWhenPagePause) {
        this.needStopWhenPagePause = needStopWhenPagePause;
    }

    /**
     * needStopWhenPagePause is set before addObserver because the androidx Lifecycle immediately
     * replays past events to a new observer. With no listener set yet, those replayed events are
     * not forwarded anywhere.
     */
    public TaskPageLifecycleDetector(@NotNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.needStopWhenPagePause = true;
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Public and non-final so that a subclass can block pauses the way interceptPageResume blocks
     * resumes.
     */
    public boolean interceptPagePause() {
        return false;
    }

    // An activity started from this page decides whether the task stops (and resets) on the next pause.
    private final void onStartActivity(Activity activity, @Nullable Intent intent) {
        // Only launches from the bound activity that carry an intent count, and while in a
        // smooth-play page the flags are left as they are.
        if (Intrinsics.areEqual(activity, this.activity) && intent != null) {
            if (!this.inSmoothPlayPage) {
                // A continuable target lets the task keep running through the coming pause. Any
                // other target stops the task on pause and asks for a reset.
                if (RouteUtils.isContinuableIntent(intent) || RouteUtils.INSTANCE.isContinuableRoute(activity, intent)) {
                    this.needStopWhenPagePause = false;
                } else {
                    this.needStopWhenPagePause = true;
                    this.needResetProduce = true;
                }
            }
        }
    }

    @Override
    public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        // Create, start and stop go straight to the listener; resume and pause go through the
        // intercept checks; destroy tears down all registrations.
        switch (event) {
            case ON_CREATE: {
                TaskPageLifecycleListener listener = this.listener;
                if (listener != null) {
                    listener.onPageCreate();
                    return;
                }
                return;
            }
            case ON_START: {
                TaskPageLifecycleListener listener = this.listener;
                if (listener != null) {
                    listener.onPageStart();
                    return;
                }
                return;
            }
            case ON_RESUME:
                onPageResume();
                return;
            case ON_PAUSE:
                onPagePause();
                return;
            case ON_STOP: {
                TaskPageLifecycleListener listener = this.listener;
                if (listener != null) {
                    listener.onPageStop();
                    return;
                }
                return;
            }
            case ON_DESTROY:
                onPageDestroy();
                return;
            case ON_ANY:
                return;
            default:
                return;
        }
    }

    /**
     * The activity is cleared first, so any late smooth-play or screen callback fails the page
     * match. The listener is notified before it is dropped, and the unregistrations mirror
     * bindActivity.
     */
    private final void onPageDestroy() {
        this.activity = null;
        ActivityRouter.instance.unregisterObserver(this.onStartRouteListener);
        TaskPageLifecycleListener listener = this.listener;
        if (listener != null) {
            listener.onPageDestroy();
        }
        this.listener = null;
        SmoothPlayManager.instance.unregisterObserver(this.smoothPlayPageListener);
        PlayerScreenStyleObserver.getInstance().unregisterObserver(this.playerScreenStyleListener);
    }
}
