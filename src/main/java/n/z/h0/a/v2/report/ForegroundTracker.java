/*
 * Tracks whether any activity of the app is started, and resets page-report state when the app
 * goes to the background. register stores the session key, makes it the referring and current
 * page, then hooks the activity lifecycle. Each start increments a static counter and, on the
 * first start after being in the background, resets the page step to 0. Each stop decrements the
 * counter, clamps it at 0, and at 0 marks the app as background, pushes the session key again as
 * the current and referring page, sets call type self and clears the source. All fields are static
 * and unsynchronized; lifecycle callbacks arrive on the main thread.
 */
package n.z.h0.a.v2.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker {
    /**
     * Starts false, so the first onActivityStarted after register also resets the page step.
     */
    public static boolean foreground = false;
    public static int activityCount = 0;
    public static String sessionKey = "";
    public static boolean isReported = false;

    public static int getActivityCount() {
        return activityCount;
    }

    public static int setActivityCount(int count) {
        activityCount = count;
        return count;
    }

    public static int getAndIncrementActivityCount() {
        // Post-increment: returns the count as it was before adding one.
        return activityCount++;
    }

    public static int getAndDecrementActivityCount() {
        // Post-decrement: returns the count as it was before subtracting one.
        return activityCount--;
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static boolean setForeground(boolean foreground) {
        ForegroundTracker.foreground = foreground;
        return foreground;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void register(Application application, String sessionKey) {
        ForegroundTracker.sessionKey = sessionKey;
        // Until a page pushes its own id, the session key serves as both the referring page and
        // the current page.
        PageReportState.setRefPageId(ForegroundTracker.sessionKey);
        PageReportState.pushPageId(ForegroundTracker.sessionKey);
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

                    @Override
                    public void onActivityStarted(Activity activity) {
                        getAndIncrementActivityCount();
                        if (!isForeground()) {
                            PageReportState.setPageStep(0);
                        }
                        setForeground(true);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {}

                    @Override
                    public void onActivityPaused(Activity activity) {}

                    @Override
                    public void onActivityStopped(Activity activity) {
                        getAndDecrementActivityCount();
                        // A stop can arrive without a counted start, for example when register ran
                        // after an activity had already started; the count then goes from 0 to -1
                        // and is clamped back to 0, which still takes the background branch.
                        if (getActivityCount() < 0) {
                            setActivityCount(0);
                        }
                        if (getActivityCount() == 0) {
                            setForeground(false);
                            PageReportState.setRefPageId(getSessionKey());
                            PageReportState.pushPageId(getSessionKey());
                            // Stores the call type without its prefix, so "field_self" becomes
                            // "self".
                            PageReportState.setCallType(ReportKeys.removeFieldPrefix(ReportKeys.SELF));
                            PageReportState.setFrom("");
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

                    @Override
                    public void onActivityDestroyed(Activity activity) {}
                });
    }
}
