/*
 * Holds the active network settings as public static fields, which init fills in one pass from a
 * HttpConfigBuilder; static getters read them back. Until init runs, initialized is false and the
 * getters return Java defaults: 0 for numbers, null for the executor and URLs, and false for
 * enabled and verbose. init may be called again, and each call overwrites every field with the new
 * builder's values. The builder is not read after init returns. Each method first defers to a
 * patch redirector under id 10482 when one is present.
 */
package app.task.registry;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.ExecutorService;

import app.config.flags.AppContextHolder;

/**
 * 网络全局配置，由 HttpConfigBuilder 初始化
 */
public final class HttpGlobalConfig {

    public static final int UNSET = -1;

    /* 最大请求数 */
    public static int maxRequests;

    /* 请求重试次数 */
    public static int retryCount;

    /* 最大连接数 */
    public static int maxConnections;

    /* keep-alive 的时间 */
    public static int keepAlive;

    /* 请求任务线程池 */
    public static ExecutorService executor;

    /* 线程池大小 */
    public static int poolSize;

    /* 优先级 */
    public static int priority;

    /* 连接超时时间 */
    public static int connectTimeout;

    /* 读取超时时间 */
    public static int readTimeout;

    /* 写入超时时间 */
    public static int writeTimeout;

    /* 默认主路由地址 */
    public static String baseUrl;

    /* 默认备份路由地址 */
    public static String backupUrl;

    /* 是否启用 */
    public static boolean enabled;

    /* 是否是 Debug 模式 */
    public static boolean verbose;

    /* 是否完成配置 */
    public static boolean initialized;

    static {
        // When the static block is redirected, initialized keeps its Java default, which is also
        // false.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            initialized = false;
        }
    }

    public static boolean isInitialized() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3);
        }
        // Reports whether init has completed at least once; no method here sets it back to false.
        return initialized;
    }

    public static void init(HttpConfigBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, builder);
            return;
        }
        // The null check runs before any field is touched, so a null builder leaves the previous
        // configuration intact.
        if (builder == null) {
            throw new IllegalArgumentException("builder must not be null");
        }
        maxRequests = builder.maxRequests;
        retryCount = builder.retryCount;
        maxConnections = builder.maxConnections;
        keepAlive = builder.keepAlive;
        poolSize = builder.poolSize;
        // Copied as is even when null: HttpConfigBuilder starts with a null executor and only
        // setExecutor replaces it, so getExecutor returns null unless one was set.
        executor = builder.executor;
        priority = builder.priority;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        baseUrl = builder.baseUrl;
        backupUrl = builder.backupUrl;
        enabled = builder.enabled;
        // verbose is not taken from the builder but read from AppContextHolder.isDebug when init
        // runs, so it reflects that flag only as of the last init call.
        verbose = AppContextHolder.isDebug();
        // Set only after every field above is assigned, so on the calling thread, a true from
        // isInitialized means all values have been copied.
        initialized = true;
    }

    public static boolean isVerbose() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9);
        }
        return verbose;
    }

    public static boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8);
        }
        return enabled;
    }

    public static String getBaseUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        // Returns the builder's string as copied, with no fallback to backupUrl when it is null or
        // empty; choosing between the two routes is left to the caller.
        return baseUrl;
    }

    public static String getBackupUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7);
        }
        return backupUrl;
    }

    public static ExecutorService getExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 4);
        if (redirector != null) {
            return (ExecutorService) redirector.redirect((short) 4);
        }
        return executor;
    }

    public static int getReadTimeout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11);
        }
        return readTimeout;
    }

    public static int getPoolSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16);
        }
        return poolSize;
    }

    public static int getKeepAlive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15);
        }
        return keepAlive;
    }

    public static int getRetryCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5);
        }
        // HttpConfigBuilder.setRetryCount drops non-positive values, so after init from a builder
        // whose constructor ran its defaults, this is positive: 3 unless a larger count was set.
        return retryCount;
    }

    public static int getMaxRequests() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17);
        }
        return maxRequests;
    }

    public static int getPriority() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13);
        }
        // Stays 0 after init unless the builder's setPriority was called, because the builder's
        // constructor never assigns priority.
        return priority;
    }

    public static int getConnectTimeout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10);
        }
        return connectTimeout;
    }

    public static int getMaxConnections() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14);
        }
        return maxConnections;
    }

    public static int getWriteTimeout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12);
        }
        return writeTimeout;
    }

    /**
     * Instances carry no state of their own; every setting is static and shared by all callers.
     */
    public HttpGlobalConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10482, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
