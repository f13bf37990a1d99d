/*
 * Runs the UI process's startup work as a startup task. onStart and onFinish each call a long,
 * fixed sequence of module initialisers, and onFinish also times part of its own work for a
 * launch-time report. Static state tracks whether the app is in the foreground through
 * appInForeground, read and written only via isAppInForeground and setAppInForeground. A listener
 * built in the static block is registered with AppSwitchObserver in onStart. The constructor,
 * every method, the static block and the anonymous classes first ask PatchRedirectCenter for a
 * redirector and, when one is returned, hand the call to it and skip any body that follows.
 */
package com.tencent.videolite.android.application;

import n.z.h0.a.businessproxy.BusinessProxyHelper;
import android.content.Context;

import com.pelvania.watermark.WatermarkDetectorHelper;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.camera.adapter.IVBCameraLog;
import com.tencent.qqlive.modules.vb.camera.adapter.IVBCameraThreadProxy;
import com.tencent.qqlive.modules.vb.camera.adapter.VBCameraInitTask;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.net.NtpUtil;
import com.tencent.videolite.android.business.circlepage.ui.util.CirclePublishResultHelper;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.joinimpl.JoinImpl;
import com.tencent.videolite.android.loginimpl.onekeylogin.OneKeyLoginServer;
import com.tencent.videolite.android.offline.OfflineModuleHelper;
import com.tencent.videolite.android.player.PlayerModuleHelper;
import com.tencent.videolite.android.preload.home.LoadFeedDataHelper;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import com.airbnb.lottie.LottieCompositionFactory;
import app.ui.ActivityInjector;
import app.dordarel.FoldableAppInManager;
import app.dordarel.FoldDeviceServer;
import app.dordarel.util.ActivityEmbeddingTracker;
import app.like.core.LikeBootstrap;
import app.home.cache.LaunchTimeReporter;
import app.startup2.BaseStartupTask;
import app.net.util.NetworkMonitor;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.personalcenter.PersonalCenterManager;
import app.video.client.core.report.MtaInitializer;
import app.peldanix.QapmHelper;
import app.hometab.config.HomeTabConfigHelper;
import app.comment3.CommentModule;
import app.ixrolix.IxroLixManager;
import app.ixrolix.QimeiRetryTask;
import app.push.PushHelper;
import app.account.init.AccountInitializer;
import app.share.AppBootstrap;
import n.z.h0.a.upgrade.UpgradeImplHelper;
import n.z.h0.a.db.DbManagerHelper;
import app.state.AppStateHolder;
import app.signin.SignInConfigHelper;
import app.follow.FollowHelper;
import app.account.AccountModule;
import app.pridaza.PridaZaFetcher;
import app.cloudconfig2.CloudConfigHelper;
import app.login.LoginModule;
import app.login.observer.LogoutSync;
import app.player.config.MobileAllowSync;
import app.player.config.ConverterRegistrar;
import app.logupload.LogUploadHelper;
import app.refresh.RefreshManagerHelper;
import app.h5.view.H5Helper;
import app.brightness.BrightnessObserverRegistry;
import app.brightness.BrightnessInitializer;
import app.crash2.CrashCatcher;
import app.imageloader.ImageLoaderInit;
import app.login.refresh.RefreshLoginHelper;
import app.eventbus.index.HomeSessionHolder;
import app.threading.ThreadDispatcher;
import app.channel.report.ReportConfig2;
import app.belmevo.ws.WsLiveReconnector;
import app.startup.SimpleAdapterHelper;
import ads.impl.AdLoadModule;

public class UIProcApplication extends BaseStartupTask {

    /**
     * Starts as true only when the static block runs without a redirector; otherwise it keeps the
     * default false. It is read by the switch listener to decide whether circles are refetched.
     */
    public static boolean appInForeground;

