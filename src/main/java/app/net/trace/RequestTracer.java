/*
 * Records the timing marks and outcome of one HTTP request as it moves through DNS, connect, TLS,
 * request and response headers and bodies, and local packing and parsing of bodies. Each callback
 * named on… stores its time in a field and then logs under the "NetTracer" category with the trace
 * name. Start marks go through dispatchMetric, end and connection marks through
 * dispatchEventWithId, and errors, redirects and retries through dispatchAction. Log text is built
 * in one StringBuilder per thread that obtainBuilder clears and prefixes with the host-port
 * suffix. The set… forms near the end forward to these callbacks, and report closes the request
 * task with the stored taskEnd.
 */
package app.net.trace;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.network.api.BadHttpException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import app.task.registry.HttpGlobalConfig;
import app.net.retry.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;

public abstract class RequestTracer {

    /**
     * Static, so every tracer on a thread shares one builder. Every caller turns it into a String
     * before the next obtainBuilder call, because that call wipes the contents, even when made by
     * another tracer on the same thread.
     */
    public static ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    /**
     * Built once in the constructor: hostPort "a.b:443" gives " [a.b:443] ". It starts every built
     * message and is sent alone by callbacks that carry no other detail.
     */
    public String logSuffix;
    // 一次访问流程
    public String traceName;
    // 次数
    public int retryCount;
    public int redirectCount;
    public int responseCode;
    public Exception exception;
    public String errorMessage;
    public String remoteHost;
    //当前遍历请求过程的状态
    public int state;
    public String phase;
    //一次Trace的ID
    public String traceId;
    //request的Tag
    public String requestTag;

    // Http请求任务
    public long taskStart;
    public long requestTaskEnd;
    public long taskEnd;
    /**
     * Start and end elapsed times are stored only by their setters and are never logged.
     */
    public long startElapsedTime;
    public long endElapsedTime;
    public String channelId;

    // 连接相关
    public String event;
    public long connectionTime;
    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long connectEnd;
    public long secureConnectStart;
    public long secureConnectEnd;

    // 请求时间
    public long packageBodyStart;
    public long packageBodyEnd;

    public long requestHeaderStart;
    public long requestHeaderEnd;

    public long requestBodyStart;
    public long requestBodyEnd;
    public long requestBodyLength;

    // 响应时间
    public long responseHeaderStart;
    public long responseHeaderEnd;

    public long responseBodyStart;
    public long responseBodyEnd;

    public long unPackageBodyStart;
    public long unPackageBodyEnd;

    public long responseBodyLength;

    /**
     * Concatenating with "" turns a null traceName into the text "null" rather than a null field.
     * traceId is the System.nanoTime value as a decimal string, and setTraceId can replace it.
     */
    public RequestTracer(@NonNull String traceName, @NonNull String hostPort) {
        logSuffix = " [" + hostPort + "] ";
        event = "";
        this.traceName = "" + traceName;
        this.remoteHost = "";
        this.errorMessage = "";
        this.state = 0;

        this.traceId = String.valueOf(System.nanoTime());
    }

