/*
 * Subscription point for listeners that are told when an Activity becomes visible or hidden; each
 * callback receives that Activity.
 */
package app.player.lifecycle;

import android.app.Activity;

/**
 * 生命周期订阅与分发
 */
public interface ActivityLifecycleRegistry {


    /**
     * 生命周期信息
     */
    interface ActivityLifecycleListener{

        /**
         * Activity 可见了
         * @param activity
         */
        void onActivityShow(Activity activity);

        /**
         * Activity 不可见了
         * @param activity
         */
        void onActivityHide(Activity activity);
    }

    void addActivityLifecycleListener(ActivityLifecycleListener activityLifecycleListener);

    /**
     * Removal takes the same listener object that was added.
     */
    void removeActivityLifecycleListener(ActivityLifecycleListener activityLifecycleListener);
}
