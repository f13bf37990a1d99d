/*
 * Registers a foreground/background listener at startup and, on each return to the foreground,
 * re-initializes the OMG SDK on an IO thread. On the same switch it refreshes network state when
 * mobile data is not connected, and on a worker task re-initializes Qimei when its id is empty.
 * init must run first, since it stores the context and registers the listener. initOmgSdk builds
 * an OMGInitBean from the registered AppInfoProvider, or from GuidManager if none is registered.
 * After initialization it sends a pooled FinalData keyed "act" to FinalDataTarget.
 */
package com.tencent.videolite.android.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.odk.StatConfig;
import com.tencent.qqlive.module.videoreport.IEventDynamicParams;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;
import com.tencent.qqlive.module.videoreport.report.FinalDataTarget;
import com.tencent.qqlive.module.videoreport.reportdata.FinalData;
import com.tencent.qqlive.module.videoreport.utils.ReusablePool;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.OMGInitBean;

import app.common.AppHolder;
import app.net.util.NetworkUtil;
import app.identity.QimeiManager;
import app.config.flags.AppContextHolder;
import app.identity.guid.GuidManager;
import app.omg.init.OmgInitializer;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

public class BusinessConfigHelp {
    // 切回前台时重新初始化OMG，并在qimei为空时重新获取
    public static AppSwitchObserver.IFrontBackgroundSwitchListener switchListener = new AppSwitchObserver.IFrontBackgroundSwitchListener() {
        @Override
        public void onSwitchFront() {
            // Any exception is swallowed, so one failing step skips the steps after it without
            // reaching the switch observer.
            try {
                initOmgSdk();
                // The refresh runs only when mobile data is not connected.
                if (!NetworkUtil.isMobileDataConnected()) {
                    NetworkUtil.refreshNetwork();
                }
                ThreadManager.getInstance().execTask(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty treats both null and "" as missing, so Qimei is
                        // re-initialized in either case.
                        if (TextUtils.isEmpty(QimeiManager.getQimei36()))
                            QimeiManager.init(AppHolder.provide());
                    }
                });
            } catch (Exception ignore) {
            }
        }

        @Override
        public void onSwitchBackground() {

        }
    };

    public static void init(Context context) {
        // The timestamp is taken at the moment init is called.
        AppContextHolder.initialize(context, System.currentTimeMillis());
        // Because of this registration, initOmgSdk runs on every foreground switch; init itself
        // never calls it directly.
        AppSwitchObserver.register(switchListener);
    }


    public static void initOmgSdk() {
        // All work is posted to an IO thread, so callers return before the SDK is initialized.
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                final Application application = AppHolder.provide();
                OMGInitBean omgInitBean = new OMGInitBean();
                AppInfoProvider businessConfig = ServiceRegistry.getInstance(AppInfoProvider.class);
                // appId is set only when a provider is registered; the fallback path leaves it at
                // the bean's default.
                if (businessConfig != null) {
                    omgInitBean.guid = businessConfig.getGuid();
                    omgInitBean.appId = businessConfig.getAppId();
                } else {
                    LogTools.logInfo("MTAHelper", "initOMG businessConfig == null");
                    omgInitBean.guid = GuidManager.getInstance().getGuid();
                }
                omgInitBean.mid = StatConfig.getMid(application);
                omgInitBean.qq = "";
                omgInitBean.wx = "";
                OmgInitializer.initialize(application, omgInitBean, new OmgInitializer.InitCallback() {
                    @Override
                    public void onInitialized() {
                        // The pooled object is cast straight to FinalData; the argument selects
                        // which pool entry type is obtained.
                        FinalData finalData = (FinalData) ReusablePool.obtain(6);
                        finalData.setEventKey("act");
                        IEventDynamicParams dynamicParams = VideoReportInner.getInstance().getEventDynamicParams();
                        if (dynamicParams != null) {
                            // Dynamic params are written into the map returned by getEventParams,
                            // so they are carried inside finalData.
                            dynamicParams.setEventDynamicParams("act", finalData.getEventParams());
                        }
                        FinalDataTarget.handle(null, finalData);
                    }
                });
            }
        });
    }

    public static void resetConfig() {
        // This only marks the holder ready; it does not re-register the listener or re-initialize
        // the SDK.
        AppContextHolder.markReady();
    }

}
