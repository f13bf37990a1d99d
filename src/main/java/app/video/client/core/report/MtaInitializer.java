/*
 * Configures the MtaReporter statistics client. In debug mode, initUploadLog first registers
 * one-shot observers on two AppInfoProvider settings that are still unset. It then builds an
 * anonymous MtaUserInfoProvider whose getters read ReportCenter, AppInfoProvider, AccountManager
 * and DeviceUtils on demand. Finally it passes that provider, the context, the extra-info string
 * and three ConfigConst URLs to MtaReporter.init. Trace marks surround the whole call when tracing
 * is enabled.
 */
package app.video.client.core.report;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.ConfigConst;
import com.tencent.videolite.android.kv.observer.KVObserver;

import app.account.AccountManager;
import app.common.AppHolder;
import app.ui.util.DeviceUtils;
import app.config.flags.AppContextHolder;
import stats.mta.MtaReporter;
import app.obmetec.typed.KvInteger;
import app.obmetec.typed.KvString;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;

public class MtaInitializer {
    public static final String TAG = "MTAHelper";

    /**
     * debug controls whether the observer setup runs, and it is also passed on to
     * MtaReporter.init. In debug mode an AppInfoProvider must already be registered in
     * ServiceRegistry, because that branch calls it directly.
     */
    public static void initUploadLog(boolean debug) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16255, (short) 2);
        if (iPatchRedirector != null) {
            // This static method has no instance, so the redirector receives only the boxed debug
            // flag.
            iPatchRedirector.redirect((short) 2, new Object[]{Boolean.valueOf(debug)});
            return;
        }
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "MTAHelper.initUploadLog()", "initUploadLog()");
        }
        // Stays empty unless an AppInfoProvider is registered when it is read further down; it
        // then takes that provider's getExtra() result.
        String extraInfo = "";
        if (debug) {
            AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
            final KvInteger intProperty = appInfoProvider.getPlayerConfig();
            // A value of -1 is treated as the unset state. Only then is a MtaConfigObserver
            // registered, built with that same -1 and the property so it can later unobserve its
            // own key.
            if (intProperty.getValue() == -1) {
                KVObserver.getSharedRegistry().observe(intProperty.getKey(), new MtaConfigObserver(-1, intProperty));
            }
            final KvString stringProp = appInfoProvider.getPlayerState();
            // TextUtils.isEmpty treats both null and the empty string as empty, so either one
            // causes the string observer to be registered.
            if (TextUtils.isEmpty(stringProp.getValue())) {
                KVObserver.getSharedRegistry().observe(stringProp.getKey(), new KVObserver.TypedObserver("") {
                    {
                        // The anonymous observer captures stringProp, which is why it is declared
                        // final, and passes it to a redirector when one exists.
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16258, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, "", stringProp);
                        }
                    }

                    @Override
                    public void onOtherValue(Object obj) {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16258, (short) 3);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 3, (Object) this, obj);
                            return;
                        }
                        // The cast requires a String value; anything else throws
                        // ClassCastException.
                        handleStringValue((String) obj);
                    }

                    public void handleStringValue(String value) {
                        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16258, (short) 2);
                        if (iPatchRedirector != null) {
                            iPatchRedirector.redirect((short) 2, (Object) this, value);
                        } else {
                            // Without a redirector, the only work here is to unregister, so later
                            // values stop reaching this observer.
                            KVObserver.getSharedRegistry().unobserve(stringProp.getKey(), this);
                        }
                    }
                });
            }
        }
        // Built before init so that MtaReporter receives it. Each getter queries its source on
        // every call instead of caching, so the values follow page and account changes made after
        // init.
        MtaReporter.MtaUserInfoProvider mtaUserInfoProvider = new MtaReporter.MtaUserInfoProvider() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16256, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getUserId() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 2);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 2, (Object) this);
                }
                // Returns the device's Android ID from DeviceUtils.
                return DeviceUtils.getAndroidId();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getPageId() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 3);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 3, (Object) this);
                }
                // The page-related getters read ReportCenter: getPageId returns the current page,
                // getPlatform the page depth, getVUserId the previous page, getExtraValue the top
                // page and getAppVersion the last page.
                return ReportCenter.getCurPageId();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public int getPlatform() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 5);
                if (iPatchRedirector != null) {
                    return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
                }
                return ReportCenter.getPageDepth();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getVUserId() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 4);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 4, (Object) this);
                }
                return ReportCenter.getPrePageId();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getVuid() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 7);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 7, (Object) this);
                }
                // The getters backed by AppInfoProvider look it up on each call and return the
                // empty string when none is registered. getVuid returns its device model,
                // getExtraTag its app id and getExtraInfo its extra string.
                AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
                if (appInfoProvider == null) {
                    return "";
                }
                return appInfoProvider.getDeviceModel();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getExtraTag() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 8);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 8, (Object) this);
                }
                AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
                if (appInfoProvider == null) {
                    return "";
                }
                return appInfoProvider.getAppId();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getExtraInfo() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 6);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 6, (Object) this);
                }
                AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
                if (appInfoProvider == null) {
                    return "";
                }
                return appInfoProvider.getExtra();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getExtraValue() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 9);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 9, (Object) this);
                }
                return ReportCenter.getTopPageId();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getAppVersion() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 10);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 10, (Object) this);
                }
                return ReportCenter.getLastPageId();
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public int getChannelId() {
                int channelId;
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 11);
                if (iPatchRedirector != null) {
                    return ((Integer) iPatchRedirector.redirect((short) 11, (Object) this)).intValue();
                }
                // Falls back to ChannelConfig's channel id when no AppInfoProvider is registered;
                // otherwise it returns the provider's getScreenHeight value.
                AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
                if (appInfoProvider == null) {
                    channelId = ChannelConfig.getInstance().getChannelId();
                } else {
                    channelId = appInfoProvider.getScreenHeight();
                }
                return channelId;
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getGuid() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 12);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 12, (Object) this);
                }
                // Fixed string returned on every call, independent of any runtime state.
                return "3.1.9.25908";
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getAlveRex() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 13);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 13, (Object) this);
                }
                // The account getters return the inner account id or the open id of the
                // getWXAccount or getQQAccount account. They return the empty string instead of
                // null when AccountManager has no such account.
                InnerUserAccount innerUserAccount = AccountManager.getInstance().getInnerAccount();
                if (innerUserAccount != null) {
                    return innerUserAccount.getId();
                }
                return "";
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getWXOpenId() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 14);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 14, (Object) this);
                }
                UserAccount userAccount = AccountManager.getInstance().getWXAccount();
                if (userAccount != null) {
                    return userAccount.getOpenId();
                }
                return "";
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getQQOpenId() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 15);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 15, (Object) this);
                }
                UserAccount userAccount = AccountManager.getInstance().getQQAccount();
                if (userAccount != null) {
                    return userAccount.getOpenId();
                }
                return "";
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public String getOmgBizId() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 16);
                if (iPatchRedirector != null) {
                    return (String) iPatchRedirector.redirect((short) 16, (Object) this);
                }
                return "";
            }

            @Override // stats.mta.MtaReporter.MtaUserInfoProvider
            public boolean isVip() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16256, (short) 17);
                if (iPatchRedirector != null) {
                    return ((Boolean) iPatchRedirector.redirect((short) 17, (Object) this)).booleanValue();
                }
                // Without a redirector this always reports false, just as getOmgBizId always
                // reports the empty string.
                return false;
            }
        };
        // The provider is looked up again here, independent of the debug branch. If it is missing,
        // extraInfo stays empty and only a verbose log line is written.
        AppInfoProvider appInfoProvider2 = ServiceRegistry.getInstance(AppInfoProvider.class);
        if (appInfoProvider2 != null) {
            extraInfo = appInfoProvider2.getExtra();
        } else {
            LogTools.logVerbose2(TAG, "iBusinessConfig == null");
        }
        // The provider and extraInfo must be ready before this call, since init receives them as
        // arguments. The ConfigConst URLs are passed in the order boss report, stat report, then
        // sync config.
        MtaReporter.init(AppHolder.provide(), debug, extraInfo, ConfigConst.MTA_BOSS_REPORT_URL, ConfigConst.MTA_STAT_REPORT_URL, ConfigConst.MTA_SYN_CONFIG_URL, mtaUserInfoProvider);
        if (AppContextHolder.isTraceEnabled()) {
            // Closing trace mark that pairs with the metric at the top; it is emitted only when
            // tracing is enabled.
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "MTAHelper.initUploadLog()", "initUploadLog()");
        }
    }

    public MtaInitializer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16255, (short) 1);
        // The class has no state and is used through its static initUploadLog, so construction
        // only runs the redirect check.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
