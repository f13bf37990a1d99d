/*
 * Holds one shared ReportProvider, a YspReportFactory built once when the class initializes, and
 * returns it from getProvider.
 */
package com.tencent.qqlive.tvkplayer.report.capability;

import com.tencent.qqlive.tvkplayer.report.ysp.factory.YspReportFactory;

/**
 * description: 上报工厂持有者
 */
public class ReportProviderHolder {
    public static final ReportProvider provider = createProvider();

    /**
     * 获取上报工厂
     *
     * @return 上报工厂
     */
    public static ReportProvider getProvider() {
        return provider;
    }

    /**
     * 创建上报工厂
     *
     * @return 上报工厂实例
     */
    public static ReportProvider createProvider() {
        // Each call builds a new factory, separate from the shared provider field.
        return new YspReportFactory();
    }
}
