/*
 * Holds connection and batching settings as public int fields that callers may read directly, with
 * setters that return this so several can be set in one expression. The constructor and each
 * setter first ask PatchRedirectCenter for a redirector under their own key; when one comes back,
 * the call is handed to it and the local body is skipped, so the defaults below may never be
 * assigned.
 */
package app.image.request;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ConnectionConfig {
    // 连接超时
    public int connectTimeout;
    // 重连次数
    public int maxRetries;
    // 读取超时
    public int readTimeout;
    // 写入超时
    public int writeTimeout;

    public int threadCount;
    public int batchSize;

    /**
     * Without a redirector the fields end as connectTimeout 10, readTimeout 10, writeTimeout 20,
     * threadCount 5 and batchSize 10. maxRetries is never assigned here, so it stays at Java's
     * default of 0 until setMaxRetries is called. With a redirector the early return leaves every
     * field at 0.
     */
    public ConnectionConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10205, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        connectTimeout = 10;
        writeTimeout = 30;
        readTimeout = 10;
        writeTimeout = 20;
        threadCount = 5;
        batchSize = 10;
    }

    /**
     * Setters store the value as given with no range check, so zero or negative values pass
     * through; returning this lets calls chain, e.g. new
     * ConnectionConfig().setConnectTimeout(15).setMaxRetries(3).
     */
    public ConnectionConfig setConnectTimeout(int connectTimeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10205, (short) 2);
        if (redirector != null) {
            return (ConnectionConfig) redirector.redirect((short) 2, this, connectTimeout);
        }
        this.connectTimeout = connectTimeout;
        return this;
    }

    public ConnectionConfig setMaxRetries(int maxRetries) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10205, (short) 3);
        if (redirector != null) {
            return (ConnectionConfig) redirector.redirect((short) 3, this, maxRetries);
        }
        this.maxRetries = maxRetries;
        return this;
    }

    public ConnectionConfig setReadTimeout(int readTimeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10205, (short) 4);
        if (redirector != null) {
            return (ConnectionConfig) redirector.redirect((short) 4, this, readTimeout);
        }
        this.readTimeout = readTimeout;
        return this;
    }

    public ConnectionConfig setWriteTimeout(int writeTimeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10205, (short) 5);
        if (redirector != null) {
            return (ConnectionConfig) redirector.redirect((short) 5, this, writeTimeout);
        }
        this.writeTimeout = writeTimeout;
        return this;
    }

    public ConnectionConfig setThreadCount(int threadCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10205, (short) 6);
        if (redirector != null) {
            return (ConnectionConfig) redirector.redirect((short) 6, this, threadCount);
        }
        this.threadCount = threadCount;
        return this;
    }

    public ConnectionConfig setBatchSize(int batchSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10205, (short) 7);
        if (redirector != null) {
            return (ConnectionConfig) redirector.redirect((short) 7, this, batchSize);
        }
        this.batchSize = batchSize;
        return this;
    }

}
