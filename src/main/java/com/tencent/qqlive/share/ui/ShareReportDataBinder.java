package com.tencent.qqlive.share.ui;

import android.view.View;

/**
 * Implementations attach reporting data for a share icon to the icon's view.
 */
public interface ShareReportDataBinder {
    /**
     * 给View设置上上报数据
     * @param view 图标的view
     * @param icon 图标view对应的数据
     */
    void bindElement(View view, ShareIcon icon);
}
