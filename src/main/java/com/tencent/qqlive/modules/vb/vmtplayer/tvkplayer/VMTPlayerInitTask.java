/*
 * Applies a VMTPlayerInitConfig to the player's global singletons once per process. The first
 * non-null config passed to init wins, and later calls return at once. Each optional collaborator
 * is installed only when it is non-null, so a missing one leaves the existing instance untouched.
 * The reuse-pool parameters and the stop-thread flag are applied unconditionally.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.playerplugin.impl.tick.TraceBridge;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTPlayerShadow;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.mutexgroup.VMTMutexGroupIndex;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTPluginReusePool;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.thread.VMTThreadPoolExecutor;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report.ReportDelegateFactory;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login.LoginManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class VMTPlayerInitTask {

    public static final AtomicBoolean sIsInited = new AtomicBoolean(false);

    public static void init(@Nullable VMTPlayerInitConfig config) {
        // getAndSet marks the task done before any setup runs, so a concurrent second caller
        // returns at once, possibly before the first caller has finished. A null config leaves the
        // flag unset, so a later valid call can still initialise.
        if (config == null || sIsInited.getAndSet(true)) {
            return;
        }
        //初始化MutexGroup
        VMTMutexGroupIndex.init();

        if (config.getLogger() != null) {
            VMTPlayerLogger.setInstance(config.getLogger());
        }
        if (config.getExecutor() != null)  {
            VMTThreadPoolExecutor.init(config.getExecutor());
        }
        if (config.getLoginManager() != null) {
            LoginManager.setInstance(config.getLoginManager());
        }
        if (config.getReportDelegateFactory() != null) {
            ReportDelegateFactory.setInstance(config.getReportDelegateFactory());
        }
        if (config.getTraceBridge() != null) {
            TraceBridge.setTraceBridge(config.getTraceBridge());
        }
        if (config.getPlayerPluginItem() != null) {
            VMTPlayerShadow.setPlayerPluginItem(config.getPlayerPluginItem());
        }

        // Passed through even when it is null, unlike the guarded setters above.
        VMTPluginReusePool.configPool(config.getReusePoolParam());

        VMTPlayerPlugin2.setInvokeStopInWorkerThread(config.isInvokeStopInWorkerThread());
    }

    public static boolean isInited() {
        return sIsInited.get();
    }

}
