/*
 * Sets up the report module in one step, handing the caller's Context straight to
 * StatTracker.initReport.
 */
package com.tencent.qqlive.tvkplayer.report.capability;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.report.odk.StatTracker;

/**
 * description: 上报模块初始化类
 */
public class ReportInitializer {
    /**
     * 初始化上报模块
     */
    public static void init(Context context) {
        StatTracker.initReport(context);
    }
}
