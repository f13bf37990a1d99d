/*
 * Checks whether a DLNA device can be reached over TCP by opening and then closing a socket to the
 * host and port in its location URL. The check runs on a new background thread, and the answer
 * reaches the caller only through ConnectionCallback. Each entry point first asks
 * PatchRedirectCenter for a redirector under its own id and index. When one is returned, the call
 * is handed to it and, except in constructors, the local body is skipped.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * 提供TCP连接相关的工具方法
 */
public class TCPConnectionUtils {

    /**
     * 连接结果回调
     */
    public interface ConnectionCallback {
        /**
         * success is the socket's connected state after a connect that did not throw, and errorMsg
         * is empty in that case. On failure success is false and errorMsg gives a short reason. It
         * is invoked on the background worker thread, not the caller's thread.
         */
        void onResult(boolean success, String errorMsg);
    }

    public TCPConnectionUtils() {
        // A redirector only observes construction here; unlike the static methods, the constructor
        // does not return early.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10841, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * ThreadHooker.startThread gets the thread first, and start() is called here only when it
     * returns false.
     */
    @HookPoint("start")
    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    @HookWhitelist({"com.tencent.rfix.loader+","com.tencent.tinker.loader+","com.tencent.mobileqq.qfix+","com.tencent.mobileqq.commonutils+","com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(Thread thread) {
        // A registered redirector takes the whole call, so neither start path below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10841, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, thread);
            return;
        }
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    /**
     * 测试TCP连接的可达性
     *
     * @param deviceInfo 要连接的设备信息，其中包含locationUrl
     * @param timeoutMs  连接超时时间（毫秒）
     * @param callback   连接结果回调
     */
    public static void connection(final AbsDlnaDevice deviceInfo, final int timeoutMs, final ConnectionCallback callback) {
        // When redirected, no thread is created and the callback is left to the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10841, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, deviceInfo, timeoutMs, callback);
            return;
        }
        // One new thread per call, so connection returns at once; callers must wait for the
        // callback.
        startThread(new Thread(new Runnable() {
            {
                // The initializer runs when the Runnable is built on the calling thread; it
                // reports construction but does not stop it.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10839, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1,
                            new Object[]{this, deviceInfo, Integer.valueOf(timeoutMs), callback});
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10839, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                Socket socket = null;
                String host = "";
                int port = 0;

                try {
                    // 从deviceInfo获取URL并解析主机和端口
                    String url = deviceInfo.getLocationUrl();
                    // A null or malformed location URL throws MalformedURLException, handled by
                    // the generic catch. getPort returns -1 when the URL has no explicit port, and
                    // InetSocketAddress rejects -1 with IllegalArgumentException, which also ends
                    // in the generic catch.
                    URL targetUrl = new URL(url);
                    host = targetUrl.getHost();
                    port = targetUrl.getPort();

                    // 创建Socket并设置超时时间
                    socket = new Socket();
                    // This is the read timeout; connect takes its own timeout below. A timeoutMs
                    // of 0 means no limit for either.
                    socket.setSoTimeout(timeoutMs);

                    // 执行连接，带超时机制
                    socket.connect(new InetSocketAddress(host, port), timeoutMs);

                    // 连接成功
                    if (callback != null) {
                        // Only reached when connect returned normally.
                        callback.onResult(socket.isConnected(), "");
                    }
                } catch (SocketTimeoutException e) {
                    // 超时处理
                    if (callback != null) {
                        // SocketTimeoutException and UnknownHostException are caught ahead of
                        // Exception so each gets its own message; reordering would send them all
                        // to the generic branch.
                        callback.onResult(false, "Connection timed out");
                    }
                } catch (UnknownHostException e) {
                    // 未知主机
                    if (callback != null) {
                        // host was already parsed from the URL by this point, so the message names
                        // the host that failed to resolve.
                        callback.onResult(false, "Unknown host: " + host);
                    }
                } catch (Exception e) {
                    // 其他异常
                    if (callback != null) {
                        callback.onResult(false, "Connection failed: " + e.getMessage());
                    }
                } finally {
                    // 关闭Socket
                    if (socket != null) {
                        try {
                            // The socket is closed on every path, so no data is exchanged and the
                            // probe holds no connection open.
                            socket.close();
                        } catch (Exception e) {
                            // Close failures are only logged, because the callback has already
                            // been called by then.
                            LogTools.logVerbose2("CyberGarage_dlna", "Error closing socket" + e.getMessage());
                        }
                    }
                }
            }
        }));
    }
}
