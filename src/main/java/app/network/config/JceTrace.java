/*
 * Extends RequestTracer to carry the JCE command, head code, body code, client IPv6 address and
 * server request id for one request. The setters for the command and the body code store the value
 * and also log it under the NetTracer tag with the trace name. onRequestTaskEnd runs the
 * superclass handling first and then passes this object to JceReporter.reportJce, which reads the
 * values back through the getters here and in RequestTracer.
 */
package app.network.config;

import androidx.annotation.NonNull;

import app.net.trace.RequestTracer;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * JCE协议请求的跟踪对象，额外记录命令字、JceHeadCode和JceBodyCode，请求结束时进行上报。
 */
public class JceTrace extends RequestTracer {

    /**
     * 命令字
     */
    public int  srvCmd      = -1;
    /**
     * Stays 0 until setJceHeadCode or setHeadErrCode is called.
     */
    public long jceHeadCode = 0L;

    /**
     * 业务逻辑返回码
     */
    public long jceBodyCode = 0L;

    /**
     * 用户的IPV6地址
     */
    public String userIpV6 = "";
    /**
     * 服务端返回的请求id (stgw_request_id)
     */
    public String serverRequestId = "";

    public JceTrace(@NonNull String task, @NonNull String requestTag) {
        super(task, requestTag);
    }

    public void setJceHeadCode(long code) {
        jceHeadCode = code;
    }

    // The forms JceHttpPostTask calls.
    public void setHeadErrCode(int code) {
        // The int code widens to long; these three adapters only forward to the named setters, so
        // calls through them are logged the same way.
        setJceHeadCode(code);
    }

    public void setCmdId(int cmdId) {
        setSrvCmd(cmdId);
    }

    public void setBodyCode(long bodyCode) {
        setJceBodyCode(bodyCode);
    }

    public void setServerRequestId(String serverRequestId) {
        this.serverRequestId = serverRequestId;
    }

    /**
     * 设置命令字
     *
     * @param srvCmd 命令字
     */
    public void setSrvCmd(int srvCmd) {
        this.srvCmd = srvCmd;
        StringBuilder builder = obtainBuilder()
                .append(", cmd=").append(srvCmd);
        LogTools.v("NetTracer", JceReportKeys.KEY_JCE_CMD, traceName, builder.toString());
    }

    @Override
    public void onRequestTaskEnd(long time) {
        super.onRequestTaskEnd(time);
        // Reporting comes after the superclass call, so it sees the result of whatever end
        // handling RequestTracer performs.
        JceReporter.reportJce(this);
    }

    /**
     * 获取业务逻辑返回码
     *
     * @return 业务逻辑返回码
     */
    public long getJceBodyCode() {
        return jceBodyCode;
    }

    public long getJceHeadCode() {
        return jceHeadCode;
    }

    public int getSrvCmd() {
        return srvCmd;
    }

    public String getUserIpV6() {
        return userIpV6;
    }

    public void logNullHttpListener() {
        StringBuilder builder = obtainBuilder()
                .append("http listener is null");
        LogTools.v("NetTracer", "HttpListener", traceName, builder.toString());
    }

    /**
     * 设置HTTP的接口中的Body Code.
     *
     * @param bodyCode body 编码
     */
    public void setJceBodyCode(long bodyCode) {
        jceBodyCode = bodyCode;
        StringBuilder builder = obtainBuilder()
                .append(", bodyCode=").append(bodyCode);
        LogTools.v("NetTracer", JceReportKeys.KEY_JCE_BODY_CODE, traceName, builder.toString());
    }
}
