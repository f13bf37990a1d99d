// Stand-in for AVReportCenter of the camera SDK, which is not served: keeps the render reports; with no report server here, flush drops them.
package com.tencent.camerasdk.avreporter;

import java.util.ArrayList;
import java.util.List;

public class AVReportCenter {
    private static final AVReportCenter INSTANCE = new AVReportCenter();
    private final List<Object> pending = new ArrayList<>();

    public static AVReportCenter getInstance() {
        return INSTANCE;
    }

    public static AVReportCenter n() {
        return INSTANCE;
    }

    public void r(android.content.Context context) {
    }

    public synchronized void report(Object event) {
        pending.add(event);
    }

    public synchronized void flush() {
        pending.clear();
    }
}
