/*
 * Ties log flushing to app visibility. initUploadLog registers a listener with AppSwitchObserver
 * that schedules a log flush each time the app moves to the background and does nothing on return
 * to the foreground. When tracing is enabled, records are dispatched before and after the
 * registration.
 */
package app.logupload;

import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

public class LogUploadHelper {
    public static final String TAG = "QQLiveLogBusinessHelper";

    /**
     * A single shared static instance, so every call to initUploadLog passes the same listener to
     * register.
     */
    public static AppSwitchObserver.IFrontBackgroundSwitchListener switchListener =
            new AppSwitchObserver.IFrontBackgroundSwitchListener() {

                @Override
                public void onSwitchBackground() {
                    LogTools.scheduleFlush();
                }

                @Override
                public void onSwitchFront() {}
            };

    public static void initUploadLog() {
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric(
                    "PlayerTracer", "launch_application", TAG + ".initUploadLog()", "initUploadLog()");
        }
        AppSwitchObserver.register(switchListener);
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId(
                    "SimpleTracer", "launch_application", TAG + ".initUploadLog()", "initUploadLog()");
        }
    }
}
