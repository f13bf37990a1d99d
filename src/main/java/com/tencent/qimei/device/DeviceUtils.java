/*
 * Static helpers built on the application context from ContextHolder: a qm directory under the app
 * files dir, package and process names, main-process and foreground checks, and a process-wide
 * qimei value. The directory path and the process name are kept in static fields after the first
 * successful lookup, so later calls skip the file system and reflection work.
 */
package com.tencent.qimei.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qimei.callback.Callback2;
import com.tencent.qimei.core.ContextHolder;
import com.tencent.qimei.error.ErrorReporter;
import com.tencent.qimei.request.RequestHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 设备信息操作的工具类. 提供了各种获取设备信息的静态方法
 */
public class DeviceUtils {

    public static String currentProcessName;
    public static String cachedVersion;
    public static String qmDir;
    /**
     * Volatile so that readers outside the synchronized setter see the stored value.
     */
    public static volatile String qimei;

    /**
     * 获取QM文件夹的目录
     */
    public static synchronized String getQmDir() {
        // An empty cached path, from a missing context or a failed mkdirs, counts as unset, so the
        // next call tries again.
        if (TextUtils.isEmpty(qmDir)) {
            String path = "";
            Context context = ContextHolder.getInstance().getContext();
            if (context != null) {
                File qm = new File(context.getFilesDir(), "qm");
                boolean init = false;
                // An existing qm entry is accepted without checking that it is a directory.
                if (!qm.exists()) {
                    init = qm.mkdirs();
                } else {
                    init = true;
                }
                if (init) {
                    path = qm.getAbsolutePath();
                }
            }
            qmDir = path;
        }
        return qmDir;
    }

    /**
     * 返回QM文件夹的目录下的文件路径
     */
    public static String getQmFilePath(String fileName) {
        return new File(getQmDir(), fileName).getAbsolutePath();
    }

    /**
     * 获取应用的包名
     */
    public static String getPackageName() {
        Context context = ContextHolder.getInstance().getContext();
        String packageName = "";
        if (context != null) {
            packageName = context.getPackageName();
        }

        return TextUtils.isEmpty(packageName) ? "" : packageName;
    }

    /**
     * 判断目前是不是处在主进程
     */
    public static boolean isMainProcess() {
        Context context = ContextHolder.getInstance().getContext();
        if (context != null) {
            String processName = getCurrentProcessName();
            // An unknown process name is treated as the main process; otherwise the name must
            // equal the package name exactly.
            return TextUtils.isEmpty(processName) || processName.equals(context.getPackageName());
        }
        return false;
    }

    /**
     * 判断api进程是否在前台
     */
    public static boolean isAppInForeground(Context context) {
        String packageName = context.getPackageName();
        if (packageName != null && packageName.trim().length() > 0) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessList = manager.getRunningAppProcesses();
            if (runningAppProcessList == null || runningAppProcessList.size() == 0) {
                return false;
            }

            // Returns true only when a process marked IMPORTANCE_FOREGROUND lists this package in
            // its pkgList; an empty or missing process list returns false.
            for (ActivityManager.RunningAppProcessInfo appInfo : runningAppProcessList) {
                if (appInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String processName : appInfo.pkgList) {
                        if (packageName.equals(processName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取当前进程的进程名
     */
    public static String getCurrentProcessName() {
        // Reads the name through reflection on the static method of ActivityThread, using
        // currentPackageName below API 18. Only a successful lookup is cached; a failure returns
        // an empty string and the next call tries again.
        if (currentProcessName != null) return currentProcessName;

        try {
            Class<?> activityThreadCls = Class.forName("android.app.ActivityThread");
            Method method;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                method = activityThreadCls.getDeclaredMethod("currentProcessName");
            } else {
                method = activityThreadCls.getDeclaredMethod("currentPackageName");
            }
            currentProcessName = (String) method.invoke(null);
            return currentProcessName;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return "";
    }

    /**
     * 仅在主进程中执行回调
     */
    public static void callbackIfMainProcess(String cmd, Callback2 callback) {
        // The callback must be a RequestHandler.ResultCallback because it is cast before use. It
        // runs only in the main process and is skipped silently elsewhere.
        if (isMainProcess()) {
            ((RequestHandler.ResultCallback) callback).onResult();
        }
    }

    /**
     * Write-once: an empty argument is ignored, the first non-empty value stays for the life of
     * the process, and one fixed value is rejected so it is never stored.
     */
    public static synchronized void setQimei(String qimei) {
        if (TextUtils.isEmpty(qimei) || !TextUtils.isEmpty(DeviceUtils.qimei)) {
            return;
        }
        if ("0IOS0HZ21B510CEZ".equals(qimei)) {
            return;
        }
        DeviceUtils.qimei = qimei;
    }
}
