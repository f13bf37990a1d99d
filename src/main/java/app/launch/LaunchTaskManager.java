/*
 * Runs the app's start and stop steps: start halts any device search through a registered
 * DlnaController, if one exists, then starts the shared cache, and stop stops that same cache.
 */
package app.launch;

import android.content.Context;

import app.follow.CacheHolder;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;

/**
 * 启动任务管理器
 */
public class LaunchTaskManager {
    public static final String TAG = "LaunchTaskMgr";

    public static void start(Context context) {
        DlnaController controller = ServiceRegistry.getInstance(DlnaController.class);
        if (controller != null) {
            controller.stopSearch2(context);
        }
        CacheHolder.getCache().start();
    }

    public static void resume() {
    }

    public static void release() {
    }

    public static void stop() {
        CacheHolder.getCache().stop();
    }
}
