/*
 * Implements the JceService hooks used to package JCE requests: it checks command ids, builds the
 * RequestCommand, names the package and class of a request's struct, adds headers and picks the
 * server URL. A request arrives either as a bare JceStruct or as a CommandEnvelope holding one,
 * and the request-handling methods accept both shapes. isLegalCmd stores a valid id in a
 * per-thread slot that fillHeaders reads later, so on a given thread it must run first for the
 * header to appear. The shared instance comes from factory through getInstance.
 */
package app.bootstrap.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.protocol.jce.AutoFlag;
import com.tencent.videolite.android.component.network.api.BadHttpException;
import com.tencent.videolite.android.component.network.impl.exception.HttpPackageRequestException;
import com.tencent.videolite.android.datamodel.cctvjce.RequestCommand;
import com.tencent.videolite.android.network.ServerEnvMgr;

import java.util.Map;

import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import n.z.h0.a.config.enums.ProtoEnum;
import app.eventbus.index.SingletonFactory;
import app.core.base.common.protocol.impl.jce.JceService;

public class JceRequestProvider implements JceService {

    /**
     * Builds the shared instance; any arguments passed to create are ignored.
     */
    public static SingletonFactory<JceRequestProvider> factory =
            new SingletonFactory<JceRequestProvider>() {

                @Override
                public JceRequestProvider create(Object... args) {
                    return new JceRequestProvider();
                }
            };

    /**
     * Per-thread, so requests packaged on different threads each carry their own id into
     * fillHeaders.
     */
    public ThreadLocal<Integer> godId;

    /**
     * Set by setUrl; while null or empty, getDefaultUrl uses the server environment URL instead.
     */
    public String serverUrl;

    public static JceRequestProvider getInstance() {
        return factory.get();
    }

    public JceRequestProvider() {
        this.godId = new ThreadLocal<>();
    }

    /**
     * Uses the configured app id only when no AppInfoProvider is registered with ServiceRegistry.
     */
    public int getAppId() {
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider == null) {
            return KvConfig.businessConfigQmfAppId.getValue();
        }
        return appInfoProvider.getScreenWidth();
    }

    /**
     * Same fallback rule as getAppId, with the configured platform narrowed to a byte.
     */
    public byte getClientType() {
        AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider == null) {
            return KvConfig.businessConfigQmfPlatform.getValue().byteValue();
        }
        return appInfoProvider.getNetworkType();
    }

    public int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public long getUserId() {
        // 获取用户登录id,解析失败返回0
        try {
            return Long.parseLong(KvConfig.userId.getValue());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean isLegalCmd(int godId) {
        // Clearing the slot on a rejected id stops the previous id on this thread from being sent
        // with the next request's headers.
        boolean isValid = ProtoEnum.fromValue(godId) != null;
        if (isValid) {
            this.godId.set(godId);
        } else {
            this.godId.remove();
        }
        return isValid;
    }

    @Override
    public String getResponseClassName(int id) {
        ProtoEnum protoEnum = ProtoEnum.fromValue(id);
        return protoEnum != null ? protoEnum.toString() : "";
    }

    @Override
    public String getJceClassPath(Object object) throws HttpPackageRequestException {
        if (object instanceof JceStruct) {
            return ((JceStruct) object).getClass().getPackage().getName();
        } else if (object instanceof CommandEnvelope) {
            CommandEnvelope protocolStructWrapper = (CommandEnvelope) object;
            if (protocolStructWrapper.getStruct() != null) {
                return protocolStructWrapper.getStruct().getClass().getPackage().getName();
            }
        }
        // Reached for any other object and for an envelope whose struct is null.
        throw new HttpPackageRequestException(-869, "get jce package name err");
    }

    @Override
    public RequestCommand createRequestCommand(String packageName, Object request)
            throws BadHttpException {
        // Stays null for requests that are neither a JceStruct nor a CommandEnvelope.
        RequestCommand command = null;
        if (request instanceof JceStruct) {
            final JceStruct jce = (JceStruct) request;
            int cmdId = RequestBuilder.getCommandId(jce);
            // A bare struct has no flag of its own, so Unknown is used.
            AutoFlag flag = AutoFlag.Unknown;
            command = RequestBuilder.buildRequestCommand(cmdId, flag, packageName, jce);
        } else if (request instanceof CommandEnvelope) {
            CommandEnvelope wrapper = (CommandEnvelope) request;
            int cmdId = wrapper.getCmdId();
            // -1 means the envelope carries no explicit id, so it is derived from the struct as
            // for a bare JceStruct.
            if (cmdId == -1) {
                cmdId = RequestBuilder.getCommandId(wrapper.getStruct());
            }
            command = RequestBuilder.buildRequestCommand(cmdId, wrapper.getFlag(), packageName,
                    wrapper.getStruct());
        }
        return command;
    }

    @Override
    public void onResponse(@NonNull JceStruct jceStruct) {
    }

    @Override
    public void fillHeaders(Map<String, String> heads) {
        // No header is added when isLegalCmd rejected the id or was never called on this thread.
        if (godId.get() != null) {
            heads.put("JceGodId", godId.get().toString());
        }
    }

    @Override
    public void setUrl(String url) {
        this.serverUrl = url;
    }

    @Override
    public String getDefaultUrl() {
        // For example, after setUrl("") or before any setUrl call, the URL from ServerEnvMgr is
        // returned.
        if (TextUtils.isEmpty(this.serverUrl)) {
            return ServerEnvMgr.INSTANCE.getServerUrl();
        }
        return serverUrl;
    }

    @Override
    public String getRequestUrl(Object structWrapper) {
        // Only the simple class name is returned, so a struct class named FooRequest gives
        // "FooRequest"; envelopes without a struct and other objects give an empty string.
        if (structWrapper instanceof JceStruct) {
            return ((JceStruct) structWrapper).getClass().getSimpleName();
        }

        if (structWrapper instanceof CommandEnvelope) {
            CommandEnvelope protocolStructWrapper = (CommandEnvelope) structWrapper;
            return protocolStructWrapper.getStruct() == null ? "" :
                    protocolStructWrapper.getStruct().getClass().getSimpleName();
        }
        return "";
    }
}
