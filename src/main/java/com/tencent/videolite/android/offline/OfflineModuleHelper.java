/*
 * Wires the offline downloader engine into the app and keeps it updated. init3 installs the
 * engine's log, record-load and event-report hooks, builds its options and initialises it, then
 * registers listeners for app lifecycle, network, login and account changes. After successful
 * results, the login and account listeners pass the current cookie to
 * OfflineCacheManager.removeTask, or an empty string on logout. Foreground and background
 * transitions push numeric events to the engine. Both foreground and network reconnection schedule
 * a check one second later that calls CacheToastHelper.checkCacheAllowed when tasks are running
 * and some record has state 1.
 */
package com.tencent.videolite.android.offline;

import android.app.Activity;

import com.tencent.qqlive.offlinedownloader.api.ITDEventReporter;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.eventbus.index.log.api.LogHelper;
import login.callback.LoginCallback;
import app.activity.util.AppLifecycleNotifier;
import app.common.AppInitializer;
import app.net.util.ApnNotifier;
import app.config.flags.AppContextHolder;
import app.jalmerex.service.JalmeRexManager;
import app.offline.download.CacheToastHelper;
import app.offline.download.OfflineCacheManager;
import app.offline.download.VideoCacheDir;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

public class OfflineModuleHelper {

    public static final String TAG = "OfflineModule";

    /**
     * Prepended to every tag the engine hands to the log listener, so an engine tag "Foo" is
     * logged as "TDTrace_Foo".
     */
    public static final String TRACE_PREFIX = "TDTrace_";

    public OfflineModuleHelper() {
    }
    
    /**
     * Each callback acts only on result 0. onLogin also requires isLoggedIn, while onRefresh
     * passes the cookie without that check.
     */
    public static LoginCallback loginListener = new LoginCallback() {

        @Override
        public void onLogin(LoginType loginType, int result, String reason) {
            if (result == 0) {
                if (LoginServer.getInstance().isLoggedIn()) {
                    OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
                    LogTools.logDebug2(TAG, "onLogin: cookie updated");
                }
            }
        }

        @Override
        public void onRefresh(LoginType loginType, int result) {
            if (result == 0) {
                OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
                LogTools.logDebug2(TAG, "onRefresh: cookie updated");
            }
        }

        @Override
        public void onLogout(LoginType loginType, int result) {
            if (result == 0) {
                // Logout passes an empty string where the other callbacks pass the account cookie.
                OfflineCacheManager.getInstance().removeTask("");
                LogTools.logDebug2(TAG, "onLogout: 清除cookie");
            }
        }
    };
    
