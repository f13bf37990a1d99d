/*
 * Sets up crash reporting through the Bugly SDK. It builds a CrashCallback, registers it on a user
 * strategy and picks the app ID and debug flag from the current environment. It then starts the
 * SDK and records the user ID and device model. The callback must be on the strategy before
 * initCrashReport runs, because the strategy is passed into that call.
 */
package app.crash;

import android.content.Context;

import app.config.flags.AppContextHolder;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.videolite.android.component.crash.anr.ANRWatchDog;

public class CrashReporter {

    /**
     * 初始化
     *
     * @param context
     * @param isRelease
     * @param anrListener
     * @param userId
     * @param deviceModel
     * @param appChannel
     */
    public static void initCrashReport(final Context context, final boolean isRelease,
                                       final ANRWatchDog.ANRListener anrListener, final String userId,
                                       final String deviceModel, final String appChannel,
                                       final CrashCallback.CrashInfoProvider crashInfoProvider) {
        CrashCallback crashCallback = new CrashCallback(userId, userId, appChannel, crashInfoProvider);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setCrashHandleCallback(crashCallback);
        // The channel comes from the provider, not from the appChannel argument. Without a
        // provider, no channel is set on the strategy.
        if (crashInfoProvider != null) {
            strategy.setAppChannel(crashInfoProvider.getChannel());
        }


        String appId;
        boolean isDebug;
        // Dev builds use the dev ID with debug on. Release builds that are not gray use the
        // release ID with debug off. Every other case, gray included, uses the third ID with debug
        // on.
        if (AppContextHolder.isDevEnv()) {
            appId = "YOUR_BUGLY_APP_ID_DEV";
            isDebug = true;
        } else if (!AppContextHolder.isGrayEnv() && AppContextHolder.isReleaseEnv()) {
            appId = "YOUR_BUGLY_APP_ID_RELEASE";
            isDebug = false;
        } else {
            appId = "YOUR_BUGLY_APP_ID_OTHER";
            isDebug = true;
        }

        CrashReport.initCrashReport(context, appId, isDebug, strategy);

        CrashReport.setUserId(context, userId);
        CrashReport.setDeviceModel(context, deviceModel);
    }
}
