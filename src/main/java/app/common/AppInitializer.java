/*
 * Startup entry point: init passes the application, debug flag, sub type id and channel name to
 * the utilities config, then registers the battery receiver. getContext delegates to
 * AppContextHolder.
 */
package app.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.UtilsConfig;

import app.config.flags.AppContextHolder;

public class AppInitializer {

    public static void init(@NonNull Application application, boolean isDebug, int subTypeId, String channelName) {
        UtilsConfig.setData(application,
                isDebug,
                subTypeId,
                channelName);
        BatteryMonitor.getInstance().register(application);
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
