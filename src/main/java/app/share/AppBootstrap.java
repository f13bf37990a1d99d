/*
 * Registers the share module's configuration at startup: init hands ShareImplModule.initUploadLog
 * a ShareConfigProvider whose getters each look up the AppInfoProvider in ServiceRegistry at call
 * time. Nothing is cached, and when no provider is registered the getters fall back to 0 or an
 * empty string. Every constructor and method first asks PatchRedirectCenter for a redirector under
 * its own fixed pair of numbers. When one is returned, the call and its arguments are passed to it
 * and the local body is skipped.
 */
package app.share;

import android.app.Application;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import ai.sharecopy.ShareImplModule;

/**
 * Has no fields, and the constructor does nothing beyond the redirector check.
 */
public class AppBootstrap {

    public AppBootstrap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16320, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The provider is built only on the non-redirected path, so with a redirector present nothing
     * is registered with ShareImplModule here.
     */
    public static void init(Application app) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16320, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, app);
        } else {
            ShareImplModule.initUploadLog(app, new ShareImplModule.ShareConfigProvider() {
                {
                    // The instance initializer of the anonymous provider runs the same redirector
                    // check each time the provider is constructed.
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16319, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this);
                    }
                }

                @Override
                public long getQqAppId() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16319, (short) 4);
                    if (redirector2 != null) {
                        return (Long) redirector2.redirect((short) 4, this);
                    }
                    // The provider is looked up anew on each call rather than held in a field.
                    AppInfoProvider bootstrap = ServiceRegistry.getInstance(AppInfoProvider.class);
                    if (bootstrap != null) {
                        // The brand string must parse as a decimal long: for example "1234" gives
                        // 1234L, while a non-numeric string makes Long.parseLong throw
                        // NumberFormatException.
                        return Long.parseLong(bootstrap.getBrand());
                    }
                    // With no registered AppInfoProvider the result is 0 rather than an exception.
                    return 0;
                }

                @Override
                public String getWxAppId() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16319, (short) 3);
                    if (redirector2 != null) {
                        return (String) redirector2.redirect((short) 3, this);
                    }
                    AppInfoProvider bootstrap = ServiceRegistry.getInstance(AppInfoProvider.class);
                    if (bootstrap != null) {
                        return bootstrap.getSystemVersion();
                    }
                    // The string getters below share this fallback and return an empty string when
                    // no AppInfoProvider is registered.
                    return "";
                }

                // Without a redirector this does nothing, and uploadLogPath is used only as an
                // argument to the redirector.
                @Override
                public void preloadImage(String uploadLogPath) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16319, (short) 2);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 2, this, uploadLogPath);
                    }
                }

                @Override
                public String getSinaAppId() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16319, (short) 5);
                    if (redirector2 != null) {
                        return (String) redirector2.redirect((short) 5, this);
                    }
                    AppInfoProvider bootstrap = ServiceRegistry.getInstance(AppInfoProvider.class);
                    if (bootstrap != null) {
                        // Returns the provider's OS version string as this getter's value.
                        return bootstrap.getOsVersion();
                    }
                    return "";
                }

                @Override
                public String getSinaRedirectUrl() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16319, (short) 7);
                    if (redirector2 != null) {
                        return (String) redirector2.redirect((short) 7, this);
                    }
                    AppInfoProvider bootstrap = ServiceRegistry.getInstance(AppInfoProvider.class);
                    if (bootstrap != null) {
                        return bootstrap.getAppVersion();
                    }
                    return "";
                }

                @Override
                public String getSinaAppKey() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(16319, (short) 6);
                    if (redirector2 != null) {
                        return (String) redirector2.redirect((short) 6, this);
                    }
                    AppInfoProvider bootstrap = ServiceRegistry.getInstance(AppInfoProvider.class);
                    if (bootstrap != null) {
                        return bootstrap.getLanguage();
                    }
                    return "";
                }
            });
        }
    }
}
