/*
 * Builds one analytics event per finished JCE request and sends it through MTAReport. reportJce is
 * the entry point: it looks up AppInfoProvider from ServiceRegistry, and drops the report unless
 * that provider says debug mode is on and the argument is a JceTrace. reportRequest then merges
 * app, user, device and network data with the trace's codes and timings into one string map. The
 * static userProvider must be set through setUserProvider before a report is built, because
 * reportRequest reads it without a null check. reportRequest also calls probeNetwork, which for
 * network error codes runs a blocking HTTP GET on the caller's thread.
 */
package app.network.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.net.util.NetworkUtil;
import app.ui.util.AppSleepObserver;
import app.ui.util.DeviceUtils;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce请求上报服务。
 */
public class JceReporter {

    public static ReportUserProvider userProvider;

    /**
     * Maps the request's error code to a probe result: codes from -827 to -820 inclusive trigger a
     * GET with 5 s connect and read timeouts, and any other code returns 0 without touching the
     * network; for example -830 gives 0 while -822 starts a probe.
     */
    public static int probeNetwork(int errorCode) {
        // 只对 -827 ~ -820 之间的网络错误码进行探测
        if (errorCode > -820 || errorCode < -827) {
            return 0;
        }
        // Starts at -820 and is replaced by the HTTP status (such as 200) when the GET completes,
        // or by the code for the caught exception.
        int              error     = -820;
        InputStream      is        = null;
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL("www.baidu.com");
            httpConn = (HttpURLConnection) url.openConnection();

            // 设置连接属性
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(5000);
            httpConn.setDoInput(true);
            httpConn.setUseCaches(false);
            // 设置请求方法为GET
            httpConn.setRequestMethod("GET");
            // 连接
            httpConn.connect();
            is = httpConn.getInputStream();
            error = httpConn.getResponseCode();
        } catch (MalformedURLException e) {
        } catch (ConnectException e) {
            // ConnectException extends SocketException, so it has to be caught before the
            // SocketException clause to keep its own code -824.
            error = -824;
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is an IOException but not a SocketException, so it gets -823
            // ahead of the generic IOException code -826.
            error = -823;
        } catch (SocketException e) {
            error = -825;
        } catch (IOException e) {
            error = -826;
        } catch (Exception e) {
            // Any other failure, checked or unchecked, is reported as -827.
            error = -827;
        } catch (Throwable e) {
            error = -827;
        } finally {
            // The stream and the connection are released even after a failure; a close error is
            // only printed, so the probe result is still returned.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return error;
    }

    /**
     * 设置用户信息提供者。
     *
     * @param provider 用户信息提供者
     */
    public static void setUserProvider(@NonNull ReportUserProvider provider) {
        // Replaces any earlier provider; the last call is used by all later reports.
        userProvider = provider;
    }

    /**
     * 进行Jce请求的上报。
     *
     * @param traceObject JCE请求跟踪对象
     */
    public static void reportJce(Object traceObject) {

        // Without a registered AppInfoProvider nothing is reported.
        AppInfoProvider appInfo = ServiceRegistry.getInstance(AppInfoProvider.class);

        if (appInfo == null) {
            return;
        }

        // Reports are only sent when the provider says debug mode is on; otherwise the call is
        // logged and dropped.
        if (!appInfo.isDebugMode()) {
            LogTools.log("JceReporter", "can not reportJce");
            return;
        }

        // Null and non-JceTrace objects are ignored, since instanceof is false for them.
        if (!(traceObject instanceof JceTrace)) {
            return;
        }

        reportRequest(appInfo, (JceTrace) traceObject);
    }

