/*
 * Sets up and configures the video player core for the whole process, holding its settings in
 * static fields. The injector factory gives the player SDK a device identifier, player key,
 * logging, foreground and process state, and test-environment checks, all read from app-wide
 * services. initPlayerCore runs once: it installs log and report listeners on TVKSDKMgr,
 * initialises the SDK with the injector's key, uin and GUID, then registers the lifecycle observer
 * and an HTTP DNS resolver. setIsDebug has to run before initPlayerCore to affect the SDK's debug
 * flag. Suppliers registered per PlayerStyle and the default layer type are kept here for other
 * player code to read.
 */
package com.tencent.videolite.android.component.player;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.msdk.dns.MSDKDnsResolver;
import com.tencent.qqlive.tvkplayer.api.ITVKHttpDnsResolver;
import com.tencent.qqlive.tvkplayer.api.ITVKLogListener;
import com.tencent.qqlive.tvkplayer.api.ITVKLogReportListener;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.proxy.PlayerInjector;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.log.LogReporter;
import com.tencent.videolite.android.network.ServerEnvMgr;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import app.eventbus.index.log.api.LogHelper;
import app.common.AppInitializer;
import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;
import app.ui.util.ProcessUtils;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.config.flags.AppContextHolder;
import app.eventbus.index.SingletonFactory;
import org.greenrobot.eventbus.EventBus;

public class PlayerModule {

    public static String TAG = "PlayerModule";

    /**
     * Lazily creates the single PlayerInjector used by getPlayerInjector and by initPlayerCore.
     */
    public static SingletonFactory<PlayerInjector> fuckPlayerInjector = new SingletonFactory<PlayerInjector>() {

        @Override
        public PlayerInjector create(Object[] args) {
            return new PlayerInjector() {

                @Override
                public String getGUID() {
                    // Falls back to the Android ID only when no AppInfoProvider is registered;
                    // otherwise the provider's process name is used as the GUID.
                    AppInfoProvider provider = ServiceRegistry.getInstance(AppInfoProvider.class);
                    if (provider == null) {
                        return DeviceUtils.getAndroidId();
                    }
                    return provider.getProcessName();
                }


                @Override
                public String getUin() {
                    return "";
                }

                @Override
                public String getPlayerKey() {
                    return ServiceRegistry.getInstance(AppInfoProvider.class).getPlayerKey();
                }

                @Override
                public EventBus getPlayerEventBus() {
                    // Each call builds a separate EventBus, so callers must keep the instance they
                    // get. Event inheritance is off, so subscribers receive only the exact event
                    // class posted. Messages go through BusLogger.
                    return EventBus.builder()
                            .logNoSubscriberMessages(true)
                            .logger(BusLogger.getInstance())
                            .strictMethodVerification(true)
                            .eventInheritance(false)
                            .executorService(ThreadManager.getInstance().getTaskExecutor())
                            .build();

                }

                @Override
                public boolean isForeGround() {
                    return ActivityMonitor.isAppInForeground();
                }

                @Override
                public boolean isMainProc() {
                    return ProcessUtils.isMainProcess();
                }

                @Override
                public void onReportLog(int logId, int cmd, Map<String, String> values) {
                    LogReporter.report(false, logId, cmd, values);
                }

                @Override
                public Action getVipPayPageAction(int reason, VideoInfo info) {
                    return null;
                }

                @Override
                public boolean isTestEnv() {
                    // True only in debug builds, and only when ServerEnvMgr reports 1 or 2; any
                    // other value, or a release build, gives false.
                    return AppContextHolder.isDebug()
                            && (ServerEnvMgr.INSTANCE.isTestEnv() == 2 || ServerEnvMgr.INSTANCE.isTestEnv() == 1);
                }
            };
        }
    };

    /**
     * Sends EventBus log output to LogTools under the PLAYER_EVENT tag.
     */
    public static class BusLogger implements org.greenrobot.eventbus.Logger {

        public static final String TAG = "PLAYER_EVENT";

        public static SingletonFactory<BusLogger> sInstance = new SingletonFactory<BusLogger>() {
            @Override
            public BusLogger create(Object[] args) {
                return new BusLogger();
            }
        };

