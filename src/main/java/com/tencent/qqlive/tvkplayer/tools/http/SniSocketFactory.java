/*
 * Opens a TLS connection over an already-connected socket's peer address, for use as an HTTPS
 * socket factory that supports server-side SNI. The layered createSocket opens a new socket to
 * that address, sets the SNI hostname, forces the handshake and then checks the certificate
 * against the hostname. The other createSocket overloads return null, so callers must use the
 * layered one.
 */
package com.tencent.qqlive.tvkplayer.tools.http;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 支持服务端SNI的SSLSocketFactory,重写了createSocket方法
 */
public class SniSocketFactory extends SSLSocketFactory {
    /**
     * 待检查的服务端hostname
     */
    public final String serverName;

    /**
     * 握手超时时间，单位是毫秒
     */
    public final int timeoutMs;

    /**
     * Always ends with the class suffix added by the constructor.
     */
    public final String logTag;

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // 指定了 serverName 时优先使用
        if (serverName != null) {
            // SNI and hostname verification then use serverName instead of the host the connection
            // was opened for.
            host = serverName;
        }

        LogUtil.info(logTag, "createSocket host is: " + host + "  autoClose:" + autoClose);

        // The address is read before any close so the new TLS socket reaches the same peer.
        InetAddress address = s.getInetAddress();
        if (autoClose && !s.isClosed()) {
            // The passed socket is not reused; a separate connection replaces it.
            s.close();
        }

        SSLSocket ssl;
        // The timeout passed here limits the handshake.
        SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(timeoutMs);
        try {
            // Any failure to connect is logged and rethrown as SSLException.
            ssl = (SSLSocket) sslSocketFactory.createSocket(address, port);
        }  catch (Exception e) {
            LogUtil.error(logTag, e);
            throw new SSLException(e);
        }
        // 启用所有支持的协议
        ssl.setEnabledProtocols(ssl.getSupportedProtocols());

        // 先尝试 sni 方法, API 17 及以上可直接调用
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sslSocketFactory.setHostname(ssl, host);
        } else {
            // fallback, 尝试反射
            try {
                // Reflective fallback for older API levels; if it fails, the error is only logged
                // and the handshake goes on without SNI.
                Method setHostNameMethod = ssl.getClass().getMethod("setHostname", String.class);
                setHostNameMethod.invoke(ssl, host);
            } catch (Exception e) {
                LogUtil.error(logTag, e);
            }
        }
        // verify hostname and certificate
        SSLSession session = ssl.getSession();

        // getSession above runs the handshake, so the certificate checked here belongs to the
        // session just negotiated.
        HostnameVerifier hostNameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        if (!hostNameVerifier.verify(host, session)) {
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
        }

        LogUtil.info(logTag, "Established " + session.getProtocol() + " connection with " + session.getPeerHost() +
                " using " + session.getCipherSuite());

        return ssl;
    }


    @Override
    public String[] getDefaultCipherSuites() {
        // Empty arrays are returned.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // Returns null.
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // An empty or null serverName is never equal to anything, not even an identical instance.
        if (TextUtils.isEmpty(serverName)) {
            return false;
        } else if (obj instanceof SniSocketFactory) {
            String name = ((SniSocketFactory) obj).serverName;
            return !TextUtils.isEmpty(name) && serverName.equals(name);
        } else {
            return false;
        }
    }

    public SniSocketFactory(String serverName, int timeoutMs, String logTag){
        this.serverName = serverName;
        // Zero or negative falls back to a default, e.g. 0 gives 5000 ms.
        if (timeoutMs <= 0) {
            this.timeoutMs = 5000;
        } else {
            this.timeoutMs = timeoutMs;
        }
        // For example, "Http" becomes "Http_TVKSniSSLSocketFactory".
        this.logTag = logTag + "_TVKSniSSLSocketFactory";
    }

}