    public static void reportRequest(AppInfoProvider appInfo, JceTrace jceTrace) {
        // Every value is stored as a String; numbers are turned into text by concatenating them
        // with an empty string.
        Map<String, String> params = new HashMap<>(64);

        //应用id
        params.put("iAppid", appInfo.getAppVersionCode() + "");
        params.put("iAccCmd", appInfo.getScreenDensity() + "");
        //采样率
        params.put("fSampleRate", "1");
        params.put("iQQ", userProvider.getQQOpenId());
        params.put("sGuid", appInfo.getDeviceId());
        params.put("iWx_openid", userProvider.getWXOpenId());
        params.put("alverex", appInfo.getCountry());
        //应用版本
        params.put("av", AppUtils.getAppVersionName());

        //网络类型
        params.put("iNet", NetworkUtil.getNetworkTypeLevel() + "");
        //运营商
        params.put("iOper", NetworkUtil.getNetInfo().extraInfo);

        //渠道号
        params.put("iChannelId", appInfo.getElapsedTime() + "");
        params.put("TabId", jceTrace.getRequestTag() + "");
        //IMSI
        params.put("sIMSI", DeviceUtils.getImsi());
        //IMEI
        params.put("sIMEI", DeviceUtils.getImei());
        //手机型号
        params.put("sDevice", DeviceUtils.deviceSignature);
        //移动平台
        params.put("sOs", "Android");
        //设备分辨率
        params.put("sScreen", DeviceUtils.screenShortSide + "*" + DeviceUtils.screenLongSide);
        params.put("iPlatform", appInfo.getPlatform() + "");
        params.put("vuid", userProvider.getVuid());
        // main_login is 1 when the vuid is null or empty, and 0 otherwise.
        params.put("main_login", TextUtils.isEmpty(userProvider.getVuid()) ? "1" : "0");

        params.put("sHost", jceTrace.getEvent());
        params.put("sServerIp", jceTrace.getRemoteHost());
        //命令字
        params.put("iSrvCmd", jceTrace.getSrvCmd() + "");

        params.put("iSeq", jceTrace.getTraceName());
        params.put("iRetCode", jceTrace.getResponseCode() + "");
        params.put("iJceHeadCode", jceTrace.getJceHeadCode() + "");
        //业务逻辑返回码
        params.put("iJceBodyCode", jceTrace.getJceBodyCode() + "");
        params.put("iCompress", jceTrace.getState() + "");
        //发送包大小
        params.put("iSendPacketLen", jceTrace.getRequestBodyLengthValue() + "");
        //包（或包体）大小
        params.put("iPacketLen", jceTrace.getRequestBodyLength() + "");
        //连接时间
        params.put("iCTime", (jceTrace.getConnectEnd() - jceTrace.getConnectStart()) + "");
        //请求发送时间
        params.put("iSTime", (jceTrace.getRequestBodyEnd() - jceTrace.getRequestHeaderStart()) + "");
        //数据传输时间
        params.put("iDtime", (jceTrace.getResponseBodyEnd() - jceTrace.getResponseHeaderStart()) + "");
        //等待响应时间
        params.put("iNTime", (jceTrace.getResponseHeaderStart() - jceTrace.getRequestBodyEnd()) + "");
        //dns解析时间
        long dnsTime = jceTrace.getDnsEnd() - jceTrace.getDnsStart();
        // A negative DNS duration, where the end stamp is below the start stamp, is clamped to 0;
        // the connect and SSL durations are sent as computed.
        params.put("iDNSTime", (dnsTime < 0 ? 0 : dnsTime) + "");
        params.put("RequestId", jceTrace.getTraceId());
        params.put("user_strategy_id", appInfo.getQimei());
        params.put("sTestId", "");
        params.put("iRTime", "");

        //SSL握手时间
        params.put("iSSLTime", (jceTrace.getSecureConnectEnd() - jceTrace.getSecureConnectStart()) + "");
        params.put("iTTime", "");


        params.put("sAccessIP", "");
        params.put("iSLongLinkRequest", "");
        //首包时长
        params.put("iFirstTime", Math.max(0, jceTrace.getResponseHeaderStart() - jceTrace.getTaskStart()) + "");
        params.put("iDataTime", "");
        //请求总耗时
        params.put("iTotalTime", (jceTrace.getRequestTaskEnd() - jceTrace.getTaskStart()) + "");
        //是否处于后台
        params.put("background", AppSleepObserver.getInstance().isSleeping() ? "1" : "0");
        // timediff is the request task duration minus the span from getConnectionTime to
        // getTaskEnd; with taskStart 1000, requestTaskEnd 1500, connectionTime 1100 and taskEnd
        // 1400 it is 500 - 300 = 200.
        params.put("timediff", (jceTrace.getRequestTaskEnd() - jceTrace.getTaskStart() - (jceTrace.getTaskEnd() - jceTrace.getConnectionTime())) + "");
        // 用户IPV6地址
        params.put("UserIPV6", jceTrace.getUserIpV6());
        // 网络状况
        params.put("netstate", "1");
        //传输层协议
        params.put("TransPro", "TCP");
        params.put("iNACState", "1");
        // 应用层协议
        params.put("NetFrame", "okhttp");
        params.put("AppPro", "HTTPS");

        //重试次数
        params.put("iRetry", jceTrace.getRetryCount() + "");
        //重定向次数
        params.put("iRedirect", jceTrace.getRedirectCount() + "");
        //请求开始时间戳
        params.put("iTimeStamp", jceTrace.getTaskStart() + "");
        //网络探测结果
        params.put("iTestRetCode", probeNetwork(jceTrace.getResponseCode()) + "");
        params.put("stgwRequestId", jceTrace.getPhase());
        // Sends the whole map as a single event named video_jcerequest_event.
        MTAReport.reportMap("video_jcerequest_event", params);
    }
}
