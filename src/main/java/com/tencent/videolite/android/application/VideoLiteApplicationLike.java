/*
 * Runs app start-up in two phases for each process. onBaseContextAttached fills the context
 * holders and core helpers. If the privacy-agreement check passes, it then calls init1, which sets
 * up the hot-fix library, config and network observer and picks a startup task for the current
 * process. onCreate later calls init2, which finishes that task and hands SDK setup to background
 * threads. The phases share static state: applicationLike is set in the constructor, mApplication
 * is set by init1, and hasInitSdk is set by init2. The attach and create durations are both
 * reported to LaunchTimeReporter.
 */
package com.tencent.videolite.android.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.noober.background.BLAutoInjectController;
import com.tencent.qqlive.inject.FileProviderInjector;
import com.tencent.qqlive.module.cloud.CloudTVModule;
import com.tencent.rfix.entry.DefaultRFixApplicationLike;
import com.tencent.rfix.lib.RFixInitializer;
import com.tencent.rfix.lib.RFixParams;
import com.tencent.rfix.loader.entity.RFixLoadResult;
import com.tencent.rfix.loader.log.RFixLog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.ui.util.RealCloudPolicyManager;
import com.tencent.videolite.android.config.BusinessConfigHelp;

import app.eventbus.index.HttpDnsHelper;
import app.account.AccountManager;
import app.bootstrap.NetworkWatcher;
import n.z.h0.a.businessproxy.BusinessProxyHelper;
import app.common.AppHolder;
import app.common.AppInitializer;
import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;
import app.ui.util.ProcessUtils;
import app.config.flags.AppContextHolder;
import app.crash2.CrashHandler;
import app.crash2.CrashReporter;
import app.base2.EventBusInitHelper;
import app.identity.channel.ChannelUtils;
import app.obmetec.GsonBootstrap;
import app.jalmerex.TrafficToastHelper;
import app.home.cache.LaunchTimeReporter;
import app.home.cache.RouteHelper;
import app.lifecycle.LifeCycleHelper;
import app.startup2.BaseStartupTask;
import app.startup2.RFixLogger;
import app.startup2.ReportStartupTask;

