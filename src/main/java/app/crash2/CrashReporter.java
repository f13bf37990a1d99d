/*
 * Sets up crash and ANR reporting and supplies the extra context attached to reports. init
 * configures CrashReport and passes app.crash.CrashReporter an ANR listener, which posts the
 * ANRError and writes a tagged crash log, plus a provider of channel and extra info. It then
 * registers extraInfoProvider with CrashObserverHub. That observer turns log events into logCrash
 * calls, which write the process, crash kind, message, schema key, extra info text and detail to
 * the crash log between two flushes. buildExtraInfo is the single source of the key-value context:
 * build type and device id in any process, and page, activity and web view details only in the
 * main process.
 */
package app.crash2;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;
import com.tencent.videolite.android.component.crash.anr.ANRError;
import com.tencent.videolite.android.component.crash.anr.ANRWatchDog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.backstageNotification.RemoteViewUtils;

import java.util.HashMap;
import java.util.Map;

import app.identity.QimeiManager;
import app.common.AppHolder;
import app.ui.util.DeviceUtils;
import app.ui.util.ProcessUtils;
import app.activity.util.ActivityMonitor;
import app.crash.CrashObserverHub;
import app.crash.CrashCallback.CrashInfoProvider;
import app.config.flags.AppContextHolder;
import app.h5.view.X5Environment;
import n.z.h0.a.v2.report.ReportCenter;

public class CrashReporter {

