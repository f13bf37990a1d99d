/*
 * Sets up the third-party login SDK in the main process. It reads app values from the service
 * registry to set the QQ, WeChat and Weibo IDs. It then sets debug mode, a log printer and refresh
 * in LoginHelper, and logs the start and end of the setup.
 */
package app.login;

import com.tencent.qqlive.modules.login.LoginConfig;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import login.LoginHelper;
import app.login.log.LoginThirdPartyLogPrinter;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;

public class LoginModule {

    public static final String moduleTag = "LoginImplModule";

    public static void initInMainProc2() {

        // Debug-only launch markers bracket the whole init so its span shows in launch traces.
        if (AppContextHolder.isDebug()) {
            LogTools.dispatchMetric("PlayerTracer",
                    "launch_application", "LoginImplModule.initInMainProc()",
                    "initInMainProc()");
        }

        LogTools.dispatchMetric("PlayerTracer",
                "LoginImpl_Init", "", "initInMainProc LoginImplModule");

        AppInfoProvider appInfo = ServiceRegistry.getInstance(AppInfoProvider.class);
        // Without the provider only the app IDs are skipped; debug mode, log printer and refresh
        // below are still set.
        if (appInfo == null) {
            LogTools.dispatchReport("SimpleTracer",
                    "LoginImpl_Init", "", "initUploadLog LoginImplModule error : IBusinessConfig is null");
        } else {
            LoginConfig.initQQAppId(appInfo.getBrand());
            LoginConfig.initWXAppID(appInfo.getSystemVersion());
            LoginConfig.initWeiBo(appInfo.getChannel(), appInfo.getRegion(), appInfo.getNetworkName());
        }

        LoginConfig.setDebug(AppContextHolder.isDebug());
        LoginConfig.setLogPrinter(new LoginThirdPartyLogPrinter());

        LoginHelper.enableRefresh(true);

        LogTools.dispatchEventWithId("SimpleTracer",
                "LoginImpl_Init", "", "initInMainProc LoginImplModule");

        if (AppContextHolder.isDebug()) {
            LogTools.dispatchEventWithId("SimpleTracer",
                    "launch_application", "LoginImplModule.initInMainProc()",
                    "initInMainProc()");
        }
    }
}
