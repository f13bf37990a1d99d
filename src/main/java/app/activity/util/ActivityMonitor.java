/*
 * Answers questions about the app's activities (whether the app is in the foreground, which
 * activity is top, previous, bottom or top non-PiP, and how many were created), mostly by passing
 * the question to static queries on CommonLifeCycle. init stores the application context and a
 * caller-supplied ActivityStateListener in static fields and registers a CommonLifeCycle as the
 * application's activity lifecycle callbacks, so the context and listener getters return null
 * before it runs. Each method first asks PatchRedirectCenter for a redirector using a fixed number
 * and its own short index; when one is returned, the call goes to it and its result is cast and
 * returned instead of running the local body.
 */
package app.activity.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;

import java.util.List;

public class ActivityMonitor {
    /**
     * Assigned by init to the listener passed there; being public and static, any code may also
     * overwrite it, and getActivityListener returns whatever it holds when no redirector applies.
     */
    public static ActivityStateListener activityListener;
    /**
     * Holds the context from getApplicationContext on the Application given to init, not that
     * Application reference itself; null until init runs.
     */
    public static Context appContext;

    public static boolean isAppInForeground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10);
        } else {
            return CommonLifeCycle.isAppInForeground();
        }
    }

    /**
     * getActivityCount is an alias for this method, so both report
     * CommonLifeCycle.getCreatedCount.
     */
    public static int getActivityCreatedCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11);
        } else {
            return CommonLifeCycle.getCreatedCount();
        }
    }

    public static Context getAppContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 3);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 3);
        } else {
            return appContext;
        }
    }

    /**
     * Alias of getActivityListener, so both share redirector index 4.
     */
    public static ActivityStateListener getListener() {
        return getActivityListener();
    }

    public static ActivityStateListener getActivityListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 4);
        if (redirector != null) {
            return (ActivityStateListener) redirector.redirect((short) 4);
        } else {
            return activityListener;
        }
    }

    /**
     * 是否在前台
     */
    public static boolean isInForeground(@Nullable Context context) {
        // Compares by identity, so it is true only for the exact Activity instance getTopActivity
        // returns; a null context, an application context or another instance of the same activity
        // class all give false.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, context);
        } else {
            return context instanceof Activity && getTopActivity() == context;
        }
    }

    /**
     * 获取当前实际在最顶层的Activity
     */
    public static Activity getTopActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 6);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 6);
        } else {
            return CommonLifeCycle.getTopActivity();
        }
    }

    /**
     * getLastActivity and getCurrentActivity return getTopActivity's result unchanged and have no
     * redirector index of their own.
     */
    public static Activity getLastActivity() {
        return getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static int getActivityCount() {
        return getActivityCreatedCount();
    }

    public static Activity getPreviousActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 7);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 7);
        } else {
            return CommonLifeCycle.getPreviousActivity();
        }
    }

    /**
     * 获取当前实际在最顶层的，非画中画(本包activity)的 Activity
     */
    public static Activity getTopNonPipActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 8);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 8);
        } else {
            return CommonLifeCycle.getTopNonPipActivity();
        }
    }

    /**
     * 获取当前应用中目前存活的最底层的那个Activity
     */
    public static Activity getBottomActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 9);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 9);
        } else {
            return CommonLifeCycle.getBottomActivity();
        }
    }

    /**
     * Returns the base activity of the most recent running task, or null when the context is not an activity.
     */
    public static ComponentName getRecentTopComponent(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 14);
        if (redirector != null) {
            return (ComponentName) redirector.redirect((short) 14, context);
        } else {
            try {

                // Only an Activity context is queried; any other context, including null, gives
                // null without touching ActivityManager.
                if (context instanceof Activity) {
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // Requests at most one task and uses the first entry; a null or empty list
                    // yields null.
                    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
                    if (list == null || list.size() <= 0) {
                        return null;
                    }
                    ActivityManager.RunningTaskInfo info = list.get(0);
                    if (info == null) {
                        return null;
                    }
                    return info.baseActivity;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static boolean isInForegroundOfSystem(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, context);
        } else {
            // Example: if the recent task's base activity is a.MainActivity and the bottom
            // activity is an instance of a.MainActivity, the class names match and the result is
            // true; a non-Activity context makes the component null and the result false.
            ComponentName topComponentName = getRecentTopComponent(context);
            Activity bottomActivity = getBottomActivity();
            return topComponentName != null && bottomActivity != null &&
                    TextUtils.equals(topComponentName.getClassName(), bottomActivity.getClass().getName());
        }
    }

    public static boolean isInForegroundOfSystem(ActivityManager.RecentTaskInfo recentTaskInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, recentTaskInfo);
        } else {
            //api小于23的话那么就定为在前台，不用管了
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
            // From API 23 on, recentTaskInfo must be non-null because its baseActivity field is
            // read directly; a null baseActivity or no bottom activity gives false.
            ComponentName topComponentName = recentTaskInfo.baseActivity;
            Activity bottomActivity = getBottomActivity();
            return topComponentName != null && bottomActivity != null &&
                    TextUtils.equals(topComponentName.getClassName(), bottomActivity.getClass().getName());
        }
    }

    public static void init(Application context, ActivityStateListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, listener);
        } else {
            ActivityMonitor.appContext = context.getApplicationContext();
            // A new CommonLifeCycle instance is registered on each call, so calling init twice
            // leaves two registered callbacks.
            context.registerActivityLifecycleCallbacks(new CommonLifeCycle());
            // On the redirected path none of these three assignments and registrations happen
            // locally.
            ActivityMonitor.activityListener = listener;
        }
    }

    /**
     * Only consults its redirector; every field of this class is static.
     */
    public ActivityMonitor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11354, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Implemented by the caller and handed to init; this class only stores and returns it and
     * calls none of its methods itself.
     */
    public interface ActivityStateListener {
        /**
         * 是否已可以开始初始化（已同意隐私协议）
         */
        boolean isReady();

        /**
         * 首个页面 resume 时在调用线程执行
         */
        void onFirstResume();

        /**
         * 首个页面 resume 后在后台线程执行
         */
        void onFirstResumeInBackground();

        /**
         * 是否加锁查找栈顶 Activity
         */
        boolean useLockedLookup();
    }
}