    public UIProcApplication() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16345, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void reportStartup(Context base) {
        // Has no body of its own, so without a redirector this call does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16345, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, base);
        }
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16345, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        MtaInitializer.initUploadLog(true);
        // The returned loading task is not kept, so the call only starts loading the splash
        // animation. It happens only when the firstGuide policy flag is set.
        if (PolicyStorage.firstGuide.get()) {
            LottieCompositionFactory.fromAsset(getApplication(), "splash/data.json");
        }
        ActivityInjector.initProxies();
        // The value read is discarded; only the read itself takes place here.
        KvConfig.defaultChannelItemList.get();
        QapmHelper.start();
        HomeTabConfigHelper.getInstance().requestConfig();
        LoadFeedDataHelper.getInstance().preloadHomeFeed();
        CommentModule.refreshGlobalSwitch();
        IxroLixManager.startRetryLoops();
        PushHelper.initPushSdk(getApplication(), false);
        AccountInitializer.registerLogoutAndPayListeners();
        AppBootstrap.init(getApplication());
        UpgradeImplHelper.startUpgrade();
        WatchRecordManagerImpl.getInstance().register();
        DbManagerHelper.initWithContext(getApplication());
        CirclePublishResultHelper.registerListener();
        HotWordHelper.startRefresh();
        PersonalCenterManager.getInstance().setContext(getApplication());
        AppStateHolder.getInstance().setContext(getApplication());
        SignInConfigHelper.register();
        PlayerModuleHelper.initModule();
        PlayerModuleHelper.initCore();
        PlayerModuleHelper.initVMTPlayer();
        OfflineModuleHelper.init3();
        FollowHelper.start();
        LikeBootstrap.initialize();
        AccountModule.init();
        PridaZaFetcher.fetchPridaZa();
        CloudConfigHelper.init(true);
        LogoutSync.register();
        // X5 engine setup is handed to the IO thread, so it does not run on the thread that calls
        // onStart. The Runnable's initializer block only passes itself and the outer instance to a
        // redirector when one exists.
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16353, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, UIProcApplication.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16353, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Runs only on the IO thread and only without a redirector for index 2 of class
                // 16353.
                H5Helper.initX5Engine();
            }
        });
        // Registers the listener built in the static block. If that block took the redirector
        // path, the field is still null when this line passes it.
        AppSwitchObserver.register(frontBackgroundSwitchListener);
        NtpUtil.requestNtpTime();
        FoldDeviceServer.startServer();
        OneKeyLoginServer.getInstance().init2();
        WsLiveReconnector.registerLifecycleListeners();
        ActivityEmbeddingTracker.init();
        FoldableAppInManager.registerRefresh();
    }

    @Override
    public void onFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16345, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Wall-clock start of the timed section. For example, if this reads 5000 and the line
        // after the camera setup reads 5420, 420 ms is reported as the app onCreate time.
        long startTime = System.currentTimeMillis();
        BusinessProxyHelper.initServices();
        NetworkMonitor.initialize(getApplication());
        HomeSessionHolder.getInstance().setContext(getApplication());
        ReportConfig2.initVideoReport(getApplication());
        AdLoadModule.init(getApplication());
        ImageLoaderInit.init();
        SimpleAdapterHelper.initUploadLog();
        RefreshManagerHelper.initUploadLog3();
        LoginModule.initInMainProc2();
        AccountModule.initUploadLog2(true);
        H5Helper.initH5();
        MobileAllowSync.allowMobileSync();
        LogUploadHelper.initUploadLog();
        ConverterRegistrar.registerConverters(getApplication());
        BrightnessInitializer.initBrightness(getApplication());
        RefreshLoginHelper.getInstance().refresh();
        // Gives the camera module a log sink and a thread proxy. Each anonymous class goes through
        // its own redirector id, 16343 for the log and 16354 for the thread proxy.
        VBCameraInitTask.init(new IVBCameraLog() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16343, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, UIProcApplication.this);
                }
            }

            @Override
            public void e(String tag, String msg) {
                // Without a redirector, both e and i return without using tag or msg.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16343, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, tag, msg);
                }
            }

            @Override
            public void i(String tag, String msg) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16343, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, tag, msg);
                }
            }
        }, new IVBCameraThreadProxy() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16354, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, UIProcApplication.this);
                }
            }

            @Override
            public void execIOTask(Runnable rb) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16354, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, rb);
                    return;
                }
                // IO tasks from the camera module share the same dispatcher used above for X5
                // engine setup.
                ThreadDispatcher.getInstance().runOnIoThread(rb);
            }

            @Override
            public void execToMain(Runnable rb) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16354, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, rb);
                    return;
                }
                // Work the camera module wants on the main thread goes through HandlerUtils.post
                // instead of the IO dispatcher.
                HandlerUtils.post(rb);
            }
        });
        // Only the work between startTime and here is counted. The three calls below run after the
        // measurement and are left out of the reported time.
        LaunchTimeReporter.getInstance().setAppOnCreateTime(System.currentTimeMillis() - startTime);
        BrightnessObserverRegistry.registerObservers();
        QimeiRetryTask.start();
        CrashCatcher.init();
    }

    /**
     * Stores the flag and returns the same value. When redirected, the redirector must return a
     * non-null Boolean, or the unboxing throws.
     */
    public static boolean setAppInForeground(boolean isInFront) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16345, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, new Object[]{Boolean.valueOf(isInFront)});
        }
        appInForeground = isInFront;
        return isInFront;
    }

    public static boolean isAppInForeground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16345, (short) 5);
        if (redirector != null) {
            // Only the index is passed, because this static method has no receiver and no
            // arguments.
            return (Boolean) redirector.redirect((short) 5);
        }
        return appInForeground;
    }

    /**
     * Assigned only in the static block's non-redirected path; in every other case it stays null.
     */
    public static AppSwitchObserver.IFrontBackgroundSwitchListener frontBackgroundSwitchListener;

    static {
        // Runs once when the class loads. With a redirector, neither appInForeground nor the
        // listener is set here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16345, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            appInForeground = true;
            frontBackgroundSwitchListener = new AppSwitchObserver.IFrontBackgroundSwitchListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16351, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public void onSwitchFront() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16351, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // Circles are refetched only when the stored flag says the app was not already
                    // in the foreground.
                    if (!isAppInForeground()) {
                        JoinImpl.fetchAllCircles();
                    }
                    setAppInForeground(false);
                }

                @Override
                public void onSwitchBackground() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16351, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this);
                        return;
                    }
                    // Unlike onSwitchFront, this path leaves appInForeground unchanged.
                    WatermarkDetectorHelper.getInstance().stopDetect(null);
                }
            };
        }
    }
}
