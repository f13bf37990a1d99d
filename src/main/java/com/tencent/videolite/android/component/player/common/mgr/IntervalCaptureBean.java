package com.tencent.videolite.android.component.player.common.mgr;

import java.util.List;

/**
 * Interval capture info as serialized by Gson: the list of preview image sheets.
 */
public class IntervalCaptureBean {
    public List<PreviewImgBean> intervalCapture;

    public List<PreviewImgBean> getIntervalCapture() {
        return intervalCapture;
    }

    public void setIntervalCapture(List<PreviewImgBean> intervalCapture) {
        this.intervalCapture = intervalCapture;
    }

    /**
     * One preview image sheet; same fields as IntervalImgPreviewBean.
     */
    public static class PreviewImgBean extends IntervalImgPreviewBean {
    }
}
