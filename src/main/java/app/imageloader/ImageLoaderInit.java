/*
 * Sets up the image loader at startup. It builds connection settings and passes
 * ImageLoaderInitializer a scheduler and a loader config. Every run method of the scheduler has an
 * empty body, and getExecutor returns the shared IO executor. The loader config answers from the
 * current network type each time it is asked. When tracing is enabled, tracer log calls are made
 * before and after the setup.
 */
package app.imageloader;

import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.concurrent.Executor;

import app.image.loader.ImageLoaderInitializer;
import app.image.loader.LoaderConfig;
import app.image.request.ConnectionConfig;
import app.threading.ThreadDispatcher;
import app.config.flags.AppContextHolder;
import app.base.executor.DelayScheduler;

public class ImageLoaderInit {

    public static final String TAG = "ImageLoaderInit";

    public static void init() {

        if (AppContextHolder.isTracerEnabled()) {
            LogTools.u("PlayerTracer", "launch_application", "ImageLoaderInit.initUploadLog()", "initUploadLog()");
        }

        //设置连接配置
        ConnectionConfig connectionConfig = new ConnectionConfig();
        // The numbers are passed as they are; their units are set by ConnectionConfig.
        connectionConfig.setConnectTimeout(10)
                .setMaxRetries(30)
                .setReadTimeout(10)
                .setWriteTimeout(20)
                .setThreadCount(5)
                .setBatchSize(10);

        //初始化方式
        ImageLoaderInitializer.init(connectionConfig, new DelayScheduler() {
            @Override
            public void runOnMainThread(Runnable runnable) {
                // 空实现
            }

            @Override
            public void runDelayed(Runnable runnable, long delayMs) {
                // 空实现
            }

            @Override
            public void runOnTaskThread(Runnable runnable) {
                // 空实现
            }

            @Override
            public void runOnIoThread(Runnable runnable) {
                // 空实现
            }

            @Override
            public Executor getExecutor(int threadPoolType) {
                // threadPoolType is ignored, so every pool type maps to the same IO executor from
                // ThreadDispatcher.
                return ThreadDispatcher.getInstance().getIoExecutor();
            }
        }, new LoaderConfig() {
            @Override
            public boolean isProgressiveEnabled() {
                // Progressive loading is reported on only while on Wi‑Fi, checked again on each
                // call.
                return AppNetworkUtils.isWifi();
            }

            @Override
            public boolean isCacheEnabled() {
                // Caching is reported on only while on a mobile network, checked on each call.
                boolean result = AppNetworkUtils.isMobile();
                return result;
            }
        });

        if (AppContextHolder.isTracerEnabled()) {
            LogTools.C("SimpleTracer", "launch_application", "ImageLoaderInit.initUploadLog()", "initUploadLog()");
        }
    }
}
