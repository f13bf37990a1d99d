/*
 * Registers app-wide lifecycle hooks and refreshes the launcher badge count on Huawei or Honor
 * launchers. initAppLifecycle is called with the Application. It registers an activity-state
 * listener with ActivityMonitor, the static foregroundListener with AppLifecycleNotifier, and a
 * pause observer with ActivityLifecycleNotifier. Each foreground event runs refreshBadge, which
 * hands the work to updateBadgeAsync on an IO thread. That code looks up the launcher activity
 * name, queries the Huawei launcher's badge provider and may fall back to the Honor one, and each
 * provider reply becomes a remove_red_dot report. Every method first asks PatchRedirectCenter for
 * a redirector and, when one is returned, passes the call to it and skips its own body.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.android.tpush.logging.TLogger;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.config.BusinessConfigHelp;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityLifecycleNotifier;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import app.threading.ThreadDispatcher;
import app.identity.channel.ChannelUtils;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;
import app.push.PushHelper;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.ReportSwitch;

public class LifeCycleHelper {

    public static final String TAG = "LifeCycleHelper";

    /**
     * Shared app-level foreground/background observer, created in the static block and registered
     * by initAppLifecycle; it is assigned only when the static block's redirector lookup returns
     * null, and otherwise stays null.
     */
    public static AppLifecycleNotifier.AppLifecycleObserver foregroundListener;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
        } else {
            // The anonymous instance initializer also consults a redirector, but only to notify
            // it; construction carries on either way, unlike the callbacks, which skip their body.
            foregroundListener = new AppLifecycleNotifier.AppLifecycleObserver() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16331, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public void onAppForeground(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16331, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, activity);
                    } else {
                        // The badge refresh is only scheduled here, since the work runs on an IO
                        // thread. The stored flag then records "1" for foreground, and the
                        // background callback writes "2", so the flag always holds the most recent
                        // transition.
                        refreshBadge(activity);
                        AppSwitchObserver.onSwitchFront();
                        KvConfig.appBackFont.set("1");
                    }
                }

                @Override
                public void onAppBackground(Activity activity) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16331, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, activity);
                    } else {
                        AppSwitchObserver.onSwitchBackground();
                        KvConfig.appBackFont.set("2");
                    }
                }
            };
        }
    }

    /**
     * Forwards to updateBadgeAsync, so the foreground callback never blocks on the
     * content-provider queries.
     */
    public static void refreshBadge(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, activity);
        } else {
            updateBadgeAsync(activity);
        }
    }

    /**
     * Resolves the MAIN/LAUNCHER activity of this package and returns its class name. It returns
     * an empty string when nothing matches, and also when any Throwable is thrown; the Throwable
     * is logged rather than propagated.
     */
    public static String getLauncherClassName(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, context);
        }
        String name = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            String packageName = context.getPackageName();
            // Fall back to a fixed package when the context reports none.
            intent.setPackage(TextUtils.isEmpty(packageName) ? "org.example.videoplayer" : packageName);
            // Takes the first resolved activity whose package equals the context's package name
            // ignoring case; any later match is ignored.
            for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                if (info.activityInfo.applicationInfo.packageName.equalsIgnoreCase(packageName)) {
                    name = info.activityInfo.name;
                    break;
                }
            }
        } catch (Throwable th) {
            TLogger.e(TAG, "get launcher class name error: " + th.toString());
        }
        return name;
    }

    /**
     * Each call creates and registers a fresh activity-state listener and pause observer, and
     * registers foregroundListener again. When tracing is enabled, one trace event is sent before
     * the registrations and one after.
     */
    public static void initAppLifecycle(Application appCtx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, appCtx);
            return;
        }
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchMetric("PlayerTracer", "launch_application", "LifeCycleHelper.initUploadLog()", "initUploadLog()");
        }
        // The listener handed to ActivityMonitor reports readiness from the privacy-agreement
        // state and the lookup mode from a stored flag. It runs the SDK init on the first resume
        // and push-listener registration on the first resume in the background.
        ActivityMonitor.init(appCtx, new ActivityMonitor.ActivityStateListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16332, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this);
                }
            }

            @Override
            public boolean isReady() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16332, (short) 2);
                if (redirector != null) {
                    return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
                }
                return ChannelUtils.isPrivacyAgreed();
            }

            @Override
            public boolean useLockedLookup() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16332, (short) 5);
                if (redirector != null) {
                    return ((Boolean) redirector.redirect((short) 5, this)).booleanValue();
                }
                // The stored value is cast and unboxed, so it must be a non-null Boolean.
                return ((Boolean) KvConfig.newGetActivityLock.get()).booleanValue();
            }

            @Override
            public void onFirstResume() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16332, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                } else {
                    BusinessConfigHelp.initOmgSdk();
                }
            }

            @Override
            public void onFirstResumeInBackground() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16332, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this);
                } else {
                    PushHelper.registerPushListener();
                }
            }
        });
        // The same static observer instance is shared by every call, and it drives the badge
        // refresh and the appBackFont flag.
        AppLifecycleNotifier.getInstance().registerObserver(foregroundListener);
        // Every activity pause sets ReportSwitch to "2".
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16330, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this);
                }
            }

            @Override
            public void onPause(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16330, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, activity);
                } else {
                    ReportSwitch.setValue("2");
                }
            }
        });
        if (AppContextHolder.isTraceEnabled()) {
            LogTools.dispatchEventWithId("SimpleTracer", "launch_application", "LifeCycleHelper.initUploadLog()", "initUploadLog()");
        }
    }

    /**
     * Instances carry no state, because every other member of the class is static.
     */
    public LifeCycleHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    // Reads the launcher badge count and reports the removed red dot.
    public static boolean setHuaweiBadge(Activity activity, Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, activity, bundle)).booleanValue();
        }
        // Returns true only when the launcher replied and a report provider exists to supply
        // common params. A null reply or a missing provider both give false, and either case makes
        // updateBadgeAsync try the Honor launcher.
        boolean reported = false;
        // Sends the package-and-class bundle built in updateBadgeAsync to the launcher's badge
        // provider; badgenumber defaults to 0 when the reply lacks it.
        Bundle result = activity.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "getbadgeNumber", null, bundle);
        if (result != null) {
            int mTotalNum3 = result.getInt("badgenumber", 0);
            Map<String, String> ifValue3 = new HashMap<>();
            // Seconds come from integer division of milliseconds, so 1,234,567 ms gives 1234.
            long ts3 = System.currentTimeMillis() / 1000;
            ifValue3.put("status", "" + mTotalNum3);
            ifValue3.put("remove_time", "" + ts3);
            // Builds a nested payload. root.udf_kv holds eid, status, remove_time and cur_pg;
            // cur_pg carries pgid, the page depth as a string, and ref_pg holding the previous
            // page id. A badge count of 3 becomes the status string "3".
            Map<String, Object> root3 = new HashMap<>();
            Map<String, Object> kvRoot3 = new HashMap<>();
            kvRoot3.put("eid", "remove_red_dot");
            kvRoot3.putAll(ifValue3);
            root3.put("udf_kv", kvRoot3);
            Map<String, Object> pgMap3 = new HashMap<>();
            Map<String, Object> pgidMap3 = new HashMap<>();
            pgidMap3.put("pgid", ReportCenter.getPrePageId());
            pgMap3.put("ref_pg", pgidMap3);
            pgMap3.put("pg_stp", "" + ReportCenter.getPageDepth());
            pgMap3.put("pgid", "page_red_dot_desktop");
            kvRoot3.put("cur_pg", pgMap3);
            if (ReportCenter.getReportProvider() != null) {
                // The provider's common params are merged at the top level of root, beside udf_kv,
                // just before the report is sent.
                root3.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues("appin_red_dot", root3, "");
                reported = true;
            }
        }
        return reported;
    }

    /**
     * Returns at once. The launcher lookup and both provider calls run later on ThreadDispatcher's
     * IO thread, using the captured activity.
     */
    public static void updateBadgeAsync(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, activity);
        } else {
            ThreadDispatcher.getInstance().runOnIoThread(() -> {
                // The lambda does its own redirector check, so the background work alone can be
                // redirected while the dispatch still happens.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16333, (short) 7);
                if (redirector1 != null) {
                    redirector1.redirect((short) 7, activity);
                    return;
                }
                // The name can be empty when no launcher activity resolves; the bundle is still
                // sent, with an empty class.
                String str = getLauncherClassName(activity);
                Bundle bundle = new Bundle();
                bundle.putString("package", activity.getPackageName());
                bundle.putString("class", str);
                // An Exception from either provider call is caught and printed. If the Huawei
                // query throws, the attempt ends without reaching the Honor call.
                try {
                    // The Honor launcher is asked only when the Huawei one gave no result.
                    if (!setHuaweiBadge(activity, bundle)) {
                        setHonorBadge(activity, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Applies the same query and the same remove_red_dot payload to the Honor launcher's provider;
     * updateBadgeAsync ignores its return value.
     */
    public static boolean setHonorBadge(Activity activity, Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16333, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, activity, bundle)).booleanValue();
        }
        boolean reported = false;
        // The same rules hold as in the Huawei variant: a null reply or no report provider returns
        // false without reporting.
        Bundle result = activity.getContentResolver().call(Uri.parse("content://com.hihonor.android.launcher.settings/badge/"), "getbadgeNumber", null, bundle);
        if (result != null) {
            int mTotalNum2 = result.getInt("badgenumber", 0);
            Map<String, String> ifValue2 = new HashMap<>();
            long ts2 = System.currentTimeMillis() / 1000;
            ifValue2.put("status", "" + mTotalNum2);
            ifValue2.put("remove_time", "" + ts2);
            Map<String, Object> root2 = new HashMap<>();
            Map<String, Object> kvRoot2 = new HashMap<>();
            kvRoot2.put("eid", "remove_red_dot");
            kvRoot2.putAll(ifValue2);
            root2.put("udf_kv", kvRoot2);
            Map<String, Object> pgMap2 = new HashMap<>();
            Map<String, Object> pgidMap2 = new HashMap<>();
            pgidMap2.put("pgid", ReportCenter.getPrePageId());
            pgMap2.put("ref_pg", pgidMap2);
            pgMap2.put("pg_stp", "" + ReportCenter.getPageDepth());
            pgMap2.put("pgid", "page_red_dot_desktop");
            kvRoot2.put("cur_pg", pgMap2);
            if (ReportCenter.getReportProvider() != null) {
                root2.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues("appin_red_dot", root2, "");
                reported = true;
            }
        }
        return reported;
    }
}