    public String getTraceName() {
        return traceName;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getSecureConnectEnd() {
        return secureConnectEnd;
    }

    public long getSecureConnectStart() {
        return secureConnectStart;
    }

    public String getRemoteHost() {
        return remoteHost;
    }

    public String getPhase() {
        return phase;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public long getRequestTaskEnd() {
        return requestTaskEnd;
    }

    public long getTaskEnd() {
        return taskEnd;
    }

    public long getConnectionTime() {
        return connectionTime;
    }

    public long getTaskStart() {
        return taskStart;
    }

    public String getEvent() {
        return event;
    }

    /**
     * A null exception is ignored. Unlike onException, this only logs the stack trace and leaves
     * the exception field unchanged, so getErrorMessage does not see it.
     */
    public void logError(IOException e) {
        if (e != null) {
            StringBuilder errorSuffix = obtainBuilder().append(Log.getStackTraceString(e));
            LogTools.dispatchAction("NetTracer", "Error", traceName, errorSuffix.toString());
        }
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * remoteHost is taken from the resolved address and replaces any value set earlier. Proxy and
     * protocol are appended only when present, each after ", ".
     */
    public void onConnectEnd(long time, InetSocketAddress address, Proxy proxy, @Nullable Protocol protocol) {
        connectEnd = time;
        StringBuilder sb = obtainBuilder();
        if (address != null) {
            sb.append(address.toString());
            remoteHost = address.getAddress().getHostAddress();
        }
        if (proxy != null) {
            sb.append(", ").append(proxy.toString());
        }
        if (protocol != null) {
            sb.append(", ").append(protocol.toString());
        }
        LogTools.dispatchEventWithId("NetTracer", "Connect", traceName, sb.toString());
    }

    /**
     * remoteHost is set here as well as at the end of the connect, so a connect that later fails
     * still leaves the attempted host recorded.
     */
    public void onConnectStart(long time, InetSocketAddress address, Proxy proxy) {
        connectStart = time;
        StringBuilder sb = obtainBuilder();
        if (address != null) {
            remoteHost = address.getAddress().getHostAddress();
            sb.append(address.toString());
        }
        if (proxy != null) {
            sb.append(", ").append(proxy.toString());
        }
        LogTools.dispatchMetric("NetTracer", "Connect", traceName, sb.toString());
    }

    public void onDnsEnd(long time, String hostname, List<InetAddress> addresses) {
        dnsEnd = time;
        StringBuilder sb = obtainBuilder().append(hostname);
        if (addresses != null) {
            sb.append("[");
            int len = addresses.size();
            for (int i = 0; i < len; i++) {
                sb.append(addresses.get(i).getHostAddress());
                if (i != (len - 1)) {
                    sb.append(", ");
                }
            }
            sb.append("]");
        }
        LogTools.dispatchEventWithId("NetTracer", "Dns", traceName, sb.toString());
    }

    public void onDnsStart(long time, String hostname) {
        dnsStart = time;
        StringBuilder sb = obtainBuilder().append(hostname);
        LogTools.dispatchMetric("NetTracer", "Dns", traceName, sb.toString());
    }

    /**
     * Storing the exception makes getErrorMessage later report it. The log line uses getMsg, not a
     * stack trace.
     */
    public void onHttpError(@NonNull BadHttpException e) {
        this.exception = e;
        StringBuilder sb = obtainBuilder().append(e.getMsg());
        LogTools.dispatchAction("NetTracer", "Error", traceName, sb.toString());
    }

    public void onException(@NonNull Exception e) {
        this.exception = e;
        StringBuilder sb = obtainBuilder().append(Log.getStackTraceString(e));
        LogTools.dispatchAction("NetTracer", "Error", traceName, sb.toString());
    }

    /**
     * The count replaces the previous value rather than adding to it.
     */
    public void onRedirect(int count) {
        this.redirectCount = count;
        StringBuilder sb = obtainBuilder().append("has redirected");
        LogTools.dispatchAction("NetTracer", "Redirect", traceName, sb.toString());
    }

    /**
     * The length is stored for later reads and is also logged, for example " [a.b:443] , len=512".
     */
    public void onResponseBodyEnd(long time, long len) {
        responseBodyEnd = time;
        responseBodyLength = len;
        StringBuilder sb = obtainBuilder().append(", len=").append(len);
        LogTools.dispatchEventWithId("NetTracer", "ResponseBody", traceName, sb.toString());
    }

    public void onResponseBodyStart(long time) {
        responseBodyStart = time;
        LogTools.dispatchMetric("NetTracer", "ResponseBody", traceName, logSuffix);
    }

    public void onResponseHeaderEnd(long time) {
        responseHeaderEnd = time;
        LogTools.dispatchEventWithId("NetTracer", "ResponseHeader", traceName, logSuffix);
    }

    public void onResponseHeaderStart(long time) {
        responseHeaderStart = time;
        LogTools.dispatchMetric("NetTracer", "ResponseHeader", traceName, logSuffix);
    }

    /**
     * The failure time goes into connectEnd, the same field a successful connect uses, and the
     * event is logged under the same "Connect" name. connectStart to connectEnd therefore spans
     * failed attempts too, and a non-null cause adds its full stack trace after ", reason : ".
     */
    public void onConnectFailed(long time, InetSocketAddress address, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        connectEnd = time;
        StringBuilder sb = obtainBuilder();
        if (address != null) {
            remoteHost = address.getAddress().getHostAddress();
            sb.append(address.toString());
        }
        if (proxy != null) {
            sb.append(", ").append(proxy.toString());
        }
        if (protocol != null) {
            sb.append(", ").append(protocol.toString());
        }
        if (ioe != null) {
            sb.append(", reason : ").append(Log.getStackTraceString(ioe));
        }
        LogTools.dispatchEventWithId("NetTracer", "Connect", traceName, sb.toString());
    }

    public void onUnPackageBodyEnd(long time) {
        unPackageBodyEnd = time;
        LogTools.dispatchEventWithId("NetTracer", "UnPackageBody", traceName, logSuffix);
    }

    /**
     * remoteHost comes from OkHttpUtils for the connection handed to the call and overwrites any
     * address recorded by the connect callbacks.
     */
    public void onConnectionAcquired(Call call, Connection connection) {
        remoteHost = OkHttpUtils.getConnectionHostAddress(connection);
        LogTools.dispatchEventWithId("NetTracer", "connectionAcquired", traceName, logSuffix);
    }

    public void onUnPackageBodyStart(long time) {
        unPackageBodyStart = time;
        LogTools.dispatchMetric("NetTracer", "UnPackageBody", traceName, logSuffix);
    }

    public String getTraceId() {
        return traceId;
    }

    public void onRequestBodyEnd(long time, long len) {
        requestBodyEnd = time;
        requestBodyLength = len;
        StringBuilder sb = obtainBuilder().append(", len=").append(len);
        LogTools.dispatchEventWithId("NetTracer", "RequestBody", traceName, sb.toString());
    }

    public int getState() {
        return state;
    }

    public void onRequestBodyStart(long time) {
        requestBodyStart = time;
        LogTools.dispatchMetric("NetTracer", "RequestBody", traceName, logSuffix);
    }

    public long getConnectEnd() {
        return connectEnd;
    }

    public void onRequestHeaderEnd(long time) {
        requestHeaderEnd = time;
        LogTools.dispatchEventWithId("NetTracer", "RequestHeader", traceName, logSuffix);
    }

    public long getConnectStart() {
        return connectStart;
    }

    public void onRequestHeaderStart(long time) {
        requestHeaderStart = time;
        LogTools.dispatchMetric("NetTracer", "RequestHeader", traceName, logSuffix);
    }

    public long getDnsEnd() {
        return dnsEnd;
    }

    public void onPackageBodyEnd(long time) {
        packageBodyEnd = time;
        LogTools.dispatchEventWithId("NetTracer", "PackageBody", traceName, logSuffix);
    }

    public long getDnsStart() {
        return dnsStart;
    }

    public void onPackageBodyStart(long time) {
        packageBodyStart = time;
        LogTools.dispatchMetric("NetTracer", "PackageBody", traceName, logSuffix);
    }

    @NonNull
    public StringBuilder obtainBuilder() {
        if (null == builderCache.get()) {
            builderCache.set(new StringBuilder());
        }
        StringBuilder sb = builderCache.get();
        sb.setLength(0);
        sb.append(logSuffix);
        return sb;
    }

    public void setTraceName(String correctTraceName) {
        this.traceName = correctTraceName;
    }

    public Exception getException() {
        return exception;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    // The forms the HTTP tasks call while a request runs; each stores into the fields above.
    public void setErrCode(int errCode) {
        setResponseCode(errCode);
    }

    public void setBadHttpException(BadHttpException e) {
        onHttpError(e);
    }

    public void setUncaughtException(Exception e) {
        onException(e);
    }

    /**
     * Replaces traceName, so every later log line for this tracer carries the request id.
     */
    public void setRequestId(String requestId) {
        setTraceName(requestId);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Also logs the task start, because it routes through onTaskStart instead of only storing the
     * time.
     */
    public void setStartTime(long time) {
        onTaskStart(time);
    }

    public void setStartElapsedTime(long time) {
        this.startElapsedTime = time;
    }

    /**
     * Only stores the time and logs nothing. The log entry for the end comes from report.
     */
    public void setEndTime(long time) {
        setTaskEnd(time);
    }

    public void setEndElapsedTime(long time) {
        this.endElapsedTime = time;
    }

    public void setPackageStartTime(long time) {
        onPackageBodyStart(time);
    }

    public void setPackageEndTime(long time) {
        onPackageBodyEnd(time);
    }

    public void setParseStartTime(long time) {
        onUnPackageBodyStart(time);
    }

    public void setParseEndTime(long time) {
        onUnPackageBodyEnd(time);
    }

    /**
     * Ends the request task at the recorded task end.
     */
    public void report() {
        // If no end time was ever set, taskEnd is still 0, and requestTaskEnd becomes 0.
        onRequestTaskEnd(taskEnd);
    }

    /**
     * With an exception stored, the message is rebuilt on every call from getMessage (the text
     * "null" when absent) plus the stack trace. It is then capped at 800 characters, so 1200
     * characters of text keep the first 800, and the field is overwritten. Without an exception it
     * returns the stored errorMessage, which the constructor sets to "".
     */
    public String getErrorMessage() {
        if (exception != null) {
            errorMessage = "" + exception.getMessage() + " " + Log.getStackTraceString(exception);
            try {
                if (errorMessage.length() > 800) {
                    errorMessage = errorMessage.substring(0, 800);
                }
            } catch (Exception e) {
                //do nothing
            }
        }
        return errorMessage;
    }

    /**
     * Stores the count and logs it in the form "retry : 2time, max retry :". That label is
     * followed by the value from HttpGlobalConfig.getReadTimeout().
     */
    public void setRetryCount(int time) {
        this.retryCount = time;
        StringBuilder sb = obtainBuilder().append("retry : ").append(time).append("time")
                .append(", max retry :").append(HttpGlobalConfig.getReadTimeout());
        LogTools.dispatchAction("NetTracer", "Retry", traceName, sb.toString());
    }

    public int getRedirectCount() {
        return redirectCount;
    }

    public void onSecureConnectEnd(long time, @Nullable Handshake handshake) {
        secureConnectEnd = time;
        LogTools.dispatchEventWithId("NetTracer", "SecureConnect", traceName, logSuffix);
    }

    public long getResponseBodyEnd() {
        return responseBodyEnd;
    }

    public void onSecureConnectStart(long time) {
        secureConnectStart = time;
        LogTools.dispatchMetric("NetTracer", "SecureConnect", traceName, logSuffix);
    }

    public long getResponseBodyStart() {
        return responseBodyStart;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public long getResponseHeaderEnd() {
        return responseHeaderEnd;
    }

    public void setRequestTag(String tag) {
        requestTag = tag;
    }

    public long getResponseHeaderStart() {
        return responseHeaderStart;
    }

    /**
     * Logged under "RequestTask", the same name onTaskStart uses for the start mark, so the two
     * entries pair up.
     */
    public void onRequestTaskEnd(long time) {
        requestTaskEnd = time;
        LogTools.dispatchEventWithId("NetTracer", "RequestTask", traceName, logSuffix);
    }

    public long getRequestBodyLength() {
        return responseBodyLength;
    }

    public void setTaskEnd(long taskEnd) {
        this.taskEnd = taskEnd;
    }

    public long getUnPackageBodyEnd() {
        return unPackageBodyEnd;
    }

    /**
     * connectionTime is set only through this setter; none of the callbacks here compute it.
     */
    public void setConnectionTime(long connectionTime) {
        this.connectionTime = connectionTime;
    }

    public long getUnPackageBodyStart() {
        return unPackageBodyStart;
    }

    public void onTaskStart(long time) {
        taskStart = time;
        LogTools.dispatchMetric("NetTracer", "RequestTask", traceName, logSuffix);
    }

    public long getRequestBodyEnd() {
        return requestBodyEnd;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long getRequestBodyStart() {
        return requestBodyStart;
    }

    public long getRequestHeaderEnd() {
        return requestHeaderEnd;
    }

    public long getRequestHeaderStart() {
        return requestHeaderStart;
    }

    public long getPackageBodyEnd() {
        return packageBodyEnd;
    }

    public long getPackageBodyStart() {
        return packageBodyStart;
    }

    /**
     * Returns the length recorded by onRequestBodyEnd.
     */
    public long getRequestBodyLengthValue() {
        return requestBodyLength;
    }
}
