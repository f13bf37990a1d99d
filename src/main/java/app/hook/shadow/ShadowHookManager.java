/*
 * Installs native hooks aimed at an out-of-memory crash, only on Android 6.0 and only while a
 * remote switch is on. startNativeHook first runs initNativeHook, which sets up the ShadowHook
 * library once and keeps its status in the shared static initResult. It then starts the native
 * handler and installs the individual hooks, undoing all of them if any of three required hooks
 * fails. On success it reports and clears the stored replacement statistics and registers an
 * observer that refreshes them from native counters whenever the app goes to the background.
 */
package app.hook.shadow;

import android.app.Activity;
import android.os.Build;

import com.bytedance.shadowhook.ShadowHook;
import com.example.native_hook.shadowhook.NativeHandler;
import com.example.native_hook.shadowhook.NativeReportHandler;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.AppLifecycleNotifier;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.obmetec.typed.KvInteger;
import app.obmetec.typed.KvLong;
import n.z.h0.a.v2.report.ReportCenter;

public class ShadowHookManager {

    public static final String TAG = "HookManager";

    /**
     * Set once init gets past the version and switch checks and never reset, so a failed init is
     * not retried.
     */
    public static boolean initialized = false;
    /**
     * Any value other than 0 makes startNativeHook stop; the starting value is returned unchanged
     * while init is skipped, and 201 records an exception during setup.
     */
    public static int initResult = 200;
    /**
     * Evaluated once when the class is initialised; the fix counts as enabled only when the remote
     * value equals 1.
     */
    public static final boolean oomCrashFixEnabled = RemoteConfig.getInt("white_crash_fix_config", "oom_exception_crash_fix", 1) == 1;

    public static int initNativeHook(boolean isSharedMode, boolean isDebugLinker) {

        // These early returns leave initialized false, so they are checked again on every call.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            LogTools.logInfo(TAG, "init: 版本不是android 6.0");
            return initResult;
        }
        if (!oomCrashFixEnabled) {
            LogTools.logInfo(TAG, "init: OOM问题无极开关关闭");
            return initResult;
        }

        if (initialized) {
            return initResult;
        }

        // Marked before the attempt, so calls after a failure return the stored code instead of
        // initialising again.
        initialized = true;
        try {
            // 初始化
            initResult = ShadowHook.init(new ShadowHook.ConfigBuilder()
                    .setMode(isSharedMode ? ShadowHook.Mode.SHARED : ShadowHook.Mode.UNIQUE)
                    .setDebuggable(isDebugLinker)
                    .build());
            // A nonzero status from ShadowHook.init skips NativeHandler.init and is returned as
            // is.
            if (initResult != 0) {
                return initResult;
            }
            //填充一些需要的数据
            NativeHandler.init();
        } catch (Throwable e) {
            initResult = 201;
            return initResult;
        }

