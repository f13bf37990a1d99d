/*
 * Sets up the statistics service once at startup and keeps the application context, debug switch
 * and user-info provider in static fields for later reporting code. init stores these values,
 * calls StatService.init, and applies the StatConfig settings and report URLs. It then passes on
 * the provider's user id and channel id and only then sets initialized, so isInitialized stays
 * false if any earlier step throws. The provider must be non-null, because the user-id and channel
 * steps call it. Each accessor first offers the call to a redirector under class number 12746.
 */
package stats.mta;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.odk.StatConfig;
import com.tencent.odk.StatService;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.QQLiveDebug;

public class MtaReporter {
    public static final String TAG = "MTAModule";
    public static Context appContext;
    /**
     * Set from init's isDebug and read back by isDebugMode; it is not passed to StatConfig.
     */
    public static boolean debugMode;

    public static boolean initialized;
    public static MtaUserInfoProvider userInfoProvider;

    public static Context getAppContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12746, (short) 6);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 6);
        }
        return appContext;
    }

    public static MtaUserInfoProvider getUserInfoProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12746, (short) 5);
        if (redirector != null) {
            return (MtaUserInfoProvider) redirector.redirect((short) 5);
        }
        return userInfoProvider;
    }

    public static void init(Context context, boolean isDebug, String appKey, String bossReportUrl, String reportUrl, String synConfigUrl, MtaUserInfoProvider userInfoProvider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12746, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, Boolean.valueOf(isDebug), appKey, bossReportUrl, reportUrl, synConfigUrl, userInfoProvider);
            return;
        }
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold on to a shorter-lived context.
        appContext = context.getApplicationContext();
        debugMode = isDebug;
        MtaReporter.userInfoProvider = userInfoProvider;

        StatService.init(appContext);

        // The session timeout is 30000 ms, or 30 s; the maximum event length is 15 * 1024 = 15360;
        // and at most 5000 events are stored.
        StatConfig.setSessionTimoutMillis(30000);
        StatConfig.setAppKey(appKey);
        StatConfig.setMaxReportEventLength(15 * 1024);
        StatConfig.setMaxStoreEventCount(5000);
        StatConfig.setAppVersion(AppUtils.getAppVersionName());
        // Debug output follows a separate global debug check, not the isDebug argument, which only
        // sets debugMode.
        StatConfig.setDebugEnable(QQLiveDebug.isDebug());
        StatConfig.setEnableAutoStatActivity(false);

        StatConfig.setBossReportUrl(bossReportUrl);
        StatConfig.setStatReportUrl(reportUrl);
        StatConfig.setSynConfigUrl(synConfigUrl);

        StatConfig.setCustomUserId(appContext, getUserInfoProvider().getUserId());

        setInstallChannel();

        initialized = true;
    }

    public static boolean isInitialized() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12746, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7);
        }
        return initialized;
    }

    public static boolean isDebugMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12746, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4);
        }
        return debugMode;
    }

    /**
     * The int channel id becomes its decimal text by string concatenation, so 1001 gives "1001".
     * The method is public, so it can be called again after init to resend the provider's current
     * channel id.
     */
    public static void setInstallChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12746, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        StatConfig.setInstallChannel(getUserInfoProvider().getChannelId() + "");
    }

    public MtaReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12746, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * init uses only getUserId and, through setInstallChannel, getChannelId; no other getter is
     * called in this class.
     */
    public interface MtaUserInfoProvider {
        String getGuid();

        int getPlatform();

        String getAlveRex();

        int getChannelId();

        String getVUserId();

        String getVuid();

        String getOmgBizId();

        String getAppVersion();

        String getUserId();

        String getExtraTag();

        String getExtraInfo();

        String getWXOpenId();

        String getQQOpenId();

        String getPageId();

        boolean isVip();

        String getExtraValue();
    }
}
