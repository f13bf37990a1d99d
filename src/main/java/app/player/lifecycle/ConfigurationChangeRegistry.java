/*
 * Subscription point for listeners that are told of configuration changes in an Activity.
 */
package app.player.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 配置改变 订阅与分发
 */
public interface ConfigurationChangeRegistry {


    /**
     * 配置改变监听
     */
    interface ConfigurationChangeListener{
        /**
         * Receives both the old and the new orientation, so a listener can act only when they
         * differ.
         */
        void onConfigurationChanged(Configuration configuration, Activity activity, int oldOrientation, int newOrientation);
    }

    void addConfigurationListener(ConfigurationChangeListener configurationChangeListener);

    void removeConfigurationListener(ConfigurationChangeListener configurationChangeListener);
}