        return initResult;
    }

    public static void startNativeHook() {
        // The return value is ignored; initResult, checked below, carries the outcome.
        initNativeHook(true, false);
        if (!oomCrashFixEnabled) {
            LogTools.logInfo(TAG, "startHook: OOM问题无极开关关闭");
            return;
        }

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            LogTools.logInfo(TAG, "startHook: 版本不是android 6.0");
            return;
        }

        // Zero only when ShadowHook.init succeeded and NativeHandler.init did not throw.
        if (initResult != 0) {
            LogTools.logInfo(TAG, "startHook:  init error");
            return;
        }

        LogTools.logInfo(TAG, "startHook: ");
        // 开始hook native方法
        int result = NativeHandler.startHook();
        LogTools.v(TAG, " NativeHandler.startHook() Result: " + result);
        // Here success is 1, unlike the 0 that ShadowHook.init returns on success.
        if (result != 1) {
            return;
        }
        // hook mJavaPixelRef
        int hookJavaPixelRefResult = NativeHandler.nativeHookJavaPixelRef(Build.VERSION.SDK_INT);
        LogTools.v(TAG, "hookJavaPixelRef: " + hookJavaPixelRefResult);

        // hook了newNonMovableArrayObject mAddressOf deleteWeakGlobalRef
        // 这三个有一个hook失败就全部关闭
        int hookNewNonMovableArrayResult = NativeHandler.nativeHookNewNonMovableArray(Build.VERSION.SDK_INT);
        LogTools.v(TAG, "hookNewNonMovableArrayResult: " + hookNewNonMovableArrayResult);

        int kookAddressOfResult = NativeHandler.nativeHookAddressOf(Build.VERSION.SDK_INT);
        LogTools.v(TAG, "kookAddressOf: " + kookAddressOfResult);

        int hookDeleteWeakGlobalRefResult = NativeHandler.nativeHookDeleteWeakGlobalRef(Build.VERSION.SDK_INT);
        LogTools.v(TAG, "hookDeleteWeakGlobalRefResult: " + hookDeleteWeakGlobalRefResult);
        // For example, results 0, -1, 0 remove all hooks through nativeUnHook and skip both the
        // stats report and the observer registration.
        if (hookNewNonMovableArrayResult == -1 || kookAddressOfResult == -1 || hookDeleteWeakGlobalRefResult == -1) {
            NativeHandler.nativeUnHook();
            return;
        }

        //上报信息
        ReplaceStats.reportStats();
        //应用退到后台时收集替换大小信息
        AppLifecycleNotifier.getInstance().registerObserver(lifecycleObserver);
    }

    /**
     * Only the background callback does work; the create and exit overrides just call the base
     * class.
     */
    public static AppLifecycleNotifier.AppLifecycleObserver lifecycleObserver = new AppLifecycleNotifier.AppLifecycleObserver() {

        @Override
        public void onAppCreate(Activity activity) {
            super.onAppCreate(activity);
        }

        @Override
        public void onAppExit(Activity activity) {
            super.onAppExit(activity);
        }

        @Override
        public void onAppBackground(Activity activity) {
            super.onAppBackground(activity);
            // NativeHandler.onAppExit runs when the app is backgrounded, before its counters are
            // copied to storage.
            NativeHandler.onAppExit();
            ReplaceStats.collectStats();
        }
    };

    public static class ReplaceStats {
        /**
         * Kept in key-value storage under these keys until reportStats sends and clears them.
         */
        public static KvLong totalReplaceSize = new KvLong("total_replace_size", 0L);
        public static KvInteger replaceCount = new KvInteger("total_replace_count", 0);
        public static KvLong lastReplaceSize = new KvLong("last_replace_size", 0L);

        /**
         * 上报替换统计
         */
        public static void reportStats() {
            // Builds an "imp" event whose udf_kv map holds the event id, current and referring
            // page info, user id and the three counters.
            Map reportMap = new HashMap<>();
            long totalReplaceSizeValue = totalReplaceSize.read();
            long replaceCountValue = replaceCount.read();
            long lastReplaceSizeValue = lastReplaceSize.read();
            reportMap.put("eid", "hook_image_replace_size");

            Map cur_pg = new HashMap();
            Map ref_pg = new HashMap();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
            cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
            reportMap.put("cur_pg", cur_pg);
            reportMap.put("vuserid", KvConfig.userId.read());
            reportMap.put("replaceSize", totalReplaceSizeValue);
            reportMap.put("replaceCount", replaceCountValue);
            reportMap.put("lastSize", lastReplaceSizeValue);
            final Map<String, Object> report = new HashMap<>();
            report.put("udf_kv", reportMap);
            // Common params are merged at the top level after udf_kv, so a common key with that
            // same name would replace it.
            report.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("imp", report, "");
            // After logging, the counters are zeroed so the next report covers only later
            // collections.
            LogTools.v(TAG, "replaceSize: " + totalReplaceSizeValue + " replaceCount: " + replaceCountValue + " lastSize: " + lastReplaceSizeValue);

            //上报后清空
            resetStats();
        }

        public static void resetStats() {
            replaceCount.writeInteger(0);
            totalReplaceSize.writeLong(0L);
            lastReplaceSize.writeLong(0L);
        }

        /**
         * Each background snapshot replaces the stored values with the native counters' current
         * values rather than adding to them.
         */
        public static void collectStats() {
            totalReplaceSize.writeLong(NativeReportHandler.totalReplaceSize);
            replaceCount.writeInteger(NativeReportHandler.replaceCount);
            lastReplaceSize.writeLong(NativeReportHandler.lastSize);
        }
    }
}
