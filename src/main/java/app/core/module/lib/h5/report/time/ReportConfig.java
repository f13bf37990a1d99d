/*
 * Plain static fields with no synchronization. Each stays 0 until some code assigns it.
 */
package app.core.module.lib.h5.report.time;

/**
 * H5 页面耗时上报的时间点（毫秒）：页面开始跳转、页面显示。
 */
public class ReportConfig {
    public static long h5AppGoTime;
    public static long h5AppShowTime;
}
