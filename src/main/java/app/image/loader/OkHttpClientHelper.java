/*
 * Builds the OkHttpClient for image loading from a ConnectionConfig and a LoaderConfig.
 * createClient picks connect and read timeouts by loader mode and installs a socket factory and
 * trust manager from SslHelper. It resolves hosts through MSDKDnsResolver with system DNS as a
 * fallback, and adds RetryInterceptor and ConnectionEventListener. SslHelper builds its trust
 * managers around the platform's default X509TrustManager and hands server certificate checks to
 * it. Setup failures in SslHelper surface as unchecked exceptions from createClient.
 */
package app.image.loader;

import androidx.annotation.NonNull;

import com.tencent.msdk.dns.MSDKDnsResolver;
import com.tencent.videolite.android.component.log.LogTools;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.net.retry.RetryInterceptor;
import app.image.request.ConnectionConfig;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * OkHttp客户端构建器
 */
public final class OkHttpClientHelper {

    public static final String LOG_TAG = "OkHttpClientHelper";

    public OkHttpClientHelper() {
    }

    /**
     * 创建OkHttpClient实例
     */
    public static OkHttpClient createClient(ConnectionConfig connectionConfig, LoaderConfig loaderConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // These defaults apply when neither loader mode is on. Progressive mode is checked first,
        // so it wins when cache mode is also enabled.
        int connectSeconds = connectionConfig.connectTimeout;
        int readSeconds = connectionConfig.maxRetries;

        if (loaderConfig.isProgressiveEnabled()) {
            connectSeconds = connectionConfig.threadCount;
            readSeconds = connectionConfig.batchSize;
        } else if (loaderConfig.isCacheEnabled()) {
            connectSeconds = connectionConfig.readTimeout;
            readSeconds = connectionConfig.writeTimeout;
        }

        // readSeconds serves as both the read and the write timeout. The socket factory's
        // SSLContext and the X509TrustManager given here are separate objects, built by
        // createTrustManagers and createTrustAllManager. Their checks behave alike, so a change to
        // one needs the same change in the other.
        builder.connectTimeout(connectSeconds, TimeUnit.SECONDS)
                .readTimeout(readSeconds, TimeUnit.SECONDS)
                .writeTimeout(readSeconds, TimeUnit.SECONDS)
                .sslSocketFactory(SslHelper.createSocketFactory(), SslHelper.getTrustManager())
                .dns(new Dns() {
                    @NonNull
                    @Override
                    public List<InetAddress> lookup(String hostName) {
                        try {
                            String ips = MSDKDnsResolver.getInstance().getAddrByName(hostName);
                            LogTools.F(LOG_TAG, "hostName = " + hostName + ",ips = " + ips);
                            // Resolver output is a semicolon-separated list, and an entry of "0"
                            // counts as no address.
                            String[] ipArray = ips.split(";");
                            if (ipArray.length == 0) {
                                // 如果msdk DNS解析结果为空继续使用系统DNS解析
                                return Dns.SYSTEM.lookup(hostName);
                            }
                            List<InetAddress> result = new ArrayList<>(ipArray.length);
                            // The loop returns on the first entry that is not "0", so the result
                            // holds at most one address: "0;A;B" yields only A.
                            for (String s : ipArray) {
                                // 跳过msdk DNS解析结果为0的项
                                if (!"0".equals(s)) {
                                    result.add(InetAddress.getByName(s));
                                    return result;
                                }
                            }
                            // 如果msdk DNS解析结果全为0继续使用系统DNS解析
                            return Dns.SYSTEM.lookup(hostName);
                        } catch (UnknownHostException e) {
                            // Any UnknownHostException, whether from parsing an entry or from the
                            // system lookup, yields an empty list instead of propagating.
                            return Collections.emptyList();
                        }
                    }
                });

        // Added with addInterceptor, so it runs as an application interceptor around the whole
        // call rather than once per network request.
        builder.addInterceptor(new RetryInterceptor());
        builder.eventListener(new ConnectionEventListener());

        return builder.build();
    }

    /**
     * SSL工具类
     */
    public static class SslHelper {

        public SslHelper() {
        }

        public static SSLSocketFactory createSocketFactory() {
            try {
                // Any failure, including one from getSystemTrustManager, is rethrown as a
                // RuntimeException, so createClient throws an unchecked exception.
                SSLContext context = SSLContext.getInstance("SSL");
                context.init(null, createTrustManagers(), new SecureRandom());
                return context.getSocketFactory();
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        }

        public static X509TrustManager getTrustManager() {
            return createTrustAllManager();
        }

        /**
         * Returns a one-element array for SSLContext.init. The manager wraps the system trust
         * manager, which is looked up once when the array is created.
         */
        public static TrustManager[] createTrustManagers() {
            final X509TrustManager systemTrustManager = getSystemTrustManager();
            return new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                            if (chain != null && chain.length > 0) {
                                LogTools.V("SimpleTracer", LOG_TAG, "", "checkClientTrusted: " + authType);
                            }
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            if (chain != null && chain.length > 0) {
                                LogTools.V("SimpleTracer", LOG_TAG, "", "checkServerTrusted: " + authType);
                                // A chain the system trust store rejects throws
                                // CertificateException here, and that fails the handshake.
                                systemTrustManager.checkServerTrusted(chain, authType);
                            }
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };
        }

        /**
         * Behaves the same as the manager in createTrustManagers but is a separate instance, used
         * where OkHttp needs the X509TrustManager object itself.
         */
        public static X509TrustManager createTrustAllManager() {
            final X509TrustManager systemTrustManager = getSystemTrustManager();
            return new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    if (chain != null && chain.length > 0) {
                        LogTools.V("SimpleTracer", LOG_TAG, "", "checkClientTrusted: " + authType);
                    }
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    if (chain != null && chain.length > 0) {
                        LogTools.V("SimpleTracer", LOG_TAG, "", "checkServerTrusted: " + authType);
                        systemTrustManager.checkServerTrusted(chain, authType);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
        }

        // 使用系统默认信任库校验服务端证书
        private static X509TrustManager getSystemTrustManager() {
            try {
                // Initializing with a null KeyStore makes the factory use the platform's default
                // trust store. The first X509TrustManager found is returned.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException exception) {
                throw new RuntimeException(exception);
            }
            // Reached only when the default factory offers no X509TrustManager.
            throw new IllegalStateException("No default X509TrustManager");
        }
    }
}
