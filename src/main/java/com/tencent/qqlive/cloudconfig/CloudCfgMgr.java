/*
 * Stores the application context and debug flag in static fields, builds the RollingService, and
 * then starts LoopService with a task that refreshes under the current bucket id. RollingService
 * must be constructed first: its constructor makes CfgCache read the saved setting, and only then
 * does the cached loopTime in seconds, times 1000, give the starting interval in milliseconds.
 * Each interval change LoopService settles on is forwarded to the reporter.
 */
package com.tencent.qqlive.cloudconfig;

import android.content.Context;

import com.tencent.qqlive.cloudconfig.proxy.ReportProxy;
import com.tencent.qqlive.cloudconfig.service.CfgCache;
import com.tencent.qqlive.cloudconfig.service.LoopService;
import com.tencent.qqlive.cloudconfig.service.RollingService;

/**
 * 实现远程分桶配置的管理
 * 功能:
 * 1.默认配置
 * 2.周期更新/非周期更新/点刷新
 * 3.配置缓存本地
 */

public class CloudCfgMgr {
    // 全局Context,保证唯一
    public static Context mContext = null;

    public static RollingService mRollingService;

    public static boolean mDebug = false;

    public static Context getContext() {
        return mContext;
    }

    public static RollingService getRollingService() {
        return mRollingService;
    }

    /**
     * 初始化,application中执行一次就够了
     */
    public static void init(Context context, final BuckCfg cfg, boolean debug) {
        mContext = context.getApplicationContext();
        mDebug = debug;

        mRollingService = new RollingService(cfg);

        LoopService.init(new Runnable() {
            @Override
            public void run() {
                // Passing the stored bucket id makes every periodic refresh reuse the last id
                // given to refresh.
                mRollingService.refresh(mRollingService.getBucketId(), ReportProxy.REFRESH_LOOP);
            }
        }, new LoopService.OnScheduleListener() {
            @Override
            public void onChanged(long schedule) {
                cfg.getReportProxy().onLoopChanged(schedule);
            }
        }, CfgCache.getCfgSetting().getLoopTime() * 1000, cfg.getMinLoopTime());
    }

    public static boolean isDebug() {
        return mDebug;
    }

}
