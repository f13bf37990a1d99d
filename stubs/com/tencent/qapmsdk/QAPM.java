// Stand-in for the QAPM performance monitor (not served): keeps its settings and times the scenes it is told about.
package com.tencent.qapmsdk;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class QAPM {

    private static final Map<Integer, Object> PROPERTIES = new HashMap<>();
    private static final Map<String, Long> OPEN_SCENES = new HashMap<>();

    private QAPM() {
    }

    public static synchronized void setProperty(int key, Object value) {
        PROPERTIES.put(key, value);
    }

    public static synchronized Object getProperty(int key) {
        return PROPERTIES.get(key);
    }

    /** Starts timing scene for the monitors in mode (a bit set). */
    public static synchronized void beginScene(String scene, int mode) {
        OPEN_SCENES.put(scene + "#" + mode, SystemClock.elapsedRealtime());
    }

    /** Ends a scene begun with the same name and mode; false when none was open. */
    public static synchronized boolean endScene(String scene, int mode) {
        return OPEN_SCENES.remove(scene + "#" + mode) != null;
    }
}
