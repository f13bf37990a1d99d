/*
 * Both triggers, the app returning to the foreground and any connectivity change, lead to
 * checkLiveAndReconnect, which starts the live-check worker. registerLifecycleListeners wires up
 * the two triggers and then starts the keep-alive manager, so it is the single entry point that
 * sets up this behavior.
 */
package app.belmevo.ws;

import android.app.Activity;

import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.business.belmevo.ws.WsLiveCheckWorker;

import app.activity.util.AppLifecycleNotifier;
import app.net.util.ApnNotifier;
import app.ws.keepalive.WsKeepAliveManager;

/**
 * App 层的 WS 保活策略：
 * <p>
 * 1. 在 App 回到前台时，检查并恢复 WS 连接。
 * <p>
 * 2. 在网络连接状态发生变化时，检查并恢复 WS 连接。
 */
public class WsLiveReconnector {

    /**
     * 检测服务及时恢复 WS 服务
     */
    public static void checkLiveAndReconnect() {
        WsLiveCheckWorker.getInstance().start();
    }

    /**
     * 注册前台与网络变化的监听器，用于检查保活状态，并启动保活管理
     */
    public static void registerLifecycleListeners() {
        AppLifecycleNotifier.getInstance().registerObserver(new AppLifecycleNotifier.AppLifecycleObserver() {

            @Override
            public void onAppForeground(Activity activity) {
                checkLiveAndReconnect();
            }
        });

        // The same static listener instance is added on every call; it already exists because
        // static fields are initialized before any static method runs.
        ApnNotifier.getInstance().addListener(connectivityListener);

        WsKeepAliveManager.getInstance().start();
    }

    public static ApnNotifier.ApnListenerAdapter connectivityListener = new ApnNotifier.ApnListenerAdapter() {
        @Override
        public void onConnectivityChanged(APN previous, APN current) {
            // Both previous and current are ignored, so any change, including losing the network,
            // triggers a check.
            checkLiveAndReconnect();
        }
    };
}
