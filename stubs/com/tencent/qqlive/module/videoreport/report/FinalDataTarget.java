// Stand-in for the in-house reporting SDK (not served): hands a finished event to the reporters, then returns it to the pool.
package com.tencent.qqlive.module.videoreport.report;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;
import com.tencent.qqlive.module.videoreport.reportdata.FinalData;
import com.tencent.qqlive.module.videoreport.utils.ReusablePool;

import java.util.HashMap;

public final class FinalDataTarget {

    private FinalDataTarget() {
    }

    public static void handle(Object target, FinalData data) {
        VideoReportInner.getInstance().dispatch(target, data.getEventKey(), new HashMap<>(data.getEventParams()));
        ReusablePool.recycle(data);
    }
}