        public static BusLogger getInstance() {
            return sInstance.get();
        }


        @Override
        public void log(Level level, String s) {
            // The level is ignored. Empty messages and those starting with "[P]RefreshEvent" are
            // dropped, and everything else is logged as info.
            if (!TextUtils.isEmpty(s) && !s.startsWith("[P]RefreshEvent")) {
                LogTools.logInfo2(TAG, s);
            }
        }

        @Override
        public void log(Level level, String s, Throwable throwable) {
            // Messages that carry a throwable are always logged, with no filtering.
            LogTools.logVerboseWithThrowable(TAG, throwable, s);
        }
    }


    public static PlayerLayerType sDefaultLayerType = PlayerLayerType.SURFACE_VIEW;
    /**
     * Read only once, inside initPlayerCore, so changes made after init do not reach TVKSDKMgr.
     */
    public static boolean sIsDebug = false;

    /**
     * Volatile so the unsynchronised first check in initPlayerCore sees a value written by another
     * thread.
     */
    public static volatile boolean sHasInit = false;

    /**
     * A plain HashMap keyed by style; registering a style again replaces its earlier supplier.
     */
    public static Map<PlayerStyle, PlayerSupplier<Player>> sStyleSupplierMap =
            new HashMap<PlayerStyle, PlayerSupplier<Player>>();

    /**
     * Forwards app foreground and background changes to the SDK as event codes 100002 and 100001,
     * with zero arguments. It is registered only after the SDK is initialised.
     */
    public static AppLifecycleNotifier.AppLifecycleObserver appLifeCycle =
            new AppLifecycleNotifier.AppLifecycleObserver() {
                @Override
                public void onAppForeground(Activity activity) {
                    TVKSDKMgr.postEvent(100002, 0, 0, null);
                }

                @Override
                public void onAppBackground(Activity activity) {
                    TVKSDKMgr.postEvent(100001, 0, 0, null);
                }
            };

    public static PlayerLayerType getDefaultLayerType() {
        return sDefaultLayerType;
    }

    public static PlayerInjector getPlayerInjector() {
        return fuckPlayerInjector.get();
    }

    public static Map<PlayerStyle, PlayerSupplier<Player>> getStyleSupplierMap() {
        return sStyleSupplierMap;
    }

    public static synchronized boolean hasInit() {
        return sHasInit;
    }

