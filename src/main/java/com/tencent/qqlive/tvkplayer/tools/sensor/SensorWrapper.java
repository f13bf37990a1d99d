/*
 * Owns a background HandlerThread and delegates the SensorDevice calls to a sensor created for a
 * numeric type. The constructor starts the thread before reading its looper, so the sensor's
 * callbacks run on that thread. Unknown types leave the delegate null, making start and
 * setDataListener no-ops.
 */
package com.tencent.qqlive.tvkplayer.tools.sensor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class SensorWrapper implements SensorDevice {

    public HandlerThread thread;
    public SensorDevice sensor;

    @Override
    public void start() throws IllegalStateException {
        if (null != sensor) {
            sensor.start();
        }
    }

    @Override
    public void stop() {
        if (null != sensor) {
            sensor.stop();
        }

        // Stop also ends the thread, letting already queued messages run first, and drops the
        // reference; the delegate itself is kept.
        if (null != thread) {
            thread.quitSafely();
            thread = null;
        }
    }

    @Override
    public void setDataListener(SensorDataListener dataListener) {
        if (null != sensor) {
            sensor.setDataListener(dataListener);
        }
    }

    private void init(final Context context, final int type) {

        thread = new HandlerThread("TVK-GyroScope");
        // The thread must be running before getLooper, which otherwise returns null instead of
        // waiting for the looper.
        startHandlerThread(thread);

        sensor = createSensor(type, context, new Handler(thread.getLooper()));
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHandlerThread(HandlerThread thisObj) {
        // If ThreadHooker.startHandlerThread reports false, starting falls through to startThread,
        // and from there to HandlerThread.start.
        if (!ThreadHooker.startHandlerThread(thisObj)) {
            startThread(thisObj);
        }
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(HandlerThread thisObj) {
        // Plain Thread.start runs only when ThreadHooker.startThread returns false.
        if (!ThreadHooker.startThread(thisObj)) {
            thisObj.start();
        }
    }

    public static SensorDevice createSensor(int type, Context context, Handler handler) {
        switch (type) {
            // 1: 陀螺仪
            case 1:
                return new GyroScopeSensor(context, handler);
            default:
                // Only type 1 is mapped; any other value logs and returns null, which the
                // delegating methods of SensorWrapper check for.
                TVKLog.warn("TVKSensorWrapper", "createSensor failed, please fix. type:" + type);
                return null;
        }
    }

    public SensorWrapper(Context context, int type) {
        init(context, type);
    }
}
