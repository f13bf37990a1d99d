/*
 * Delays web view warm-up until the looper is idle. postPreloadWebView posts preloadWebView
 * through HandlerUtils, and preloadWebView registers a one-shot idle handler on the current
 * thread's queue. That handler builds WebCreatorBuilder with two pre-created web views, using
 * either pre-created or new web views depending on remote config, then starts PreFileLoader and
 * logs the elapsed time after each step. It also registers an app lifecycle observer whose
 * foreground callback only calls super.
 */
package com.tencent.videolite.android.business.webview;

import android.app.Activity;
import android.os.Looper;
import android.os.MessageQueue;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.webcreator.WebCreatorBuilder;

import app.activity.util.AppLifecycleNotifier;
import app.h5.prefile.PreFileLoader;
import app.config.flags.RemoteConfig;

public class WebViewPreFileHelper {

    public static void postPreloadWebView() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                preloadWebView();
            }
        });
    }

    public static void preloadWebView() {
        registerPreloadHooks();
    }

    public static void registerPreloadHooks() {
        // Looper.myQueue() belongs to the calling thread, so that thread must have a looper. When
        // reached through postPreloadWebView, this is the thread HandlerUtils posts to.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                long startTime = System.currentTimeMillis();
                // The default is 1, so a missing setting turns on pre-created web views; any other
                // value switches to creating new ones.
                boolean isOpenPreWebView = RemoteConfig.getInt4("h5_pre_web_view_config", "isOpen", 1) == 1;
                WebCreatorBuilder.newBuilder().
                        setUseType(isOpenPreWebView ? WebCreatorBuilder.UseTye.USE_PRE_WEB : WebCreatorBuilder.UseTye.USE_NEW_WEB)
                        .setPreCreateCount(2).build();
                LogTools.logDebug2("H5LogUtil", "queueIdle: H5ResourceManager.getInstance().init()  time:1 " + (System.currentTimeMillis() - startTime));
                PreFileLoader.getInstance().start();
                // Both timings are measured from the same start: time:1 covers the builder only,
                // while time:2 also includes starting the loader.
                LogTools.logDebug2("H5LogUtil", "queueIdle: H5ResourceManager.getInstance().init()  time:2 " + (System.currentTimeMillis() - startTime));
                // Returning false removes the idle handler, so the preload runs once per
                // registration.
                return false;
            }
        });
        AppLifecycleNotifier.getInstance().registerObserver(new AppLifecycleNotifier.AppLifecycleObserver() {
            @Override
            public void onAppForeground(Activity activity) {
                super.onAppForeground(activity);
            }
        });

    }
}
