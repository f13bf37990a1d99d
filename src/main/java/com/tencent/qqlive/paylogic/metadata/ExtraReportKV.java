/*
 * A serializable extra reporting entry holding a key, a parameter and an event id, all starting as
 * empty strings.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

public class ExtraReportKV implements Serializable {
    /**
     * 扩展上报字段
     */
    public String extraReportKey	= "";
    /**
     * 扩展上报参数
     */
    public String extraReportParam	= "";
    /**
     * Has no descriptive comment like the other two fields and, like them, starts empty.
     */
    public String reportEventId		= "";

    @Override
    public String toString() {
        return "ExtraReportKV{" +
                "extraReportKey='" + extraReportKey + '\'' +
                ", extraReportParam='" + extraReportParam + '\'' +
                ", reportEventId='" + reportEventId + '\'' +
                '}';
    }
}
