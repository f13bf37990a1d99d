/*
 * Builds OkHttp clients configured from a RequestData and caches them under a key made of the
 * settings that vary between them. getClient is the entry point. When getMaxRetries() is positive,
 * it builds a fresh, uncached client that has a whole-call timeout. Otherwise it looks up
 * buildConfigKey's string in the shared map and calls createClient only on a miss. Each built
 * client gets a custom DNS lookup, CctvHostnameVerifier, HttpEventListener, and the interceptor
 * chain RetryInterceptor, an optional ProgressInterceptor, then LoggingInterceptor.
 */
package app.net.retry;

import android.net.Proxy;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.http.task.RequestData;
import app.net.interceptor.ProgressInterceptor;
import app.task.registry.HttpGlobalConfig;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * 管理OkHttpClient客户端
 *
 * @see OkHttpClient
 */
public final class OkHttpClientPool {
    public static final String LOG_TAG = "NetworkModule_OkHttpClientPool";
    public static final String SEPARATOR = "@@";
    /**
     * Maps buildConfigKey strings to built clients; getClient reads and fills it under its class
     * lock. It is left null when the redirector takes over static setup.
     */
    public static final HashMap<String, OkHttpClient> clientCache;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10495, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            clientCache = null;
        } else {
            clientCache = new HashMap<String, OkHttpClient>();
        }
    }

    /**
     * 创建自定义的okhttp客户端
     *
     * @param requestData 网络请求参数
     * @return okhttp客户端
     */
    public static OkHttpClient createClient(RequestData requestData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10495, (short) 5);
        if (redirector != null) {
            return (OkHttpClient) redirector.redirect((short) 5, requestData);
        }

        /**
         * 创建新的client
         */
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp's ConnectionPool constructor takes the maximum number of idle connections and
        // then the keep-alive duration. Here those come from getConnectTimeout() and
        // getWriteTimeout(), with the duration in seconds.
        ConnectionPool connectionPool = new ConnectionPool(HttpGlobalConfig.getConnectTimeout(), HttpGlobalConfig.getWriteTimeout(), TimeUnit.SECONDS);

        // Resolves through the resolver's getAddrByName, whose result lists addresses separated by
        // ';'.
        builder.dns(new Dns() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10494, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this);
                }
            }

            @NonNull
            @Override
            public List<InetAddress> lookup(String hostname) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10494, (short) 2);
                if (redirector != null) {
                    return (List<InetAddress>) redirector.redirect((short) 2, this, hostname);
                }
                try {
                    String ipAddrsString = MSDKDnsResolver.getInstance().getAddrByName(hostname);
                    LogTools.logInfo(LOG_TAG, "hostName = " + hostname + ",ips = " + ipAddrsString);
                    String[] ipAddrs = ipAddrsString.split(";");
                    if (ipAddrs.length == 0) {
                        return Dns.SYSTEM.lookup(hostname);
                    }
                    List<InetAddress> ipAddresses = new ArrayList<>(ipAddrs.length);
                    for (String ip : ipAddrs) {
                        if (!"0".equals(ip)) {
                            ipAddresses.add(InetAddress.getByName(ip));
                            return ipAddresses;
                        }
                    }
                    return Dns.SYSTEM.lookup(hostname);
                } catch (UnknownHostException e) {
                    // Both getByName and the system lookup throw UnknownHostException on failure;
                    // either case yields an empty list here rather than a further fallback. OkHttp
                    // then fails the call with its own UnknownHostException.
                    return Collections.emptyList();
                }
            }
        });
        builder.connectionPool(connectionPool);
        builder.hostnameVerifier(new CctvHostnameVerifier());
        // One listener instance serves every call on this client; per-call state lives in each
        // request's RequestTracer tag.
        builder.eventListener(new HttpEventListener());

        /**
         * 设置重定向客户端
         */
        boolean isAutoRedirect = requestData.isSecure();
        // Plain and cross-scheme redirects are followed only when requestData.isSecure() is true.
        builder.followRedirects(isAutoRedirect);
        builder.followSslRedirects(isAutoRedirect);

        /**
         * 设置网络代理
         */
        if (OkHttpUtils.isMobileNetwork()) {
            // On a mobile network, a system default proxy becomes an HTTP proxy only when its host
            // is non-empty and its port is positive. If building the address throws, the client is
            // left with no proxy.
            String host = Proxy.getDefaultHost();
            int port = Proxy.getDefaultPort();
            try {
                if (!TextUtils.isEmpty(host) && port > 0) {
                    builder.proxy(new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(host, port)));
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * 设置超时时间 连接超时 读写超时
         */
        if (requestData.getMaxRetries() > 0) {
            // A positive getMaxRetries() is used as a whole-call timeout in seconds; for example,
            // 5 gives 5 s. Connect, read and write timeouts then keep OkHttp's defaults.
            builder.callTimeout(requestData.getMaxRetries(), TimeUnit.SECONDS);
        } else {
            // Starts from config defaults and replaces them for wifi or mobile; the write timeout
            // reuses the read value. The network check happens at build time, and because
            // buildConfigKey includes the network class, a client built on wifi is not reused on
            // mobile.
            int connectTimeout = HttpGlobalConfig.getPoolSize();
            int readTimeout = HttpGlobalConfig.getKeepAlive();
            if (AppNetworkUtils.isWifi()) {
                connectTimeout = HttpGlobalConfig.getMaxRequests();
                readTimeout = HttpGlobalConfig.getWriteTimeout();
            } else if (AppNetworkUtils.isMobile()) {
                connectTimeout = HttpGlobalConfig.getMaxConnections();
                readTimeout = HttpGlobalConfig.getReadTimeout();
            }
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder.writeTimeout(readTimeout, TimeUnit.SECONDS);
        }

        // Turns off OkHttp's own retry on connection failure, so such failures surface to the
        // interceptors below instead.
        builder.retryOnConnectionFailure(false);
        // Application interceptors run in the order they are added. RetryInterceptor is therefore
        // outermost and LoggingInterceptor sits closest to the network stage.
        builder.addInterceptor(new RetryInterceptor());

        if (requestData.getListener() != null) {
            builder.addInterceptor(new ProgressInterceptor());
        }

        builder.addInterceptor(new LoggingInterceptor());

        return builder.build();
    }

    /**
     * 创建客户端配置key
     *
     * @param requestData 网络请求参数
     * @return key
     */
    public static String buildConfigKey(RequestData requestData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10495, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, requestData);
        }
        StringBuilder builder = new StringBuilder();
        boolean isAutoRedirect = requestData.isSecure();
        boolean hasListener = requestData.getListener() != null;
        builder.append("isAutoRedirect=")
                .append(isAutoRedirect)
                .append(SEPARATOR)
                .append("hasProgressListener=")
                .append(hasListener)
                .append(SEPARATOR);

        String netWorkName;
        if (AppNetworkUtils.isWifi()) {
            netWorkName = "wifi";
        } else if (AppNetworkUtils.isMobile()) {
            netWorkName = "mobile";
        } else {
            netWorkName = "default";
        }

        builder.append("network=")
                .append(netWorkName)
                .append(SEPARATOR);
        return builder.toString();
    }

    /**
     * Synchronized on the class so that the lookup and the put on the HashMap cannot interleave
     * between threads. A cache miss builds the client while holding the lock.
     */
    public static synchronized OkHttpClient getClient(RequestData requestData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10495, (short) 2);
        if (redirector != null) {
            return (OkHttpClient) redirector.redirect((short) 2, requestData);
        }
        if (hasCallTimeout(requestData)) {
            return createClient(requestData);
        } else {
            String key = buildConfigKey(requestData);
            OkHttpClient client = clientCache.get(key);
            if (client == null) {
                client = createClient(requestData);
                clientCache.put(key, client);
            }
            return client;
        }
    }

    /**
     * 是否设置了超时时间，是的话需要构造新的OkhttpClient
     *
     * @param requestData 网络请求参数
     * @return true为是，false为否
     */
    public static boolean hasCallTimeout(RequestData requestData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10495, (short) 3);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 3, requestData);
        }
        return requestData.getMaxRetries() > 0;
    }

    /**
     * The class has no instance state, since all its members are static.
     */
    public OkHttpClientPool() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10495, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