    /**
     * Fires on any user-info change but acts only while logged in, making the same removeTask call
     * with the current cookie as the login callbacks.
     */
    public static final AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper userInfo) {
            if (LoginServer.getInstance().isLoggedIn()) {
                OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
                LogTools.logDebug2(TAG, "AccountListener: cookie updated");
            }
        }
    };

    /**
     * On app exit, the network, login and account listeners are removed through their getters.
     * These return the same static instances that init3 registered, so removal matches
     * registration by identity.
     */
    public static final AppLifecycleNotifier.AppLifecycleObserver appBackgroundListener = new AppLifecycleNotifier.AppLifecycleObserver() {
        @Override
        public void onAppForeground(Activity activity) {
            onForeground();
        }

        @Override
        public void onAppBackground(Activity activity) {
            onBackground();
        }

        @Override
        public void onAppExit(Activity activity) {
            ApnNotifier.getInstance().removeListener(getNetworkListener());
            LoginServer.getInstance().unregisterObserver2(getLoginListener());
            AccountUserInfoObservable.getInstance().unregisterObserver(getAccountListener());
            // The superclass exit handling runs only after the three listeners have been detached.
            super.onAppExit(activity);
        }

    };

    public static ApnNotifier.ApnListener networkListener = new ApnNotifier.ApnListener() {

        @Override
        public void onConnected(APN apn) {
            // The check is deferred 1000 ms, so the running count and records are read when the
            // runnable runs, not at the moment of connection.
            HandlerUtils.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Nothing happens when no task is running, and a null record list is
                    // tolerated. The loop stops at the first record in state 1, so records with
                    // states [0, 1, 1] trigger exactly one checkCacheAllowed call, at index 1.
                    if (OfflineCacheManager.getInstance().getRunningCount() > 0) {
                        List<TDDownloadRecord> allDownloadingRecords = new ArrayList<>();
                        List<TDDownloadRecord> records = OfflineCacheManager.getInstance().getAllRecords();
                        if (records != null) {
                            for (int i = 0; i < records.size(); i++) {
                                if (records.get(i).getState() == 1) {
                                    CacheToastHelper.checkCacheAllowed(AppContextHolder.getAppContext());
                                    break;
                                }
                            }
                        }
                    }
                }
            }, 1000);
        }

        // Disconnection and connectivity changes are deliberately ignored; only reconnection
        // triggers the delayed check.
        @Override
        public void onDisconnected(APN apn) {

        }

        @Override
        public void onConnectivityChanged(APN newAPN, APN oldAPN) {

        }
    };

    /**
     * These getters expose the exact instances registered in init3, which onAppExit needs to
     * unregister them.
     */
    public static ApnNotifier.ApnListener getNetworkListener() {
        return networkListener;
    }

    public static LoginCallback getLoginListener() {
        return loginListener;
    }

    public static AccountUserInfoObservable.AccountUserInfoObserver getAccountListener() {
        return accountListener;
    }

    public static void onForeground() {
        pushForegroundEvent();
    }

    public static void onBackground() {
        pushBackgroundEvent();
    }

    /**
     * Pushes event code 2 to the engine; pushForegroundEvent pushes code 1.
     */
    public static void pushBackgroundEvent() {
        TDOfflineDownloaderEngine.getOfflineDownloader().pushEvent(2);
    }

    public static void pushForegroundEvent() {
        TDOfflineDownloaderEngine.getOfflineDownloader().pushEvent(1);
        // Same delayed check as networkListener.onConnected, run after the foreground event has
        // been pushed.
        HandlerUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (OfflineCacheManager.getInstance().getRunningCount() > 0) {
                    List<TDDownloadRecord> allDownloadingRecords = new ArrayList<>();
                    List<TDDownloadRecord> records = OfflineCacheManager.getInstance().getAllRecords();
                    if (records != null) {
                        for (int i = 0; i < records.size(); i++) {
                            if (records.get(i).getState() == 1) {
                                CacheToastHelper.checkCacheAllowed(AppContextHolder.getAppContext());
                                break;
                            }
                        }
                    }
                }
            }
        }, 1000);
    }

    /**
     * The three engine hooks are installed before TDOfflineDownloaderEngine.init. The
     * OfflineCacheManager setup and listener registration come after init, so callbacks only reach
     * an initialised engine.
     */
    public static void init3() {
        initLogListener();
        initRecordDataListener();
        initEventReporter();
        // The provider's process name becomes the engine guid, and the created video cache
        // directory path becomes its storage id.
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        TDOfflineDownloaderEngine.setDebuggable(AppContextHolder.isDebug());
        String videoCacheDir = VideoCacheDir.createVideoDir(AppInitializer.getContext());
        TDOfflineDownloaderEngine.Option.Builder builder = new TDOfflineDownloaderEngine.Option.Builder();

        TDOfflineDownloaderEngine.Option options = builder
                .guid(appInfoProvider.getProcessName())
                .storageId(videoCacheDir)
                .maxCgiMemoryCacheCount(100).build();
        TDOfflineDownloaderEngine.init(AppInitializer.getContext(), options);

        // The second argument is 1 on both paths. Only the string differs, depending on whether
        // JalmeRexManager initialised successfully.
        if (JalmeRexManager.isInitSuccess()) {
            OfflineCacheManager.getInstance().updateState("unicom=1&unicomtype=2", 1);
        } else {
            OfflineCacheManager.getInstance().updateState("", 1);
        }
        // The config value is cast to Boolean before being passed on, so it must hold a Boolean.
        OfflineCacheManager.getInstance().setResumeOnWifi((Boolean) (KvConfig.isDownload.getValue()));
        AppLifecycleNotifier.getInstance().registerObserver(appBackgroundListener);
        ApnNotifier.getInstance().addListener(networkListener);
        LoginServer.getInstance().registerObserver2(loginListener);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        // Pushes the current cookie once at startup, as the login and account listeners do on
        // later changes.
        OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
        LogTools.logDebug2(TAG, "OfflineModuleHelper init()");
    }

    /**
     * Routes engine log levels: v and d go to dispatchVerboseEvent, while i, w and e go to
     * dispatchAction. Every method passes an empty third argument and returns 0.
     */
    public static void initLogListener() {
        TDOfflineDownloaderEngine.setOnLogListener(new TDOfflineDownloaderEngine.OnLogListener() {

            @Override
            public int v(String tag, String msg) {
                LogTools.dispatchVerboseEvent(TAG, TRACE_PREFIX + tag, "", msg);
                return 0;
            }

            @Override
            public int d(String tag, String msg) {
                LogTools.dispatchVerboseEvent(TAG, TRACE_PREFIX + tag, "", msg);
                return 0;
            }

            @Override
            public int i(String tag, String msg) {
                LogTools.dispatchAction(TAG, TRACE_PREFIX + tag, "", msg);
                return 0;
            }

            @Override
            public int w(String tag, String msg) {
                LogTools.dispatchAction(TAG, TRACE_PREFIX + tag, "", msg);
                return 0;
            }

            @Override
            public int e(String tag, String msg) {
                LogTools.dispatchAction(TAG, TRACE_PREFIX + tag, "", msg);
                return 0;
            }
        });
    }

    /**
     * Forwards each engine event's Properties unchanged to an asynchronous MTA report under a
     * fixed event key.
     */
    public static void initEventReporter() {
        TDOfflineDownloaderEngine.setEventReporter(new ITDEventReporter() {

            @Override
            public void onEvent(Properties properties) {
                MTAReport.reportAsync("boss_offline_download_quality", properties);
            }
        });
    }

    /**
     * Successful record loads are ignored; failures are only logged with their storage id and
     * error code.
     */
    public static void initRecordDataListener() {
        TDOfflineDownloaderEngine.setLoadRecordDataListener(new ITDLoadRecordDataListener() {

            @Override
            public void onLoadRecordDataSuccess(String storageId) {

            }

            @Override
            public void onLoadRecordDataFailed(String storageId, int errorCode) {
                LogHelper.logDebug(TAG, "onLoadRecordDataFailed, storageId: " + storageId + ", errorCode: " + errorCode);
            }
        });
    }
}
