/*
 * Tracks the app's activities as an Android lifecycle callback. Activities that are not excluded
 * are kept in a shared list ordered by creation, and a count of started activities drives
 * app-level foreground, background and exit notices. Each callback passes its event to
 * ActivityLifecycleNotifier, while app-wide events go to AppLifecycleNotifier, guarded by static
 * flags so each fires once per transition. Resume runs first-resume setup once the monitor's
 * listener is ready, partly on an IO thread. Static helpers read or finish entries in the list
 * under its monitor, and a screen-off receiver registered at construction moves the app to
 * background.
 */
package com.tencent.videolite.android.component.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.tencent.videolite.android.component.log.LogTools;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.config.flags.AppContextHolder;
import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import app.threading.ThreadDispatcher;

public class CommonLifeCycle implements Application.ActivityLifecycleCallbacks {
    /**
     * sIsForeground and sIsBackground are both false at start, so whichever notice comes first
     * goes through; after that each notify method sets one and clears the other.
     */
    public static boolean sIsForeground = false;
    public static boolean sIsBackground = false;
    /**
     * Set once the first-resume setup has been scheduled, so it runs at most once per process.
     */
    public static boolean sDeferredInitDone = false;
    /**
     * Cleared whenever the started count drops to zero, so the next resume sends the foreground
     * notice again.
     */
    public static boolean sForegroundNotified = false;
    /**
     * Set after the app-create notice; if the listener is not ready on the first start, later
     * starts try again.
     */
    public static boolean sStartNotified = false;

    //已启动（started）的页面数量
    public static int sStartedCount = 0;

    //当前activity数量
    public static int sAliveCount=0;

    /**
     * Each new instance registers another screen receiver on the application context.
     */
    public CommonLifeCycle() {
        registerScreenReceiver();
    }

    //不计入页面栈的页面
    private boolean isExcludedActivity(Activity activity) {
        // Both checks compare the simple class name only, so any class with that simple name in
        // any package counts.
        return isOpenActivity(activity) || isLeakActivity(activity);
    }

    private boolean isOpenActivity(Activity activity) {
        return activity != null && "OpenActivity".equals(activity.getClass().getSimpleName());
    }

    private boolean isLeakActivity(Activity activity) {
        return activity != null && "LeakActivity".equals(activity.getClass().getSimpleName());
    }

    public static boolean isHomeActivity(Activity activity){
        return activity != null && "HomeActivity".equals(activity.getClass().getSimpleName());
    }

    /**
     * 首页、搜索页、详情页、直播页
     */
    public static boolean isFeatureActivity(Activity activity) {
        // switch on a null String would throw, so null is handled here first.
        if (activity == null) return false;

        String simpleName = activity.getClass().getSimpleName();

        switch (simpleName) {
            case "HomeActivity":             // 首页
            case "SearchTVActivity":           // 搜索页
            case "VideoDetailActivity":        // 横屏视频详情页
            case "PortraitDetailActivity":     // 竖屏视频详情页
            case "PortraitVideoSeriesActivity":    // 竖屏视频详情-选集页
            case "VideoLiveActivity":       // 横屏视频直播页
            case "PortraitLiveActivity":    // 竖屏直播页
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Excluded pages send lifecycle notices but are not added to activityStack or sAliveCount;
        // onActivityDestroyed applies the same check so the count stays balanced.
        if (!isExcludedActivity(activity)) {
            synchronized (activityStack) {
                sAliveCount++;
                activityStack.add(activity);
            }
        }
        ActivityLifecycleNotifier.getInstance().notifyCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Raised for every activity, excluded ones included, and lowered again in
        // onActivityStopped.
        sStartedCount++;
        LogTools.dispatchAction("SimpleTracer",TAG, "", "onActivityStarted sCount++:"+activity.getLocalClassName()+ "sCount=" + sStartedCount);
        ActivityLifecycleNotifier.getInstance().notifyStart(activity);

        // The app-create notice needs the monitor's listener to be ready, and it is sent on the
        // first start after that.
        if (ActivityMonitor.getListener().isReady()
                && !sStartNotified) {
            AppLifecycleNotifier.getInstance().notifyAppCreate(activity);
            sStartNotified = true;
        }
    }

    /**
     * Used only by getTopActivityLocked and findTopActivity; the other helpers lock on
     * activityStack itself.
     */
    public static final ReentrantLock stackLock = new ReentrantLock();



    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleNotifier.getInstance().notifyResume(activity);

        if (ActivityMonitor.getListener().isReady()) {
                // onFirstResume runs on the main thread before the background part is queued; the
                // flag is set right after queuing, so a later resume cannot queue it again.
                if (!sDeferredInitDone) {
                    ActivityMonitor.getListener().onFirstResume();
                    //其余初始化放到后台线程执行
                    ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                        @Override
                        public void run() {
                            ActivityMonitor.getListener().onFirstResumeInBackground();
                        }
                    });
                    sDeferredInitDone = true;
                }

