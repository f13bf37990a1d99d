// Stand-in for the in-house reporting SDK (not served): a pool of reusable report objects, by type number.
package com.tencent.qqlive.module.videoreport.utils;

import com.tencent.qqlive.module.videoreport.reportdata.FinalData;

import java.util.ArrayDeque;

public final class ReusablePool {

    /** Type number of FinalData. */
    public static final int TYPE_FINAL_DATA = 6;

    private static final int MAX_POOLED = 16;
    private static final ArrayDeque<FinalData> FINAL_DATA = new ArrayDeque<>();

    private ReusablePool() {
    }

    public static Object obtain(int type) {
        if (type != TYPE_FINAL_DATA) {
            throw new IllegalArgumentException("no pooled type " + type);
        }
        synchronized (FINAL_DATA) {
            FinalData data = FINAL_DATA.poll();
            return data != null ? data : new FinalData();
        }
    }

    public static void recycle(FinalData data) {
        data.reset();
        synchronized (FINAL_DATA) {
            if (FINAL_DATA.size() < MAX_POOLED) {
                FINAL_DATA.push(data);
            }
        }
    }
}
