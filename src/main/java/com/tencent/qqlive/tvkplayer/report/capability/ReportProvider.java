package com.tencent.qqlive.tvkplayer.report.capability;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.event.EventListener2;

/**
 * description: 上报工厂接口
 */
public interface ReportProvider {

    /**
     * @return 能力上报生成器
     */
    CapabilityReporter getGenerator();

    /**
     * @return 创建上报监听器
     */
    EventListener2 createReport(Context context, String playerType);
}
