/*
 * Builds the OkHttp client behind a Fresco OkHttpNetworkFetcher, with a 10 s connect timeout, 20 s
 * read and write timeouts, and an SSL socket factory from SSLSocketClient. SSLSocketClient
 * initializes an SSLContext with one custom X509TrustManager. Its server check rejects an empty
 * chain or auth type, then hands the chain to the platform's default trust manager for the
 * decision. Each createFetcher or getOkHttpClient call builds a new client and a new SSLContext.
 */
package com.tencent.qqlive.imagelib.okhttp;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;

import okhttp3.OkHttpClient;

/**
 * 帮助初始化OkHttp相关配置
 */
public final class OkHttpNetworkHelper {

    /**
     * Supplies the socket factory used by getOkHttpClient; every member is static and no state is
     * kept between calls.
     */
    public static class SSLSocketClient {
        public static final String TAG = "SSLSocketClient";

        /**
         * Any failure in SSLContext lookup or init is rethrown unchecked, so client construction
         * fails outright rather than continuing without a factory.
         */
        public static SSLSocketFactory getSSLSocketFactory() {
            try {
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, getTrustManager(), new SecureRandom());
                return sslContext.getSocketFactory();

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Platform trust manager that performs the actual server chain verification
        private static X509TrustManager getSystemTrustManager() throws CertificateException {
            // Passing a null KeyStore loads the platform's default trust store. The first
            // X509TrustManager found is returned. A security error, or no X509 manager, becomes a
            // CertificateException that fails the server check. A new factory is built on every
            // call.
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No system X509TrustManager available.");
        }

        public static TrustManager[] getTrustManager() {
            // A one-element array; SSLContext.init uses this X509TrustManager for every handshake
            // on sockets from the resulting factory.
            return new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                            if (chain == null || chain.length <= 0) {
                                return;
                            }
                            String msg = "checkClientTrusted: " + authType;
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            // A null or empty chain and a null or empty auth type are rejected
                            // before any further work.
                            if (chain == null || chain.length == 0) {
                                throw new CertificateException("Certificate chain is invalid.");
                            }

                            if (authType == null || authType.length() == 0) {
                                throw new CertificateException("Authentication type is invalid.");
                            }

                            String msg = "Chain includes " + chain.length + " certificates.";
                            try {
                                for (int i = 0; i < chain.length; ++i) {
                                    String cert = "IssuerDN: " + chain[i].getIssuerDN().toString();
                                    cert = "SubjectDN: " + chain[i].getSubjectDN().toString();

                                    cert = "Serial Number: " + chain[i].getSerialNumber();
                                    cert = "Version: " + chain[i].getVersion();

                                    cert = "Not before: " + chain[i].getNotBefore().toString();
                                    cert = "Not after: " + chain[i].getNotAfter().toString();

                                    chain[i].checkValidity();
                                }
                            } catch (CertificateNotYetValidException e) {

                            } catch (CertificateExpiredException e) {

                            } catch (Exception e) {
                            }

                            // Final verdict: the platform trust manager checks the chain against
                            // the system roots. Its CertificateException propagates and aborts the
                            // handshake.
                            getSystemTrustManager().checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            // Advertises no accepted issuers to the peer.
                            return new X509Certificate[0];
                        }
                    }
            };
        }
    }

    public static OkHttpNetworkFetcher createFetcher() {
        // Each call builds a fresh client, so separate fetchers do not share a client.
        return new OkHttpNetworkFetcher(getOkHttpClient());
    }

    public static OkHttpClient getOkHttpClient() {
        // Timeouts are in milliseconds: 10000 to establish a connection, 20000 for each socket
        // read and each write.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .build();

        return client;
    }
}