    public static final String ANR_TAG = "YSP_APP_ANR";
    public static final String CRASH_TAG = "YSP_APP_CRASH";
    /**
     * Built by the static initialiser; init registers it and logCrash reads its log text, so both
     * depend on it being non-null.
     */
    public static CrashObserverHub.CrashObserver extraInfoProvider;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16365, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            extraInfoProvider = new CrashObserverHub.CrashObserver() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16368, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public String getLogText() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16368, (short) 3);
                    if (redirector != null) {
                        return (String) redirector.redirect((short) 3, this);
                    }
                    if (!ProcessUtils.isMainProcess()) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : CrashReporter.getExtraInfo().entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        sb.append(key);
                        sb.append(value);
                        sb.append("\n");
                    }
                    return sb.toString();
                }

                @Override
                public void onLogEvent(boolean isNativeCrash, String schemaKey, String errorMessage, String crashDetail, int code, long timestamp, String extra1, String extra2, String extra3, String extra4) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16368, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, Boolean.valueOf(isNativeCrash), schemaKey, errorMessage, crashDetail, Integer.valueOf(code), Long.valueOf(timestamp), extra1, extra2, extra3, extra4);
                        return;
                    }
                    CrashReporter.reportNativeCrash(isNativeCrash, schemaKey, errorMessage, crashDetail);
                }
            };
        }
    }

    /**
     * Builds a fresh map on each call, so a caller can change the result without affecting others.
     */
    public static Map<String, String> getExtraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16365, (short) 6);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 6);
        }
        return buildExtraInfo();
    }

    public static void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16365, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        // In release builds with crash filtering on and this install not exempt, the
        // regular-expression filter for DeadSystemException is installed; otherwise the app
        // version is set instead. The two calls exclude each other, so a filtered build never sets
        // the version here.
        if (!AppContextHolder.isDebug() && AppContextHolder.isCrashFilterEnabled() && !AppContextHolder.isCrashFilterExempt()) {
            CrashReport.setCrashRegularFilter(".*DeadSystemException.*");
        } else {
            CrashReport.setAppVersion(AppHolder.provide(), "3.1.9.25908");
        }
        app.crash.CrashReporter.initCrashReport(AppHolder.provide(), ProcessUtils.isMainProcess(), new ANRWatchDog.ANRListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16361, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onAnr(ANRError error, String message) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16361, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, error, message);
                    return;
                }
                // The ANR is posted as a caught exception first. The log is flushed before and
                // after the write, with 500 as the argument each time, so the ANR text follows any
                // pending lines and is pushed out at once.
                CrashReport.postCatchedException(error, Thread.currentThread());
                LogTools.flush(500L);
                String processInfo = "current process : " + ProcessUtils.getProcessName() + "\n";
                String anrInfo = message + "\n";
                String tag = CrashReporter.ANR_TAG;
                LogTools.writeCrashLog(tag, processInfo + anrInfo);
                LogTools.flush(500L);
            }
        }, DeviceUtils.getAndroidId(), DeviceUtils.getModel(), ProcessUtils.getProcessName(), new CrashInfoProvider() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16363, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public String getChannel() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16363, (short) 3);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 3, this);
                }
                // Concatenation with an empty string turns whatever getChannelId returns into its
                // string form.
                return "" + ChannelConfig.getInstance().getChannelId();
            }

            @Override
            public void fillExtraInfo(Map<String, String> map) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16363, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, map);
                    return;
                }
                // A null map is ignored; otherwise the extra info is merged in, replacing any
                // values already under the same keys.
                if (map != null) {
                    map.putAll(CrashReporter.getExtraInfo());
                }
            }
        });
        // Registered last, after the report setup above has run.
        CrashObserverHub.getInstance().registerObserver(extraInfoProvider);
    }

    /**
     * Example of the text written: "current process : main", "isNativeCrash : true" and
     * "errorMessage : boom" on their own lines, then the schema key line, then the extra info
     * block followed by an empty line (each entry already ends in a newline), then crashDetail.
     */
    public static void logCrash(boolean isNativeCrash, String schemaKey, String errorMessage, String crashDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16365, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{Boolean.valueOf(isNativeCrash), schemaKey, errorMessage, crashDetail});
            return;
        }
        // The first flush keeps earlier buffered lines ahead of the crash entry; the second pushes
        // the entry out before the process may die.
        LogTools.flush(500L);
        String tag = CRASH_TAG;
        String processInfo = "current process : " + ProcessUtils.getProcessName() + "\n";
        String nativeInfo = "isNativeCrash : " + isNativeCrash + "\n";
        String errorInfo = "errorMessage : " + errorMessage + "\n";
        String schemaInfo = schemaKey + "\n";
        String extraInfo = extraInfoProvider.getLogText() + "\n";
        LogTools.writeCrashLog(tag, processInfo + nativeInfo + errorInfo + schemaInfo + extraInfo + crashDetail);
        LogTools.flush(500L);
    }

    /**
     * Entry point used by the observer; apart from its own redirector lookup it only calls
     * logCrash.
     */
    public static void reportNativeCrash(boolean isNativeCrash, String schemaKey, String errorMessage, String crashDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16365, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{Boolean.valueOf(isNativeCrash), schemaKey, errorMessage, crashDetail});
            return;
        }
        logCrash(isNativeCrash, schemaKey, errorMessage, crashDetail);
    }

    public static Map<String, String> buildExtraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16365, (short) 3);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 3);
        }
        // Keys carry their own colon suffix because getLogText joins key and value directly.
        HashMap hashMap = new HashMap();
        hashMap.put("isRelease : ", AppContextHolder.isDebug() ? "debug" : "release");
        hashMap.put("androidId : ", DeviceUtils.getAndroidId());
        if (ProcessUtils.isMainProcess()) {
            Activity topActivity = ActivityMonitor.getTopActivity();
            // With no top activity the name is empty, and isIllegalDevice is left out below.
            String name = topActivity != null ? topActivity.getClass().getName() : "";
            hashMap.put("isRelease : ", AppContextHolder.isDebug() ? "debug" : "release");
            hashMap.put("androidId : ", DeviceUtils.getAndroidId());
            hashMap.put("topActivity : ", name);
            hashMap.put("currentPageId : ", ReportCenter.getCurPageId());
            hashMap.put("from : ", ReportCenter.getLastPageId());
            hashMap.put("isUseX5 : ", String.valueOf(X5Environment.isX5Used()));
            hashMap.put("isUseWebView : ", String.valueOf(X5Environment.isWebViewUsed()));
            String lastRemoteLayout = RemoteViewUtils.lastRemoteLayout;
            // An empty or null last layout is replaced by a fixed default string, so this entry is
            // never blank.
            if (TextUtils.isEmpty(lastRemoteLayout)) {
                lastRemoteLayout = "2131492864,2131493653";
            }
            hashMap.put("lastRemoteView : ", lastRemoteLayout);
            hashMap.put("webViewPageStartUrl : ", X5Environment.getCachedValue());
            hashMap.put("gitCommitID: ", "0fdc6d8b3dcad044514a558d2c0d79ad07c911af");
            hashMap.put("qimei", QimeiManager.getQimei36());
            if (topActivity != null) {
                hashMap.put("isIllegalDevice", "" + DeviceUtils.isRiskyDevice(topActivity));
            }
        }
        return hashMap;
    }

    public CrashReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16365, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
