/*
 * Collects network settings in a mutable object whose constructor fills in defaults and whose
 * setters each return this, so calls can be chained; HttpGlobalConfig.init later copies its public
 * fields into static state. Every method and the constructor first asks PatchRedirectCenter for a
 * redirector under class id 10481 and that method's own index. When one is present, the call is
 * handed to it and the body below is skipped, including the defaults. Only setExecutor and
 * setRetryCount check their input; the other setters store any value, including negatives or null.
 */
package app.task.registry;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.ExecutorService;

/**
 * 网络的配置文件
 */
public final class HttpConfigBuilder {

    /* 最大请求数 */
    public int maxRequests;

    /* 最大连接数 */
    public int maxConnections;

    /* keep-alive 的时间 */
    public int keepAlive;

    /**
     * Starts as null in the constructor and is copied as is by HttpGlobalConfig.init, so a builder
     * that never calls setExecutor passes a null executor on.
     */
    public ExecutorService executor;

    /* 线程池大小 */
    public int poolSize;

    /* 优先级 */
    public int priority;

    /* 请求重试次数 */
    public int retryCount;

    /* 连接超时时间 */
    public int connectTimeout;

    /* 读取超时时间 */
    public int readTimeout;

    /* 写入超时时间 */
    public int writeTimeout;

    /* 默认主路由地址 */
    public String baseUrl;

    /* 默认备份路由地址 */
    public String backupUrl;

    /* 是否启用 */
    public boolean enabled;

    public HttpConfigBuilder setExecutor(ExecutorService executor) {
        // Index 2 routes this setter; a non-null redirector's return value is cast and returned in
        // place of this, so chaining continues on whatever it returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 2);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 2, this, executor);
        }
        // Null is rejected with IllegalArgumentException rather than stored, so this setter can
        // replace the executor but cannot clear it back to null.
        if (executor == null) {
            throw new IllegalArgumentException("requestExecutor must not be null");
        }
        this.executor = executor;
        return this;
    }

    public HttpConfigBuilder setRetryCount(int retryCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 3);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 3, this, retryCount);
        }
        // Zero and negative counts are dropped and the previous value kept; for example,
        // setRetryCount(0) on a fresh builder leaves retryCount at 3.
        if (retryCount > 0) {
            this.retryCount = retryCount;
        }
        return this;
    }

    public HttpConfigBuilder setPriority(int priority) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 9);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 9, this, priority);
        }
        // There is no range check here, and the constructor never assigns priority, so it stays at
        // Java's default of 0 until this runs.
        this.priority = priority;
        return this;
    }

    public HttpConfigBuilder setConnectTimeout(int connectTimeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 6);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 6, this, connectTimeout);
        }
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpConfigBuilder setReadTimeout(int readTimeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 7);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 7, this, readTimeout);
        }
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpConfigBuilder setWriteTimeout(int writeTimeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 8);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 8, this, writeTimeout);
        }
        this.writeTimeout = writeTimeout;
        return this;
    }

    public HttpConfigBuilder setBaseUrl(String baseUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 4);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 4, this, baseUrl);
        }
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpConfigBuilder setBackupUrl(String backupUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 5);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 5, this, backupUrl);
        }
        this.backupUrl = backupUrl;
        return this;
    }

    public HttpConfigBuilder setPoolSize(int poolSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 12);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 12, this, poolSize);
        }
        this.poolSize = poolSize;
        return this;
    }

    public HttpConfigBuilder setMaxConnections(int maxConnections) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 10);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 10, this, maxConnections);
        }
        this.maxConnections = maxConnections;
        return this;
    }

    public HttpConfigBuilder setKeepAlive(int keepAlive) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 11);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 11, this, keepAlive);
        }
        this.keepAlive = keepAlive;
        return this;
    }

    public HttpConfigBuilder setMaxRequests(int maxRequests) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 13);
        if (redirector != null) {
            return (HttpConfigBuilder) redirector.redirect((short) 13, this, maxRequests);
        }
        this.maxRequests = maxRequests;
        return this;
    }

    /**
     * 默认配置参数
     */
    public HttpConfigBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10481, (short) 1);
        if (redirector != null) {
            // With a redirector present, the constructor returns before any default is assigned,
            // leaving every field at its Java default (0, null or false).
            redirector.redirect((short) 1, this);
            return;
        }
        executor = null; // 默认线程池为空
        // setRetryCount only overwrites this 3 when it is given a positive count, so this default
        // survives any non-positive argument.
        retryCount = 3; // 默认重试次数 3
        connectTimeout = 50; // 默认连接超时时间 50
        readTimeout = 30; // 默认读取超时时间 30
        writeTimeout = 10; // 默认写入超时时间 10
        keepAlive = 30;
        maxConnections = 10; // 默认最大连接数 10
        keepAlive = 20; // 默认 keep-alive 时间 20
        poolSize = 5; // 默认线程池大小 5
        maxRequests = 10; // 默认最大请求数 10
        // Both routes are plain strings with no format check; after init, HttpGlobalConfig hands
        // them out unchanged through getBaseUrl and getBackupUrl.
        baseUrl = "http://api.video.example/";
        backupUrl = "http://203.0.113.10:8080";
        // enabled has no setter, so unless the public field is written directly, init receives
        // true from a builder whose constructor ran these defaults.
        enabled = true;
    }
}
