/*
 * Measures named sections of player work. When TraceBridge provides a bridge, begin and end go to
 * it; otherwise, only on the main thread, beginSection pushes the name and start time onto a
 * shared stack, and endSection pops the newest entry and logs its duration if long enough. Calls
 * must therefore pair up in nesting order on the main thread. The buffering and frame-rate
 * callbacks go only to the bridge.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

import android.os.Looper;
import android.os.Trace;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.playerplugin.export.trace.IVmtTraceBridge;
import com.tencent.qqlive.modules.vb.playerplugin.impl.tick.TraceBridge;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayDeque;
import java.util.Map;

public class VMTPlayerTraceUtils {
    public static final int MAX_SECTION_NAME_LEN = 127;
    /**
     * Threshold in milliseconds; a section must take strictly longer than this to be logged, so 4
     * ms is silent and 5 ms is logged.
     */
    public static long MIN_TIME = 4;
    public static final String TAG = "VMTTraceLog";
    /**
     * Stack of open sections, newest last; it is touched only on the main thread, and its size
     * gives the nesting depth used for log indentation.
     */
    public static final ArrayDeque<Pair<String, Long>> sTimer = new ArrayDeque<>();

    public static void beginSection(String... strArr) {
        String mergeSectionName = mergeSectionName(strArr);
        // Names longer than 127 characters are cut to their first 127, the limit Android's Trace
        // accepts.
        if (mergeSectionName.length() > 127) {
            mergeSectionName = mergeSectionName.substring(0, 127);
        }
        IVmtTraceBridge traceBridge = TraceBridge.getTraceBridge();
        if (traceBridge != null) {
            traceBridge.tickBegin(mergeSectionName);
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
        } else {
            // The system trace section opens only when tracing is on in a debug build, but the
            // timer entry is pushed regardless, so timing still works.
            if (VMTInitConfig.isOpenTrace() && VMTInitConfig.getIsDebug()) {
                Trace.beginSection(mergeSectionName);
            }
            sTimer.addLast(new Pair<>(mergeSectionName, Long.valueOf(System.currentTimeMillis())));
        }
    }

    public static boolean endSection() {
        return endSection("");
    }

    @NonNull
    public static String getLogContent(long j, String... strArr) {
        StringBuilder sb = new StringBuilder();
        // Called after the section's entry is popped, so the count is the number of still-open
        // enclosing sections: a section nested one level deep gets "++".
        for (int i = 0; i < sTimer.size(); i++) {
            sb.append("++");
        }
        sb.append("[performance ");
        sb.append(j);
        sb.append("] -> ");
        for (String str : strArr) {
            sb.append(str);
            sb.append(" ");
        }
        return sb.toString();
    }

    @NonNull
    public static String mergeSectionName(String... strArr) {
        StringBuilder sb = new StringBuilder();
        for (String str : strArr) {
            sb.append(str);
        }
        return sb.toString();
    }

    public static void onEndOfBuffer(Map<String, Object> map) {
        IVmtTraceBridge traceBridge = TraceBridge.getTraceBridge();
        if (traceBridge == null || Utils.isEmpty(map)) {
            return;
        }
        traceBridge.onEndOfBuffering(map);
    }

    public static void onHighDropFrameRate(Map<String, Object> map) {
        IVmtTraceBridge traceBridge = TraceBridge.getTraceBridge();
        if (traceBridge == null || Utils.isEmpty(map)) {
            return;
        }
        traceBridge.onHighDropFrameRate(map);
    }

    public static void onLowFrameRate(Map<String, Object> map) {
        IVmtTraceBridge traceBridge = TraceBridge.getTraceBridge();
        if (traceBridge == null || Utils.isEmpty(map)) {
            return;
        }
        traceBridge.onLowFrameRate(map);
    }

    public static void onStartBuffering(Map<String, Object> map) {
        IVmtTraceBridge traceBridge = TraceBridge.getTraceBridge();
        if (traceBridge == null || Utils.isEmpty(map)) {
            return;
        }
        traceBridge.onStartBuffering(map);
    }

    /**
     * Wraps the runnable in a section named by str, ending it right after run returns.
     */
    public static void traceAction(String str, @NonNull Runnable runnable) {
        beginSection(str);
        runnable.run();
        endSection();
    }

    public static boolean endSection(String str) {
        Pair<String, Long> removeLast;
        IVmtTraceBridge traceBridge = TraceBridge.getTraceBridge();
        // With a bridge present, the bridge's commit ends the section and the method returns false
        // without touching sTimer.
        if (traceBridge != null) {
            traceBridge.commit();
        } else if (Looper.myLooper() != Looper.getMainLooper() || (removeLast = sTimer.removeLast()) == null) {
            return false;
        } else {
            if (VMTInitConfig.getIsDebug() && VMTInitConfig.isOpenTrace()) {
                Trace.endSection();
            }
            // For example, a section begun at 1000 ms and ended at 1010 ms gives 10, which exceeds
            // MIN_TIME, so it is logged as "[performance 10] -> name suffix " and true is
            // returned.
            long currentTimeMillis = System.currentTimeMillis() - removeLast.second.longValue();
            if (currentTimeMillis > MIN_TIME) {
                VMTPlayerLogger.i("VMTTraceLog", getLogContent(currentTimeMillis, removeLast.first, str));
                return true;
            }
        }
        return false;
    }
}
