/*
 * Sets up the networking layer: it registers the JCE request provider with JceHttpPostTask, gives
 * HttpTaskInitializer the application object plus a ReportUserProvider, replaces ProtoEnum's
 * command set with QQVideoJCECmd, and installs the global HTTP config. The provider keeps no ids
 * of its own; each getter reads AccountManager when it is called. Every method, and the anonymous
 * provider, first asks PatchRedirectCenter for a redirector, and when one exists it delegates to
 * it and skips its own body.
 */
package app.bootstrap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.QQVideoJCECmd;

import app.task.registry.HttpConfigBuilder;
import app.task.registry.HttpGlobalConfig;
import app.bootstrap.request.JceRequestProvider;
import n.z.h0.a.config.enums.ProtoEnum;
import app.account.AccountManager;
import app.common.AppHolder;
import app.config.HttpTaskInitializer;
import app.network.config.ReportUserProvider;

public class AppInitializer {
    
    public static void initialize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16219, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        JceHttpPostTask.init(JceRequestProvider.getInstance());
        // The getters read the current values from AccountManager on each call, so a login or
        // logout after initialize still shows up in later reports.
        HttpTaskInitializer.initialize(AppHolder.provide(), new ReportUserProvider() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16217, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public String getVuid() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16217, (short) 4);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 4, this);
                }
                return AccountManager.getInstance().getInnerId();
            }

            @Override
            public String getQQOpenId() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16217, (short) 2);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 2, this);
                }
                return AccountManager.getInstance().getQQOpenId();
            }

            @Override
            public String getWXOpenId() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16217, (short) 3);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 3, this);
                }
                return AccountManager.getInstance().getWXOpenId();
            }
        });
        ProtoEnum.replaceAll(
                new Class[]{
                        QQVideoJCECmd.class
                },
                new String[]{
                        ""
                }
        );

        // Each setter returns the builder, so the calls chain, and HttpGlobalConfig.init receives
        // the builder only after every setter has run.
        HttpConfigBuilder configBuilder = new HttpConfigBuilder();
        configBuilder.setExecutor(ThreadManager.getInstance().getIoExecutor())
                .setRetryCount(3)
                .setConnectTimeout(50)
                .setReadTimeout(30)
                .setWriteTimeout(20)
                .setPriority(30)
                .setPoolSize(20)
                .setKeepAlive(20)
                .setMaxConnections(10)
                .setMaxRequests(10);
        HttpGlobalConfig.init(configBuilder);
    }

    /**
     * initialize is static, so an instance only consults its redirector.
     */
    public AppInitializer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16219, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