public class VideoLiteApplicationLike
        extends DefaultRFixApplicationLike {

    /**
     * Stays null when init1 is skipped, for example when privacy is not agreed. init2 treats null
     * as the signal to do nothing.
     */
    public static BaseStartupTask mApplication = null;

    /**
     * Set in the constructor and passed to RFixInitializer by initRFix, so initRFix needs an
     * instance to have been constructed first.
     */
    public static VideoLiteApplicationLike applicationLike;
    /**
     * Becomes true once init2 has queued its background work, whether or not that work has
     * finished yet.
     */
    public static boolean hasInitSdk = false;

    public VideoLiteApplicationLike(Application application, RFixLoadResult RFixLoadResult) {
        super(application, RFixLoadResult);
        applicationLike = this;
        // The provider reads getApplication() on each call, so AppHolder.provide() used during
        // attach resolves to this delegate's application.
        AppHolder.setProvider(new AppHolder.ApplicationProvider() {

            @Override
            public Application provide() {
                return getApplication();
            }
        });
    }

    private void fixWebViewException() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//webview bug,如果系统版本大于等于28 设置当前进程名为webview的后缀
            try {
                AppHolder.provide();
                // Application.getProcessName() exists only from API 28, hence the version guard.
                // Each process gets its own WebView data-directory suffix. A failure is only
                // logged, so start-up continues.
                WebView.setDataDirectorySuffix(Application.getProcessName());
            } catch (Exception e) {
                LogTools.logVerbose2("VideoLiteApplication", "fixWebViewException" + e.getMessage());
            }
        }
    }


    /**
     * Patch setup runs first, before config and observers. The main process gets a
     * UIProcApplication and every other process a ReportStartupTask. reportStartup is then called
     * on whichever task was chosen.
     */
    public static void init1(Context base) {
        // 1. 检测是否需要修复app
        initRFix();
        BusinessConfigHelp.init(base);
        DeviceUtils.initAppVersionInfo();
        // 2. 注册观察者
        NetworkWatcher.registerSwitchObserver(base);
        app.bootstrap.AppInitializer.initialize();
        // 3. 按进程创建启动任务
        if (ProcessUtils.isMainProcess()) {
            mApplication = new UIProcApplication();
        } else {
            mApplication = new ReportStartupTask();
        }
        mApplication.reportStartup(base);
    }

    /**
     * Queues four jobs on the IO thread and one on the task thread. The config reset and the
     * hasInitSdk flag then run on the caller's thread without waiting for those jobs.
     */
    public static void init2(Context base) {
        if (mApplication == null) {
            return;
        } else {
            mApplication.onFinish();
        }

        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                HttpDnsHelper.initHttpDns(base);
            }
        });

        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                TrafficToastHelper.initJalmeRex(base);
            }
        });

        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                CrashReporter.init();
                CrashHandler.getInstance().install();
            }
        });

        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                // Drops this worker thread to background priority before the startup task's
                // onStart work runs.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                mApplication.onStart();
            }
        });

        ThreadDispatcher.getInstance().runOnTaskThread(new Runnable() {
            @Override
            public void run() {
                CloudTVModule.init(base);
            }
        });

        BusinessConfigHelp.resetConfig();
        hasInitSdk = true;
    }

    /**
     * Gathers device and user identifiers into RFixParams, initializes RFix with applicationLike,
     * and then installs RFixLogger as the log sink.
     */
    public static void initRFix() {
        // 1. 配置信息
        RFixParams initParams = new RFixParams("", "")
                .setDeviceId(DeviceUtils.getAndroidId())
                .setDeviceManufacturer(DeviceUtils.getManufacturer())
                .setDeviceModel(DeviceUtils.getModel())
                .setUserId(AccountManager.getInstance().getInnerId());

        // 2. 初始化
        RFixInitializer.initialize(applicationLike, initParams);

        // 3. 注册日志回调
        RFixLog.setLogImpl(new RFixLogger());
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Installs secondary dex files so that classes referenced later in this method can be
        // loaded.
        MultiDex.install(base);

        try {
            FileProviderInjector.getInstance().inject(base);
        } catch (Exception e) {
        }

        EventBusInitHelper.init();

        // Start time for the attach measurement, which is reported on both the early-return path
        // and the normal path.
        long s = System.currentTimeMillis();

        AppContextHolder.setContext(AppHolder.provide());
        AppContextHolder.setDebug(false);
        AppContextHolder.setTestMode(true);
        AppContextHolder.setPrivacyMode(false);
        AppContextHolder.setDebug(false);
        // isDebug() is read after the flags above are set, so it reflects the value just stored.
        AppInitializer.init(AppHolder.provide(), AppContextHolder.isDebug(), 301090, "");

        BLAutoInjectController.setEnableAutoInject(false);
        app.startup3.AppInitializer.init(AppHolder.provide(), ProcessUtils.getProcessName(), AppContextHolder.isDebug());

        GsonBootstrap.init();
        LifeCycleHelper.initAppLifecycle(AppHolder.provide());
        BusinessProxyHelper.registerDefaultService();
        RealCloudPolicyManager.init();

        RouteHelper.initRoute2();

        if (!ChannelUtils.isPrivacyAgreedEvenChanged()) { // 未同意隐私协议
            if (ProcessUtils.isVipServiceProcess()) { // vip进程拉起app则杀死进程
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                // Only the attach time is recorded; no startup task is created on this path.
                LaunchTimeReporter.getInstance().setAppAttachTime(System.currentTimeMillis() - s);
            }
            // Returning here skips init1 and the WebView fix, so mApplication stays null and init2
            // in onCreate returns immediately.
            return;
        }

        init1(base);

        fixWebViewException();
        LaunchTimeReporter.getInstance().setAppAttachTime(System.currentTimeMillis() - s);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        long s = System.currentTimeMillis();
        // The measured time covers the synchronous part of init2 and the queuing of its jobs, not
        // the background work.
        init2(AppHolder.provide());

        LaunchTimeReporter.getInstance().setAppOnCreateTime(System.currentTimeMillis() - s);
    }
}
