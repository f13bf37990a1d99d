/*
 * Connects the application's services to the X5 web environment. initX5Engine starts the engine
 * through X5Environment, while initH5 registers an anonymous H5HostCallbacks that answers login,
 * account, channel, version and identifier queries from app singletons and keeps the engine-usage
 * flags in two persisted KvBoolean settings. initH5 must run before any X5Environment accessor,
 * because those accessors throw when no callbacks are set. The trace calls around registration are
 * made only when tracing is enabled.
 */
package app.h5.view;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;

import app.account.AccountManager;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import app.config.flags.AppContextHolder;
import app.obmetec.typed.KvBoolean;

public class H5Helper {

    public static final String TAG = "H5Helper";

    /**
     * Persisted key-value flags, both defaulting to false, that record whether the X5 engine and
     * the system WebView have been used; the callbacks below read and write them.
     */
    public static KvBoolean X5_USE_SETTING = new KvBoolean("kv_h5_is_x5_use", false);
    public static KvBoolean WEBVIEW_USE_SETTING = new KvBoolean("kv_h5_is_webview_use", false);
    /**
     * Kept only in memory, so unlike the two settings above it starts empty in each process.
     */
    public static String cachedValue = "";

    public static void initX5Engine() {
        X5Environment.initX5Environment();
    }

    public static void initH5() {
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "H5Helper.synInit()", "synInit()");
        }
        X5Environment.setHostCallbacks(new X5Environment.H5HostCallbacks() {
            @Override
            public boolean isLoggedIn() {
                return LoginServer.getInstance().isLoggedIn();
            }

            @Override
            public String getAccountId() {
                return AccountManager.getInstance().getAccountId();
            }

            @Override
            public void setCachedValue(String cachedValue) {
                H5Helper.cachedValue = cachedValue;
            }

            @Override
            public String getChannelId() {
                // The channel id is answered with the country from AppInfoProvider.
                return ServiceRegistry.getInstance(AppInfoProvider.class).getCountry();
            }

            @Override
            public void setWebViewUsed(boolean webViewUsed) {
                WEBVIEW_USE_SETTING.writeBoolean(webViewUsed);
            }

            @Override
            public boolean isX5Used() {
                return X5_USE_SETTING.getValue();
            }

            @Override
            public String getGuid() {
                // The guid is answered with the process name from AppInfoProvider.
                return ServiceRegistry.getInstance(AppInfoProvider.class).getProcessName();
            }

            @Override
            public String getCachedValue() {
                return cachedValue;
            }

            @Override
            public void setX5Used(boolean isX5Used) {
                X5_USE_SETTING.writeBoolean(isX5Used);
            }

            @Override
            public boolean isWebViewUsed() {
                return WEBVIEW_USE_SETTING.getValue();
            }

            @Override
            public String getAppVersion() {
                return AppUtils.getAppVersionName();
            }
        });
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "H5Helper.synInit()", "synInit()");
        }
    }
}
