/*
 * Configures and starts Fresco for the image library from process-wide static settings. Callers
 * set options such as the Config, pool factory, network fetcher, host verifier mode and trim ratio
 * first. One of the initialize overloads then reads them through getCommonBuilder and adds
 * headers, timeouts and cache settings. It then calls Fresco.initialize, registers a
 * memory-warning listener that clears memory caches, stores the application context and marks
 * initialization finished. Settings read by getCommonBuilder take effect only if set before that
 * call.
 */
package com.tencent.qqlive.imagelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.BitmapCountingMemoryCacheFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.pipeline_context.INetPipelineReporter;
import com.tencent.qqlive.imagelib.binary.ColorBinaryOffset;
import com.tencent.qqlive.imagelib.firstframe.CustomFirstFrameConfigurator;
import com.tencent.qqlive.imagelib.format.CustomImageFormatConfigurator;
import com.tencent.qqlive.imagelib.okhttp.OkHttpNetworkHelper;
import com.tencent.qqlive.imagelibapi.ImageCacheConfig;
import com.tencent.qqlive.utils.MemoryWarningManager;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;

/**
 * 图片库加载配置
 */
@Keep
public class ImageLibConfig {

    public static final String TAG = "ImageLibConfig";

    // 网络超时的配置
    public static final int CONNECTION_TIMEOUT_WIFI = 10000; // WIFI 10s
    public static final int READ_TIMEOUT_WIFI = 20000; // WIFI 20s
    public static final int CONNECTION_TIMEOUT_MOBILE = 15000; // 数据网络 15s
    public static final int READ_TIMEOUT_MOBILE = 30000; // 数据网络 30s

    /**
     * Set by the initialize overloads only after Fresco.initialize returns, so it is null before
     * the first initialization.
     */
    public static Context sContext;
    /**
     * Stays -1 until a duration is set directly or taken from an ImageCacheConfig; this class only
     * stores and returns it.
     */
    public static int sImageFadeDuration = -1;
    /**
     * Read by getCommonBuilder, so it must be set before initialization; initialize with an
     * ImageCacheConfig overwrites it with the config's value first.
     */
    public static int sHostVerifierMode = 0;
    /**
     * Handed to the builder in getCommonBuilder; stays null unless setPoolFactory is called.
     */
    public static PoolFactory mPoolFactory;
    /**
     * Set by setNetPipelineReporter or, when an ImageCacheConfig carries a reporter, by wrapping
     * it in LinkNetPipelineReporter; a config without a reporter leaves the earlier value.
     */
    public static INetPipelineReporter sNetPipelineReporter;
    // 是否debug版本
    public static Boolean sIsDebuggable;
    // 是否使用Lru作为count bitmap的缓存策略。默认是使用Lru
    public static boolean sBitmapCacheUseLru = true;
    // 是否已经完成初始化
    public static AtomicBoolean sHasInitFinished = new AtomicBoolean(false);
    // trim_ratio 默认值是1.0f
    public static float sTrimRatio = 1.0f;

    /**
     * 配置接口
     */
    public interface Config{
        /**
         * Used when no Config is set: no OkHttp, no sharp static images, Fresco's own executors
         * and the no-op color offset.
         */
        Config DEFAULT = new Config() {
            @Override
            public boolean useOkHttp() {
                return false;
            }

            @Override
            public boolean useSharpStaticImage() {
                return false;
            }

            @Override
            public Executor networkExecutor() {
                // Each call builds a new pool with no core threads, at most 64 threads, and a
                // 30-second idle timeout. The SynchronousQueue holds no waiting tasks, so a task
                // runs only on a free or new thread, and a 65th concurrent task is rejected with
                // RejectedExecutionException by the default policy.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 64, 30, TimeUnit.SECONDS,
                                                                               new SynchronousQueue<Runnable>(),
                                                                               new ThreadFactory() {
                                                                                   // Numbers the threads of this pool from 0 upward,
                                                                                   // giving names such as
                                                                                   // OkHttpNetworkFetcher-Thread-0.
                                                                                   public AtomicInteger threadCounter = new AtomicInteger();
                                                                                   @Override
                                                                                   public Thread newThread(Runnable r) {
                                                                                       return new Thread(null, r,
                                                                                                         "OkHttpNetworkFetcher-Thread-"+threadCounter.getAndIncrement());
                                                                                   }
                                                                               });
                return threadPoolExecutor;
            }