    /**
     * Uses double-checked locking: the fast check skips the lock once initialised, and the second
     * check inside the lock stops two threads that both passed the first check from initialising
     * twice.
     */
    public static void initPlayerCore() {
        if (sHasInit) {
            return;
        }
        synchronized (PlayerModule.class) {
            if (sHasInit) {
                return;
            }
            LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Main_Init", "", "initUploadLog player core");
            // Listeners are installed before initSdkWithGuid so that log output produced during
            // SDK initialisation is captured. Verbose and debug go to verbose events, and info,
            // warn and error go to actions.
            TVKSDKMgr.setOnLogListener(new ITVKLogListener() {
                @Override
                public int v(String module, String log) {
                    LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerCore_" + module, "", log);
                    return 0;
                }

                @Override
                public int d(String module, String log) {
                    LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerCore_" + module, "", log);
                    return 0;
                }

                @Override
                public int i(String module, String log) {
                    LogTools.dispatchAction("PlayerTracer", "PlayerCore_" + module, "", log);
                    return 0;
                }

                @Override
                public int w(String module, String log) {
                    LogTools.dispatchAction("PlayerTracer", "PlayerCore_" + module, "", log);
                    return 0;
                }

                @Override
                public int e(String module, String log) {
                    LogTools.dispatchAction("PlayerTracer", "PlayerCore_" + module, "", log);
                    return 0;
                }
            });
            if (AppContextHolder.isDebug()) {
                fuckPlayerInjector.get().isTestEnv();
            }

            // 设置上报信息的回调
            TVKSDKMgr.setOnLogReportListener(new ITVKLogReportListener() {
                @Override
                public void onLogReport(Map<String, String> map) {
                    try {
                        // A missing or empty errcode or log_type becomes 0. A non-numeric value
                        // makes Integer.valueOf throw, and the catch below logs it, so the report
                        // is dropped. For example, errcode "1001" with log_type "3" calls
                        // onReportLog(1001, 3, map), which reaches LogReporter.report(false, 1001,
                        // 3, map).
                        int errorCode =
                                !TextUtils.isEmpty(map.get("errcode")) ? Integer.valueOf(map.get("errcode")) : 0;
                        int vtype = !TextUtils.isEmpty(map.get("log_type")) ? Integer.valueOf(map.get("log_type")) : 0;
                        fuckPlayerInjector.get().onReportLog(errorCode, vtype, map);
                    } catch (Exception e) {
                        LogTools.dispatchReportWithThrowable("PlayerTracer", "PlayerCore_", "", "crash when log report", e);
                    }
                }
            });
            TVKSDKMgr.setDebugEnable(sIsDebug);
            TVKSDKMgr.setDeviceId(DeviceUtils.getAndroidId());
            // Casts the context to Application, so AppInitializer must hold the application
            // context by now. The key, uin and GUID all come from the shared injector.
            TVKSDKMgr.initSdkWithGuid((Application) AppInitializer.getContext(), fuckPlayerInjector.get().getPlayerKey(),
                    fuckPlayerInjector.get().getUin(), fuckPlayerInjector.get().getGUID());
            // Set only after the SDK initialises successfully, so if initSdkWithGuid throws, a
            // later call will try again.
            sHasInit = true;
            LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Main_Init", "", "initUploadLog player core");
            AppLifecycleNotifier.getInstance().registerObserver(appLifeCycle);
            TVKSDKMgr.setHttpDnsResolver(new ITVKHttpDnsResolver() {
                @Override
                public List<InetAddress> lookup(String hostname) {
                    // The resolver returns addresses joined by semicolons. An empty result or
                    // exactly "0;0" means no answer, and the method returns an empty list.
                    String data = MSDKDnsResolver.getInstance().getAddrByName(hostname);

                    LogTools.dispatchAction("PlayerTracer", "PlayerCore_MSDKDnsResolver", "",
                            "lookup hostname: " + hostname + " got ips-->" + data);
                    if (TextUtils.isEmpty(data) || "0;0".equals(data)) {
                        return Collections.emptyList();
                    } else {
                        String[] ips = data.split(";");
                        if (ips.length == 0) {
                            return Collections.emptyList();
                        }
                        List<InetAddress> results = new ArrayList<InetAddress>(ips.length);
                        try {
                            for (String ip : ips) {
                                if ("0".equals(ip)) {
                                    continue;
                                }
                                InetAddress byName = InetAddress.getByName(ip);
                                results.add(byName);
                            }
                        } catch (UnknownHostException e) {
                            LogHelper.logInfoWithThrowable("PlayerTracer", "HttpDnsResolver lookup failed, hostname: " + hostname, e);
                        }
                        return results;
                    }
                }
            });
        }
    }


    public static boolean isDebug() {
        return sIsDebug;
    }

    /**
     * Runs PlayerPool.preCreatePlayer on the dispatcher's handler instead of the calling thread,
     * so this method returns before the player exists.
     */
    public static void preCreatePlayer(final PlayerLayerType layerType, final PlayerStyle style) {
        ThreadDispatcher.getInstance().postToHandler(new Runnable() {
            @Override
            public void run() {
                PlayerPool.preCreatePlayer(layerType, style);
            }
        });
    }

    /**
     * 注册用于创建播放器的Supplier
     */
    public static void registerPlayerSupplier(PlayerStyle style, PlayerSupplier<Player> supplier) {
        sStyleSupplierMap.put(style, supplier);
    }

    /**
     * 设置全局默认的播放器层类型，传入null时回退为SURFACE_VIEW
     */
    public static void setDefaultLayerType(@NonNull PlayerLayerType defaultLayerType) {
        // The null check guards against callers that ignore the @NonNull annotation. It also sends
        // a report through LogTools before falling back.
        if (defaultLayerType == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_Init", "", "PlayerLayerType must not be null");
            sDefaultLayerType = PlayerLayerType.SURFACE_VIEW;
            return;
        }
        sDefaultLayerType = defaultLayerType;
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }


}
