/*
 * Builds a session environment event that carries a config string, a SystemInfo snapshot and
 * session timing values. The two-argument constructor fills config and SystemInfo. The
 * three-argument one also copies index, start times, intervals, time marks and durations from a
 * NetworkSwitchManager, and, unless timeMark2 is 1, two counters from StatEngine. toJsonString
 * nests SystemInfo as an object under "ev" and reads the launch type from StatConfig at
 * serialization time.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.repository.ConfigProvider;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.service.core.data.NetworkSwitchManager;
import com.tencent.odk.client.utils.OdkLogger;

import org.json.JSONObject;

/**
 * 会话环境事件，包含会话的详细信息。
 */
public class SessionEnvEvent extends BaseEvent {

    public String config = "";
    public SystemInfo systemInfo;
    public long sessionIndex; // session索引
    public long startTime; //
    public long lastStartTime;
    public long interval1;
    public long interval2;
    public int timeMark1;
    public int timeMark2;
    public long duration;
    public long durationAlt;
    public long mobileFirstCount = 0;
    public long wifiFirstCount = 0;

    /**
     * The timing fields stay 0 with this constructor. systemInfo is always set here, which
     * toJsonString relies on when it calls toJsonObject on it.
     */
    public SessionEnvEvent(Context context, long et) {
        super(context);
        this.eventType = EventType.SESSION_ENV.getCode();
        this.config = ConfigProvider.getConfig(context);
        this.systemInfo = new SystemInfo(context);
    }

    /**
     * sm must be non-null; the delegated constructor runs first, so config and systemInfo are
     * already filled.
     */
    public SessionEnvEvent(Context context, long et, NetworkSwitchManager sm) {
        this(context, et);

        this.sessionIndex = sm.getSessionIndex();
        this.startTime = sm.getStartTime();
        this.lastStartTime = sm.getLastStartTime();
        this.interval1 = sm.getInterval1();
        this.interval2 = sm.getInterval2();
        this.timeMark1 = sm.getTimeMark1();
        this.timeMark2 = sm.getTimeMark2();
        this.duration = sm.getDuration();
        this.durationAlt = sm.getDurationAlt();

        // 记录wifi状态下首次启动次数、移动网络状态下首次启动次数
        StatEngine statEngine = StatEngine.getInstance(context);
        // When timeMark2 equals 1, both counters keep their initial 0, so "mfc" and "wfc" are sent
        // as 0.
        if (timeMark2 != 1) {
            mobileFirstCount = statEngine.getMobileFlow();
            wifiFirstCount = statEngine.getTotalFlow();
        }
    }

    public String toJsonString() {
        JSONObject jsObject = new JSONObject();
        try {
            // If ConfigProvider returned null, "cfg" is omitted instead of being sent empty.
            jsObject.putOpt("cfg", config);
            jsObject.putOpt("ev", systemInfo.toJsonObject());
            // The launch type is read here, not at construction, so a change made in between is
            // reflected.
            jsObject.putOpt("lty", StatConfig.getLaunchType());
            jsObject.putOpt("si2", sessionIndex);
            jsObject.putOpt("st1", startTime);
            jsObject.putOpt("st2", lastStartTime);
            jsObject.putOpt("in1", interval1);
            jsObject.putOpt("in2", interval2);
            jsObject.putOpt("du", duration);
            jsObject.putOpt("du2", durationAlt);
            jsObject.putOpt("tt1", timeMark1);
            jsObject.putOpt("tt2", timeMark2);
            jsObject.putOpt("mfc", mobileFirstCount); // 记录移动网络状态下首次启动次数
            jsObject.putOpt("wfc", wifiFirstCount); // 记录wifi状态下首次启动次数

            putCommonFields(jsObject, eventType);

        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }

        return jsObject.toString();
    }
}