            @Override
            public ExecutorSupplier getExecutorSupplier() {
                return null;
            }

            @Override
            public ColorBinaryOffset getColorBinaryOffset() {
                return ColorBinaryOffset.NO_OP;
            }
        };

        /**
         * 是否使用OkHttp作为网络框架
         * @return true表示使用
         */
        boolean useOkHttp();

        /**
         * 是否使用sharp显示静态图片
         * @return true表示使用
         */
        boolean useSharpStaticImage();
        /**
         * 如果使用OkHttp，决定采用哪个线程池
         */
        Executor networkExecutor();

        /**
         * 图片处理过程中像素二进制数据的处理方式
         * @return ColorBinaryOffset对象
         */
        ColorBinaryOffset getColorBinaryOffset();

        /**
         * 允许对外提供线程池。
         * @return ExecutorSupplier对象。为null的情况相当于采用默认线程池。
         */
        ExecutorSupplier getExecutorSupplier();
    }

    /**
     * Never null, since setConfig ignores null; read when getCommonBuilder runs.
     */
    public static Config sConfig = Config.DEFAULT;
    /**
     * 设置图片库配置，如是否使用OkHttp作为网络框架
     * @param config 配置接口
     */
    public static void setConfig(Config config) {
        // A null argument keeps the current config instead of clearing it.
        if (config != null) {
            sConfig = config;
        }
    }

    public static Config getConfig() {
        return sConfig;
    }
    /**
     * 获取是否是Debug版本
     * @return true：debug版本
     */
    public static boolean isDebuggable() {
        // sIsDebuggable caches the answer, and null means not yet computed. Without a context the
        // method returns false without caching, so a later call can still read the real flag. A
        // set FLAG_DEBUGGABLE bit makes the AND non-zero and the result true.
        if(sIsDebuggable == null && sContext != null){
            sIsDebuggable = (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return sIsDebuggable != null ? sIsDebuggable: false;
    }

    /**
     * Delegates to the one-argument initialize, which repeats the check and uses the default
     * headers.
     */
    public static void checkInit(Context context) {
        if(!Fresco.hasBeenInitialized()) {
            initialize(context);
        }
    }
    /**
     * 初始化，采用普通全局配置
     * @param context 必须传入ApplicationContext
     */
    public static void initialize(Context context){
        // Only this overload returns early when Fresco already runs; the overloads taking headers
        // or an ImageCacheConfig call Fresco.initialize without that check.
        if (Fresco.hasBeenInitialized()) {
            return;
        }
        // 使用默认UA加上客户端标识
        String us = System.getProperty("http.agent");
        HashMap<String, String> httpHeaderMap = new HashMap<>();
        httpHeaderMap.put("Accept", "image/webp");
        // The value is the default agent, a space, the client tag and a trailing space; if
        // http.agent is unset, concatenation puts the text null in front.
        httpHeaderMap.put("User-Agent", us + " " + "SamplePlayer_AndroidPhone" + " ");
        initialize(context, httpHeaderMap);
    }

    /**
     * 初始化，采用普通全局配置
     * @param context 必须传入ApplicationContext
     * @param httpHeadersMap HTTP头
     */
    public static void initialize(Context context, HashMap<String, String> httpHeadersMap){
        // Drawable factories for the custom formats go into the Drawee config, while their
        // decoders reach the pipeline config through getCommonBuilder; both configs are passed to
        // Fresco.initialize.
        DraweeConfig.Builder imageFactoryBuilder = DraweeConfig.newBuilder();
        CustomImageFormatConfigurator.addCustomDrawableFactories(context, imageFactoryBuilder);
        ImagePipelineConfig.Builder builder = getCommonBuilder(context)
                .setHttpRequestHeaders(httpHeadersMap)
                .c0(CONNECTION_TIMEOUT_MOBILE)
                .setHttpReadTimeout(READ_TIMEOUT_MOBILE).r0(new FrescoRequestDefaultListener().getRequestListener());

        Fresco.initialize(context, builder.build(), imageFactoryBuilder.build());
        // From here on, memory warnings clear Fresco's memory caches.
        MemoryWarningManager.getInstance().register(sIMemoryWarningListener);
        // Stored only after Fresco starts, so code reading sContext, such as isDebuggable, sees
        // null until this point.
        sContext = context.getApplicationContext();
        // compareAndSet only moves the flag from false to true, so repeated initialization leaves
        // it true.
        sHasInitFinished.compareAndSet(false, true);
    }

    /**
     * 初始化，采用普通全局配置
     * @param context 必须传入ApplicationContext
     * @param httpHeadersMap HTTP头
     */
    public static void initialize(Context context, HashMap<String, String> httpHeadersMap, ImageCacheStatsTracker requestOptions){
        DraweeConfig.Builder imageFactoryBuilder = DraweeConfig.newBuilder();
        CustomImageFormatConfigurator.addCustomDrawableFactories(context, imageFactoryBuilder);
        // Same steps as the two-argument overload, plus the cache stats tracker handed to the
        // builder before the default request listener set.
        ImagePipelineConfig.Builder builder = getCommonBuilder(context)
                .setHttpRequestHeaders(httpHeadersMap)
                .c0(CONNECTION_TIMEOUT_MOBILE)
                .setHttpReadTimeout(READ_TIMEOUT_MOBILE)
                .d0(requestOptions)
                .r0(new FrescoRequestDefaultListener().getRequestListener());

        Fresco.initialize(context, builder.build(), imageFactoryBuilder.build());
        MemoryWarningManager.getInstance().register(sIMemoryWarningListener);
        sContext = context.getApplicationContext();
        sHasInitFinished.compareAndSet(false, true);
    }

    /**
     * 构造
     * @param context 上下文
     * @return ImagePipelineConfig.Builder
     */
    public static ImagePipelineConfig.Builder getCommonBuilder(Context context){
        // Shared by all initialize overloads. It reads sConfig, mOkHttpNetworkFetcher,
        // sHostVerifierMode, sTrimRatio and mPoolFactory at call time, so these must be set
        // beforehand.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        // 添加自定义网络框架OkHttp
        if (sConfig.useOkHttp()) {
            // Only when the config asks for OkHttp is Fresco's default fetcher replaced, and then
            // a fetcher given through setNetworkFetcher wins over a newly created one.
            if (mOkHttpNetworkFetcher != null) {
                builder.setNetworkFetcher(mOkHttpNetworkFetcher);
            } else {
                builder.setNetworkFetcher(OkHttpNetworkHelper.createFetcher());
            }
        }
        // A null supplier leaves Fresco's default executors in place.
        if (sConfig.getExecutorSupplier() != null) {
            builder.setExecutorSupplier(sConfig.getExecutorSupplier());
        }

        // Bitmaps go into a counting LRU cache trimmed by sTrimRatio, and the disk cache config
        // uses the directory name image_cache_small.
        return builder
                .setDownsampleEnabled(true)
                .setImageDecoderConfig(CustomImageFormatConfigurator.createImageDecoderConfig(context)) // 添加自定义图片格式解码配置
                .setFirstFrameTypeList(CustomFirstFrameConfigurator.createFirstFrameConfig()) // 添加自定义首帧配置
                .setHostVerifierMode(sHostVerifierMode)
                // 设置bitmap缓存策略; trim_ratio默认值为1
                .setBitmapMemoryCacheFactory(new BitmapCountingMemoryCacheFactory(
                        BitmapCountingMemoryCacheFactory.CacheType.COUNTING_LRU_WITH_TRIM_RATIO, sTrimRatio))
                .o0(mPoolFactory)
                .t0(DiskCacheConfig.newBuilder(context).setBaseDirectoryName("image_cache_small").build());
    }


    /**
     * 使用自定义缓存配置初始化
     * @param context 上下文
     * @param imageCacheConfig 图片缓存配置项
     */
    @Keep
    public static void initialize(Context context, ImageCacheConfig imageCacheConfig){
        // A null config is rejected before any static field changes.
        if (imageCacheConfig == null) {
            throw new IllegalArgumentException("imageCacheConfig must not be null");
        }

        // Set before getCommonBuilder runs, so the config's host verifier mode replaces any value
        // given to setHostVerifierMode.
        sImageFadeDuration = imageCacheConfig.getFadeDuration();
        sHostVerifierMode = imageCacheConfig.getHostVerifierMode();
        com.tencent.qqlive.imagelibapi.INetPipelineReporter reporter = imageCacheConfig.getNetPipelineReporter();
        if (reporter != null) {
            sNetPipelineReporter = new LinkNetPipelineReporter(reporter);
        }

        DraweeConfig.Builder imageFactoryBuilder = DraweeConfig.newBuilder();
        CustomImageFormatConfigurator.addCustomDrawableFactories(context, imageFactoryBuilder);
        Supplier<MemoryCacheParams> mainCacheSupplier = getMemoryCacheSupplier(imageCacheConfig);
        // Unlike the header-map overloads, this path hands no request listener set to the builder;
        // the main disk cache config comes from getMainDiskCacheConfig.
        ImagePipelineConfig.Builder builder = getCommonBuilder(context)
                .setHttpRequestHeaders(imageCacheConfig.getRequestHeader())
                .c0(CONNECTION_TIMEOUT_MOBILE)
                .setHttpReadTimeout(READ_TIMEOUT_MOBILE)
                .j0(getMainDiskCacheConfig(context, imageCacheConfig));
        // A null supplier, from a negative memory cache size, keeps Fresco's default bitmap cache
        // sizing.
        if (mainCacheSupplier != null) {
            builder.setBitmapMemoryCacheParamsSupplier(mainCacheSupplier);
        }
        Fresco.initialize(context, builder.build(), imageFactoryBuilder.build());
        MemoryWarningManager.getInstance().register(sIMemoryWarningListener);
        sContext = context.getApplicationContext();
        sHasInitFinished.compareAndSet(false, true);
    }

    public static DiskCacheConfig getMainDiskCacheConfig(Context context, ImageCacheConfig imageCacheConfig) {
        DiskCacheConfig.Builder cacheConfigBuilder = DiskCacheConfig.newBuilder(context);
        String baseDirPath = imageCacheConfig.getBaseDirPath();
        // A null or empty path keeps the builder's default directory.
        if (!TextUtils.isEmpty(baseDirPath)) {
            cacheConfigBuilder.setBaseDirectoryPath(new File(baseDirPath));
        }
        long maxSize = imageCacheConfig.getDiskCacheMaxSize();
        // Zero or a negative size keeps the default maximum; for example 50 * 1024 * 1024 sets a
        // limit of 52,428,800 bytes.
        if (maxSize > 0) {
            cacheConfigBuilder.setMaxCacheSize(maxSize);
        }
        return cacheConfigBuilder.build();

    }

    public static Supplier<MemoryCacheParams> getMemoryCacheSupplier(final ImageCacheConfig imageCacheConfig) {
        final int memoryCacheMaxSize = imageCacheConfig.getMemoryCacheMaxSize();
        // Only a negative size means default; zero passes and gives a cache with a total size of 0
        // bytes.
        if (memoryCacheMaxSize < 0) {
            return null;
        }
        // Each get returns a fresh params object with the same values: at most 256 entries and
        // otherwise limited only by the total size.
        return new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return new MemoryCacheParams(memoryCacheMaxSize, // 总大小
                                             256, // 内存缓存中图片的最大数量。
                                             Integer.MAX_VALUE, // 内存缓存中准备清除但尚未被删除的总大小。
                                             Integer.MAX_VALUE, // 内存缓存中准备清除的最大数量。
                                             Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。
            }
        };
    }

    /**
     * 设置自定义的PoolFactory
     * @param sPollFactory 池子配置
     */
    public static void setPoolFactory(PoolFactory sPollFactory) {
        mPoolFactory = sPollFactory;
    }

    /**
     * 设置是否使用Lru作为count bitmap的缓存策略
     */
    public static void setBitmapCacheUseLru(boolean useLru) {
        sBitmapCacheUseLru = useLru;
    }

    public static NetworkFetcher mOkHttpNetworkFetcher;
    /**
     * Consulted only when the Config asks for OkHttp, and only if set before initialization.
     */
    public static void setNetworkFetcher(NetworkFetcher networkFetcher) {
        mOkHttpNetworkFetcher = networkFetcher;
    }

    public static INetPipelineReporter getNetPipelineReporter() {
        return sNetPipelineReporter;
    }

    public static void setNetPipelineReporter(INetPipelineReporter netPipelineReporter) {
        ImageLibConfig.sNetPipelineReporter = netPipelineReporter;
    }
    /**
     * Only stored; getImageFadeDuration returns it, or -1 when it was never set.
     */
    public static void setImageFadeDuration(int duration) {
        sImageFadeDuration = duration;
    }

    public static int getImageFadeDuration() {
        return sImageFadeDuration;
    }

    public static void setHostVerifierMode(int verifierMode) {
        sHostVerifierMode = verifierMode;
    }

    public static boolean hasInitFinished() {
        return sHasInitFinished.get();
    }

    /**
     * 设置trim_ratio值
     * @param trimRatio
     */
    public static void setTrimRatio(float trimRatio)
    {
        // Used only by pipelines built after this call, since getCommonBuilder reads it at build
        // time.
        sTrimRatio = trimRatio;
    }

    public static final MemoryWarningManager.IMemoryWarningListener sIMemoryWarningListener = new MemoryWarningManager.IMemoryWarningListener() {
        @Override
        public void onMemoryWarning() {
            // Clears Fresco's bitmap and encoded memory caches; disk caches are kept.
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    };

    /**
     * ImagePipeLine层的EventReporter转接成自定义的kEventReporter
     */
    public static class LinkNetPipelineReporter implements INetPipelineReporter {
        /**
         * Adapts the pipeline-side reporter interface to the library API reporter; initialize with
         * an ImageCacheConfig stores an instance in sNetPipelineReporter.
         */
        public final com.tencent.qqlive.imagelibapi.INetPipelineReporter mNetPipelineReporter;
        public LinkNetPipelineReporter(com.tencent.qqlive.imagelibapi.INetPipelineReporter reporter) {
            this.mNetPipelineReporter = reporter;
        }

        @Override
        public void onReport(int eventId, String url, String protocol, String host, String ip, String port,
                String appendedPath, String connType, String imageType, String result, int resultCode, String socketConnectTime,
                String requestSize, String responseSize, String deviceBenchmarkLevel,
                String extra, int networkStatusCode, Throwable exception) {
            // Forwards every argument in the same order except networkStatusCode, which is not
            // passed on.
            mNetPipelineReporter.onReport(eventId, url, protocol, host, ip, port, appendedPath, connType, imageType, result, resultCode,
                                             socketConnectTime, requestSize, responseSize,
                                             deviceBenchmarkLevel, extra, exception);
        }
    }

}
