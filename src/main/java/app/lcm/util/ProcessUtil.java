/*
 * Finds the name of the running process by trying three sources in order. These are
 * Application.getProcessName on API 28 and above, the hidden ActivityThread.currentProcessName via
 * reflection, and finally /proc/<pid>/cmdline. A null or empty result from one source moves on to
 * the next. isMainProcess uses the result to tell whether the code runs in the process named after
 * the package.
 */
package app.lcm.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;

public class ProcessUtil {

    public ProcessUtil() {
    }

    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        // Secondary Android processes carry names such as "pkg:remote", so they give false, and so
        // does a null name.
        return context.getPackageName().equals(processName);
    }

    public static String getCurrentProcessName(Context context) {
        String processName;

        processName = getProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameReflective();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        return getProcessNameByPid(context);
    }

    /**
     * return process name.
     *
     * @return process name or null
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        } else {
            return null;
        }
    }

    /**
     * get process name by reflect function ActivityThread.currentProcessName.
     *
     * @return process name or null if error
     */
    public static String getProcessNameReflective() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi") Class<?> ActivityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = ActivityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            // The method is static, so the receiver is null. Any non-String result leaves
            // processName null.
            Object o = method.invoke(null);
            if (o instanceof String) {
                processName = (String) o;
            }
        } catch (Throwable t) {
            // ignore while error occur
            t.printStackTrace();
        }
        return processName;
    }

    /**
     * get process name by pid.
     *
     * @return process name for given pid. maybe null if error occured.
     */
    public static String getProcessNameByPid(Context context) {
        if (context == null) {
            return null;
        }
        // The context is only checked for null. The pid is always that of the current process.
        return readProcessCmdline(android.os.Process.myPid());
    }

    public static String readProcessCmdline(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));) {
            // cmdline separates arguments with NUL bytes, which become spaces, so "app\0--x\0"
            // gives "app --x". An empty file makes readLine return null, and the resulting
            // NullPointerException is caught, which gives null.
            String processName = reader.readLine().replace('\0', ' ').trim();
            return processName;
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return null;
    }
}
