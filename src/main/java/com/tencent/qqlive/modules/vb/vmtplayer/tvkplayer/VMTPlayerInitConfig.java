/*
 * Holds the player's start-up settings. A Builder gathers optional collaborators (executor,
 * logger, login manager, report factory, trace bridge, plugin item, reuse-pool parameters), and
 * build() turns them into an instance whose fields are final; VMTPlayerInitTask then reads that
 * instance. Alongside these, a set of static volatile switches acts as process-wide flags that can
 * be read without an instance. build() configures VMTInitConfig from the application context and
 * the current debug flag before it creates the instance, so setIsDebug must be called before
 * build() for the value to reach VMTInitConfig.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.export.trace.IVmtTraceBridge;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2;
import com.tencent.qqlive.modules.vb.vmtplayer.export.utils.IVMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePluginReceiver;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTReusePoolParam;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.report.IReportPlayerEventListenerFactory;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.login.IVMTLoginManager;

import java.util.concurrent.Executor;

public class VMTPlayerInitConfig {

    /**
     * 调用VMTPlayer的stop接口时，是否在子线程执行
     * 默认false
     */
    public final boolean mInvokeStopInWorkerThread;
    /**
     * VMTPlayer使用的线程池
     */
    public final Executor mExecutor;

    /**
     * VMTPlayer的日志
     */
    public final IVMTPlayerLogger mLogger;

    /**
     * TV播放器的登录管理器
     */
    public final IVMTLoginManager mLoginManager;

    /**
     * 上报工厂类
     */
    public final IReportPlayerEventListenerFactory mReportDelegateFactory;

    /**
     * Trace桥接
     */
    public final IVmtTraceBridge mTraceBridge;

    /**
     * 播放器插件项
     */
    public final VMTPluginItem mPlayerPluginItem;

    /**
     * 播放器的复用池配置参数
     */
    public final VMTReusePoolParam mReusePoolParam;

    /**
     * Static and not volatile; every constructed config overwrites it with its builder's context,
     * so the most recently built instance decides the value.
     */
    public static Context sAppContext;
    /**
     * These switches are volatile so a write on one thread is seen by readers on others. They
     * belong to no instance and keep their value across builds. Deselect-track and
     * stop-optimization start true; the others start false.
     */
    public static volatile boolean sIsDebug;
    public static volatile boolean sIsReportOnChildThread;
    public static volatile boolean sIsDeselectTrackWhenStop =true;
    public static volatile boolean sIsStopOptimizationEnable =true;
    public static volatile boolean sIsXmlAssetOpenAddConfigEnable;
    public static volatile boolean sIsOpenTrace;

    @Nullable
    public VMTPluginItem getPlayerPluginItem() {
        return mPlayerPluginItem;
    }

    @Nullable
    public IVmtTraceBridge getTraceBridge() {
        return mTraceBridge;
    }

    public boolean isInvokeStopInWorkerThread() {
        return mInvokeStopInWorkerThread;
    }

    @Nullable
    public Executor getExecutor() {
        return mExecutor;
    }

    @Nullable
    public IVMTPlayerLogger getLogger() {
        return mLogger;
    }

    @Nullable
    public IVMTLoginManager getLoginManager() {
        return mLoginManager;
    }

    @Nullable
    public IReportPlayerEventListenerFactory getReportDelegateFactory() {
        return mReportDelegateFactory;
    }

    /**
     * Returns whatever the builder held, which stays null unless setPluginReusePoolParam was
     * called.
     */
    public VMTReusePoolParam getReusePoolParam() {
        return mReusePoolParam;
    }


    public static Context getAppContext() {
        return sAppContext;
    }

    public static boolean getIsDebug() {
        return sIsDebug;
    }

    public static boolean isDeselectTrackWhenStop() {
        return sIsDeselectTrackWhenStop;
    }

    public static boolean isOpenTrace() {
        return sIsOpenTrace;
    }

    public static boolean isReportOnChildThread() {
        return sIsReportOnChildThread;
    }

    public static boolean isStopOptimizationEnable() {
        return sIsStopOptimizationEnable;
    }

    public static boolean isXmlAssetOpenAddConfigEnable() {
        return sIsXmlAssetOpenAddConfigEnable;
    }

    public static void setIsDebug(boolean isDebug) {
        VMTPlayerInitConfig.sIsDebug = isDebug;
    }

    public static void setIsDeselectTrackWhenStop(boolean isDeselectTrackWhenStop) {
        VMTPlayerInitConfig.sIsDeselectTrackWhenStop = isDeselectTrackWhenStop;
    }

    public static void setIsOpenTrace(boolean openTrace) {
        VMTPlayerInitConfig.sIsOpenTrace = openTrace;
    }

    public static void setIsReportOnChildThread(boolean reportOnChildThread) {
        VMTPlayerInitConfig.sIsReportOnChildThread = reportOnChildThread;
    }

    public static void setStopOptimizationEnable(boolean stopOptimizationEnable) {
        VMTPlayerInitConfig.sIsStopOptimizationEnable = stopOptimizationEnable;
    }

    public static void setXmlAssetOpenAddConfigEnable(boolean xmlAssetOpenAddConfigEnable) {
        VMTPlayerInitConfig.sIsXmlAssetOpenAddConfigEnable = xmlAssetOpenAddConfigEnable;
    }

    /**
     * Copies the builder's references as they are at this moment, so later builder changes don't
     * affect this instance. It also writes the static sAppContext as a side effect.
     */
    public VMTPlayerInitConfig(Builder builder) {
        mLogger = builder.mLogger;
        mExecutor = builder.mExecutor;
        sAppContext = builder.mAppContext;
        mLoginManager = builder.mLoginManager;
        mReportDelegateFactory = builder.mReportDelegateFactory;
        mTraceBridge = builder.mTraceBridge;
        mPlayerPluginItem = builder.mPlayerPluginItem;
        mInvokeStopInWorkerThread = builder.mInvokeStopInWorkerThread;
        mReusePoolParam = builder.mReusePoolParam;
    }

    public static class Builder {
        /**
         * Final and set only by the constructor, so it is the one builder field that cannot be
         * left unset.
         */
        public final Context mAppContext;
        public Executor mExecutor;
        public IVMTPlayerLogger mLogger;
        public IVMTLoginManager mLoginManager;
        public IReportPlayerEventListenerFactory mReportDelegateFactory;
        public IVmtTraceBridge mTraceBridge;
        public VMTPluginItem mPlayerPluginItem;
        public VMTReusePoolParam mReusePoolParam;
        /**
         * Defaults to false, which matches the documented default for running stop on a worker
         * thread.
         */
        public boolean mInvokeStopInWorkerThread;

        public Builder(@NonNull Context appContext) {
            mAppContext = appContext;
        }

        /**
         * 设置播放器插件
         * @param player player
         * @param receiver receiver
         * @return Builder
         */
        public Builder setPlayerPlugin(@NonNull Class<? extends VMTPlayerPlugin2<?>> player,
                                       @Nullable Class<? extends VMTBasePluginReceiver<? extends VMTPlayerPlugin2<?>>> receiver) {
            // Each call replaces any earlier plugin item; the third VMTPluginItem argument is
            // always passed as null here.
            mPlayerPluginItem = new VMTPluginItem(player, receiver, null);
            return this;
        }

        public Builder setTraceBridge(@Nullable IVmtTraceBridge traceBridge) {
            mTraceBridge = traceBridge;
            return this;
        }

        /**
         * 设置plugin复用池的配置参数
         * @param reusePoolParam 更新后的配置
         * @return Builder
         */
        public Builder setPluginReusePoolParam(VMTReusePoolParam reusePoolParam) {
            mReusePoolParam = reusePoolParam;
            return this;
        }

        /**
         * 设置线程池
         * @param executor 线程池
         * @return Builder
         */
        public Builder setExecutor(@Nullable Executor executor) {
            mExecutor = executor;
            return this;
        }

        /**
         * 设置调用VMTPlayer的stop接口时，是否在子线程执行
         * @param invokeStopInWorkerThread invokeInWorkerThread
         * @return Builder
         */
        public Builder setInvokeStopInWorkerThread(boolean invokeStopInWorkerThread) {
            mInvokeStopInWorkerThread = invokeStopInWorkerThread;
            return this;
        }

        /**
         * 设置VMTPlayer的日志实例
         * @param logger 日志实例
         * @return Builder
         */
        public Builder setLogger(@Nullable IVMTPlayerLogger logger) {
            mLogger = logger;
            return this;
        }

        /**
         * 设置TV播放器的登录管理器
         * @param loginManager 登录管理器
         * @return Builder
         */
        public Builder setLoginManager(@Nullable IVMTLoginManager loginManager) {
            mLoginManager = loginManager;
            return this;
        }

        /**
         * 设置TV播放器的上报代理工厂类
         * @param factory 上报代理工厂类
         * @return Builder
         */
        public Builder setReportDelegateFactory(@Nullable IReportPlayerEventListenerFactory factory) {
            mReportDelegateFactory = factory;
            return this;
        }

        /**
         * initVMTInitConfig runs even if the returned config is never passed to VMTPlayerInitTask.
         * Calling build() twice repeats that setup.
         */
        public VMTPlayerInitConfig build() {
            initVMTInitConfig();
            return new VMTPlayerInitConfig(this);
        }

        private void initVMTInitConfig() {
            //VMTInitConfig的配置
            new VMTInitConfig.Builder(mAppContext).build();
            // Reads the static sIsDebug at build time, so a setIsDebug call after build() changes
            // this class's flag but is not forwarded to VMTInitConfig by this code.
            VMTInitConfig.setIsDebug(getIsDebug());
        }
    }

}
