/*
 * Sets up the video player module in steps meant to be called during app start: initModule,
 * initCore and initVMTPlayer. initModule enables debug mode from the app context and registers a
 * lifecycle listener that builds the player pool once, then unregisters itself. initCore selects
 * the SDK URL environment and starts the player core, with extra test-environment configuration
 * done on a background thread. initVMTPlayer registers the default player plugin and receiver with
 * the VMT player.
 */
package com.tencent.videolite.android.player;

import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.DefaultVMTPlayerPlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.DefaultVMTPlayerPluginReceiver;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInitTask;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerModule;
import com.tencent.videolite.android.component.player.PlayerPool;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.network.ServerEnvMgr;

import java.io.File;

import app.cloudconfig.CloudConfig;
import app.config.flags.AppContextHolder;
import app.cloudconfig2.LifecycleDispatcher;
import app.ui.util.FileUtils2;
import app.threading.ThreadDispatcher;

public class PlayerModuleHelper {

    public static final String TAG = "PlayerModuleHelper";

    public PlayerModuleHelper() {
    }

    public static void initModule() {
        if (AppContextHolder.isDebug()) {
            // In debug builds the launch tracer records a metric before setup and an event after
            // it, so the setup steps sit between the two records.
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "PlayerModuleHelper.initUploadLog()", "initUploadLog()");
        }
        PlayerModule.setIsDebug(AppContextHolder.isDebug());
        // 首次回调时初始化播放器池，之后移除监听
        LifecycleDispatcher.getInstance().addListener(new LifecycleDispatcher.LifecycleListener() {
            @Override
            public void onResume() {
                // Whichever of onResume or onPause fires first does the work; both branches are
                // the same, and the cloud flag is read at that moment rather than at registration.
                if (CloudConfig.PLAYER_CACHE_OPEN.getBoolean()) {
                    //初始化playerPool 缓存播放器
                    PlayerPool.init(1, 2);
                }
                // Removing the listener makes the pool setup one-shot, so later resume or pause
                // callbacks never call PlayerPool.init again.
                LifecycleDispatcher.getInstance().removeListener(this);
            }

            @Override
            public void onPause() {
                if (CloudConfig.PLAYER_CACHE_OPEN.getBoolean()) {
                    //初始化playerPool 缓存播放器
                    PlayerPool.init(1, 2);
                }
                LifecycleDispatcher.getInstance().removeListener(this);
            }
        });
        PlayerScreenUtils.init();
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "PlayerModuleHelper.initUploadLog()", "initUploadLog()");
        }
    }

    public static void initCore() {
        LogTools.logInfo(TAG,
                "initCore isReleaseEnv = " + ServerEnvMgr.INSTANCE.isReleaseEnv() + ",isDebug = " + AppContextHolder.isDebug());
        // The URL environment is only switched when the server is not in release and the build is
        // debug; release builds keep the SDK default.
        if (!ServerEnvMgr.INSTANCE.isReleaseEnv() && AppContextHolder.isDebug()) {
            TVKSDKMgr.setUrlEnviroment(2);
        }
        PlayerModule.initPlayerCore();
        if (ServerEnvMgr.INSTANCE.isTestEnv() == 1) {
            // The file write and SDK config call run on the dispatcher thread, so initCore returns
            // without waiting for them and the player core is already started when they run.
            ThreadDispatcher.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Writes playerConfig.json under the app's external cache directory, then
                    // hands the SDK the same config content.
                    FileUtils2.writeFile(AppContextHolder.getAppContext().getExternalCacheDir().getPath() + File.separator + "playerConfig.json",
                            "");
                    TVKSDKMgr.initSdkConfig("");
                }
            });
        }

    }

    public static void initVMTPlayer() {
        VMTPlayerInitTask.init(new VMTPlayerInitConfig.Builder(AppContextHolder.getAppContext())
                .setPlayerPlugin(DefaultVMTPlayerPlugin.class, DefaultVMTPlayerPluginReceiver.class).build());
        // The debug flag is set after init has already run with the built config.
        VMTPlayerInitConfig.setIsDebug(AppContextHolder.isDebug());
    }
}
