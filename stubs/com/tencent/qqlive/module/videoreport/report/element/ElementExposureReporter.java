// Stand-in for the in-house reporting SDK's exposure tracker (not served): checks the elements of a scrolled view for exposure.
package com.tencent.qqlive.module.videoreport.report.element;

import android.view.View;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public final class ElementExposureReporter {

    private static final ElementExposureReporter INSTANCE = new ElementExposureReporter();

    private ElementExposureReporter() {
    }

    public static ElementExposureReporter getInstance() {
        return INSTANCE;
    }

    public void handleViewScroll(View view) {
        VideoReportInner.getInstance().traverseExposure(view);
    }
}