                // notifyAppForeground also returns early when sIsForeground is already true, so
                // both guards must be cleared for a new foreground notice.
                if (!sForegroundNotified) {
                    notifyAppForeground(activity);
                    sForegroundNotified = true;
                }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleNotifier.getInstance().notifyPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sStartedCount--;
        LogTools.dispatchAction("SimpleTracer",TAG, "", "onActivityStopped sCount--:"+activity.getLocalClassName()+ "sCount=" + sStartedCount);
        // Clamped so that a stop without a matching start cannot leave the count negative and
        // block the zero check below.
        if(sStartedCount<0){
            sStartedCount=0;
        }
        ActivityLifecycleNotifier.getInstance().notifyStop(activity);

        // Zero started pages means nothing is visible, so the app is reported as in background.
        if (sStartedCount == 0) {
            sForegroundNotified = false;
            notifyAppBackground(activity);
        }

        //仅剩画中画页面可见时，也视为进入后台
        if (sStartedCount == 1 && hasVisibleActivity() && !isInPictureInPicture(activity)) {
            sForegroundNotified = false;
            notifyAppBackground(activity);
        }
    }

    public static boolean isInPictureInPicture(Activity activity) {
        if (activity == null) return false;

        // Picture-in-picture mode exists only from API 24, so older devices always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return activity.isInPictureInPictureMode();

        return false;
    }

    public static boolean isHomeActivityVisible() {
        synchronized (activityStack) {
            final int size = activityStack.size();
            // Scans from newest to oldest and decides on the most recent HomeActivity only; older
            // HomeActivity entries are never checked.
            for (int i = size - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);

                if (isHomeActivity(activity)) {
                    boolean isFinishing, isInPIP;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        isFinishing = activity.isFinishing() || activity.isDestroyed();
                    else
                        isFinishing = activity.isFinishing();

                    isInPIP = isInPictureInPicture(activity);

                    // True only when that HomeActivity is still alive and in picture-in-picture
                    // mode.
                    return !isFinishing && isInPIP;
                }
            }

            return false;
        }
    }

    public static void finishSpecifiedActivities() {
        //关闭所有处于画中画模式的指定页面

        try {
            synchronized (activityStack) {
                // finish() only asks for the page to close; entries leave the list later in
                // onActivityDestroyed, so walking by index here is unaffected.
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    Activity activity = activityStack.get(i);
                    boolean isFinishing;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        isFinishing = activity.isFinishing() || activity.isDestroyed();
                    else
                        isFinishing = activity.isFinishing();
                    // Only live feature pages that are in picture-in-picture are closed; other
                    // pages stay open.
                    if (!isFinishing && isInPictureInPicture(activity) && isFeatureActivity(activity)) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public static void finishActivitiesExcept(Class<? extends Activity> aClass) {
        //关闭其他非指定的所有页面
        try {
            synchronized (activityStack) {
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    Activity activity = activityStack.get(i);
                    // Every entry that is not an instance of aClass or its subclasses is finished,
                    // including pages already finishing.
                    if (!aClass.isInstance(activity)) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public static boolean hasVisibleActivity() {
        synchronized (activityStack) {
            boolean isFinishing, isInPIP;
            int size = activityStack.size();
            for (int i = size - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    isFinishing = activity.isFinishing() || activity.isDestroyed();
                else
                    isFinishing = activity.isFinishing();

                isInPIP = isInPictureInPicture(activity);

                // Returns on the first live PiP entry found from the top; an empty list gives
                // false.
                if (!isFinishing && isInPIP) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Looks for the process whose name equals the package name and treats only
     * IMPORTANCE_FOREGROUND as foreground; a null list or any exception gives false.
     */
    public static boolean isAppInForeground() {
        try {
            ActivityManager mActivityManager = (ActivityManager) AppContextHolder.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> info = mActivityManager.getRunningAppProcesses();
            if (info == null) {
                return false;
            }
            for (final ActivityManager.RunningAppProcessInfo appProcess : info) {
                if (appProcess.processName.equals(AppContextHolder.getAppContext().getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void notifyAppForeground(Activity activity) {
        // Repeated calls while already in foreground do nothing, so listeners get one notice per
        // transition.
        if (sIsForeground) {
            return;
        }
        sIsForeground = true;
        sIsBackground = false;
        LogTools.dispatchAction("SimpleTracer",TAG, "", "notifyAppForeground");
        AppLifecycleNotifier.getInstance().notifyForeground(activity);
    }

    public static void notifyAppBackground(Activity activity) {
        // Same once-per-transition guard as notifyAppForeground, shared with the screen-lock path.
        if (sIsBackground) {
            return;
        }
        sIsBackground = true;
        sIsForeground = false;
        LogTools.dispatchAction("SimpleTracer",TAG, "", "notifyAppBackground");
        AppLifecycleNotifier.getInstance().notifyBackground(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!isExcludedActivity(activity)) {
            synchronized (activityStack) {
                sAliveCount--;
                activityStack.remove(activity);
            }
        }
        ActivityLifecycleNotifier.getInstance().notifyDestroy(activity);
        LogTools.dispatchAction("SimpleTracer",TAG, "", "onActivityDestroyed "+activity.getLocalClassName() + "sCount=" + sStartedCount);
        // Exit is sent on every destroy that happens while no page is started, so several destroys
        // after going to background each send it.
        if (sStartedCount == 0) {
            AppLifecycleNotifier.getInstance().notifyExit(activity);
            LogTools.dispatchAction("SimpleTracer",TAG, "", " sTopStackActivity=" + getTopActivity() + "sCount=" + sStartedCount);
        }
    }

    public static Activity getTopActivity() {
        synchronized (activityStack) {
            // Walks from newest to oldest and skips pages that are finishing or destroyed; null
            // when none is left.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity a = activityStack.get(i);

                boolean isFinishing;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    isFinishing = a.isFinishing() || a.isDestroyed();
                else
                    isFinishing = a.isFinishing();

                if (!isFinishing)
                    return a;
            }

            return null;
        }
    }

    public static Activity getPreviousActivity() {
        synchronized (activityStack) {
            final int size = activityStack.size();
            // With fewer than two entries there is no page below the top one.
            if (size < 2) return null;

            // Starts one below the newest entry without checking whether the newest is alive; for
            // [A, B, C] it returns B, or A if B is finishing.
            for (int i = size - 2; i >= 0; i--) {
                Activity activity = activityStack.get(i);

                boolean isFinishing;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    isFinishing = activity.isFinishing() || activity.isDestroyed();
                else
                    isFinishing = activity.isFinishing();

                if (!isFinishing)
                    return activity;
            }

            return null;
        }
    }

    public static Activity getTopNonPipActivity() {
        synchronized (activityStack) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity a = activityStack.get(i);

                boolean isFinishing;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    isFinishing = a.isFinishing() || a.isDestroyed();
                else
                    isFinishing = a.isFinishing();

                boolean isNonPip = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A page in picture-in-picture is passed over, so the result is the newest
                    // live full-screen page.
                    if (a.isInPictureInPictureMode()) {
                        isNonPip = false;
                    }
                }

                if (!isFinishing && isNonPip)
                    return a;
            }

            return null;
        }
    }

    public static Activity getBottomActivity() {
        synchronized (activityStack) {
            final int size = activityStack.size();
            // Walks from oldest to newest, giving the earliest live page still in the list.
            for (int i = 0; i < size; i++) {
                Activity activity = activityStack.get(i);

                boolean isFinishing;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    isFinishing = activity.isFinishing() || activity.isDestroyed();
                else
                    isFinishing = activity.isFinishing();

                if (!isFinishing)
                    return activity;
            }

            return null;
        }
    }

    public static int getCreatedCount() {
        // Counts only pages that were not excluded at creation, matching the size of
        // activityStack.
        return sAliveCount;
    }

    public static Activity getTopActivityLocked() {
        try {
            // Waits up to five seconds for stackLock; on timeout or interrupt it returns null and
            // does not scan the list.
            if (stackLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                return findTopActivity();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Activity findTopActivity() {
        try {
            // Does not take the activityStack monitor; it depends on stackLock being held by the
            // caller.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity a = activityStack.get(i);

                boolean isFinishing;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    isFinishing = a.isFinishing() || a.isDestroyed();
                else
                    isFinishing = a.isFinishing();

                if (!isFinishing)
                    return a;
            }

            return null;
        } finally {
            // Releases the lock taken in getTopActivityLocked; when called directly without
            // holding it, nothing is unlocked.
            if (stackLock.isHeldByCurrentThread()) {
                stackLock.unlock();
            }
        }
    }

    /**
     * 锁屏时通知应用进入后台
     *
     * @param activity
     */
    public static void onScreenLocked(Activity activity) {
        // Goes through notifyAppBackground, so it does nothing if the app was already reported as
        // in background.
        notifyAppBackground(activity);
    }

    /**
     * 关闭栈顶与栈底之间的所有页面，不包含栈顶和栈底页面
     */
    public static boolean finishBelowTop() {
        synchronized (activityStack) {
            final int size = activityStack.size();
            // A list of zero or one entries has no pages between top and bottom.
            if (size < 2) {
                return false;
            }

            boolean hasFinished = false;

            // Indices run from size-2 down to 1, skipping both ends; for [A, B, C, D] it finishes
            // C and B, and for two entries the loop does not run and false is returned.
            for(int i = size - 2 ; i > 0 ; i--) {
                Activity finishedActivity = activityStack.get(i);
                if (null != finishedActivity) {
                    finishedActivity.finish();
                    hasFinished = true;
                }
            }

            return hasFinished;
        }
    }

    /**
     * 判断Context对象是否有效
     *
     * @param context 只考虑了UIContext的场景，如果是ApplicationContext本身返回true
     */
    public static boolean isContextValid(Context context) {
        boolean isValid = true;

        // An Activity is checked directly; a wrapper is unwrapped one level only, and any other
        // context, such as the application context, stays valid.
        if (context instanceof Activity) {
            isValid = !isActivityFinished((Activity) context);
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                isValid = !isActivityFinished((Activity) baseContext);
            }
        }

        return isValid;
    }

    public static boolean isActivityFinished(Activity activity) {
        // A null activity is treated as finished.
        if (null == activity) {
            return true;
        }

        return (activity.isFinishing() || activity.isDestroyed());
    }

    public static void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // User-present is added to the filter, but onReceive only acts on screen-off.
        filter.addAction(Intent.ACTION_USER_PRESENT);
        BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    //应用仍在前台时不作处理
                    if (isAppInForeground()) {
                        return;
                    }

                    // The listener picks the lookup: the stackLock path with its five-second
                    // timeout, or the monitor path; either may pass null when no live page
                    // remains.
                    onScreenLocked(ActivityMonitor.getListener().useLockedLookup() ? getTopActivityLocked() : getTopActivity());
                }
            }
        };
        try {
            AppContextHolder.getAppContext().registerReceiver(mScreenReceiver, filter);
        } catch (Exception e) {
            LogTools.dispatchReport("SimpleTracer",TAG, "", "registerLockReceiver error : " + e.getMessage());
        }
    }

    //页面栈
    public static final LinkedList<Activity> activityStack = new LinkedList<Activity>();
    private static final String TAG = "CommonLifeCycle";
}
