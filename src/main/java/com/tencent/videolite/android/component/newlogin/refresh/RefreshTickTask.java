/*
 * Refreshes the login ticket on a fixed schedule with a cap on attempts. startRefresh records the
 * stage, creates a scheduler, registers this task and schedules the first tick after
 * firstTimeInterval and later ones at REFRESH_INTERVAL_MS. Each tick calls LoginServer refresh
 * until the shared counter reaches the cap, and then stops the scheduler. startRefresh does not
 * reset refreshCount.
 */
package com.tencent.videolite.android.component.newlogin.refresh;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class RefreshTickTask extends TickTask {

    public enum RefreshStage {
        LessOneMinute, LessTenMinute, TenMinute
    }

    public static final long REFRESH_INTERVAL_MS = 120 * 1000;  // 2min
    public static final int MAX_REFRESH_COUNT = 3;

    public TickScheduler timer;
    public RefreshStage stage;
    public AtomicInteger refreshCount;

    public RefreshTickTask() {
        refreshCount = new AtomicInteger(0);
    }

    public void startRefresh(long firstTimeInterval, RefreshStage refreshStage) {
        stage = refreshStage;
        timer = TickFactory.newScheduledTick();
        timer.addListener(this);
        timer.schedule(firstTimeInterval, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * A repeated call does nothing because timer is already null; exceptions from removing or
     * stopping are swallowed.
     */
    public void stopRefresh() {
        try {
            if (null != timer) {
                timer.removeListener(this);
                timer.stop();
                timer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTick() {
        // getAndIncrement compares the old value, so ticks reading 0, 1 and 2 refresh and log
        // counts 1 to 3, and the fourth tick reads 3 and stops.
        if (refreshCount.getAndIncrement() < MAX_REFRESH_COUNT) {
            LoginServer.getInstance().refresh();
            LogTools.logVerbose2("REFRESH_LOGIN_HELPER", "第" + refreshCount.get() + "次刷新票据");
        } else {
            stopRefresh();
            LogTools.logVerbose2("REFRESH_LOGIN_HELPER", "超过最大重试次数，停止该周期的刷新操作");
        }
    }
}
