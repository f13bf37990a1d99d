/*
 * Answers which process and thread the calling code runs in, as static helpers. Every method first
 * asks PatchRedirectCenter for a redirector keyed by the same class number and its own method
 * number, and when one exists returns the redirector's result instead of running the body below.
 * Without a redirector, the process checks all go through getProcessName, which asks
 * ActivityManager and falls back to reading /proc, and then compare the name or match its suffix.
 * Nothing is cached, so each check repeats the lookup, while the thread checks read
 * Thread.currentThread() directly.
 */
package app.ui.util;

import android.app.ActivityManager;
import android.os.Process;
import android.text.TextUtils;

import app.config.flags.AppContextHolder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

public class ProcessUtils {

    /**
     * Construction only proceeds through a redirector; without one it throws
     * UnsupportedOperationException, so callers use the static methods.
     */
    public ProcessUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 1);
        if (redirector == null) {
            throw new UnsupportedOperationException("u can't f*ck me..");
        }
        redirector.redirect((short) 1, this);
    }

    /**
     * 获取进程pid
     *
     * @return 当前应用的pid
     */
    public static int getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2)).intValue();
        }
        return Process.myPid();
    }

    /**
     * 获取当前进程名
     *
     * @return processName 进程名
     */
    public static String getProcessName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5);
        }
        // The ActivityManager lookup returns an empty string rather than null when no entry
        // matches, and that empty string is what triggers the /proc fallback.
        String lastProcessName = getProcessNameFromActivityManager();
        if (lastProcessName.length() == 0) {
            // 回退：从 /proc/<pid>/cmdline 读取进程名
            BufferedReader reader = null;
            try {
                // cmdline starts with the process name followed by NUL-separated arguments; trim()
                // drops leading and trailing characters at or below U+0020, which includes NUL
                // padding.
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(new File("/proc/" + Process.myPid() + "/cmdline")), "UTF-8"));
                String procName = reader.readLine();
                if (!TextUtils.isEmpty(procName)) {
                    lastProcessName = procName.trim();
                }
            } catch (Throwable th) {
                // A read failure is printed and swallowed, leaving the empty name from the first
                // lookup as the result.
                th.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }
            }
        }

        return lastProcessName;
    }

    public static String getProcessNameFromActivityManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        int pid = Process.myPid();
        // The "activity" system service is the ActivityManager; its process list may be null,
        // which falls through to the empty result.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) AppContextHolder.getAppContext().getSystemService("activity")).getRunningAppProcesses();
        if (processInfoList != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = processInfoList.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = it.next();
                // Matches on pid, and a null processName becomes an empty string so callers never
                // receive null from this path.
                if (processInfo.pid == pid) {
                    return processInfo.processName != null ? processInfo.processName : "";
                }
            }
        }
        return "";
    }

    /**
     * 判断是否是主进程
     */
    public static boolean isMainProcess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7)).booleanValue();
        }
        // An app's default process is named after the package, while extra processes carry the
        // package name plus a ":suffix", so only an exact match counts; an empty name from a
        // failed lookup gives false.
        return getProcessName().equals(AppContextHolder.getAppContext().getPackageName());
    }

    public static boolean isCurrentProcess(String processName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, (Object) processName)).booleanValue();
        }
        // Case-sensitive exact comparison; a null argument gives false because equals is called on
        // the looked-up name.
        return getProcessName().equals(processName);
    }

    /**
     * 判断是否是会员常驻进程
     */
    public static boolean isVipServiceProcess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4)).booleanValue();
        }
        // Suffix match, so "pkg:xg_vip_service" matches whatever the package prefix is.
        if (getProcessName().endsWith(":xg_vip_service")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是常驻进程
     */
    public static boolean isServicesProcess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3)).booleanValue();
        }
        if (getProcessName().endsWith(":services")) {
            return true;
        }
        return false;
    }

    public static long getThreadId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 9);
        if (redirector != null) {
            return ((Long) redirector.redirect((short) 9)).longValue();
        }
        return Thread.currentThread().getId();
    }

    public static String getThreadName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10);
        }
        return Thread.currentThread().getName();
    }

    public static boolean isMainThread() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 11);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 11)).booleanValue();
        }
        // Treats the thread whose id is 1 as the main thread, reading the id through getThreadId
        // so a redirect of that method also changes this answer.
        return getThreadId() == 1;
    }

    public static boolean isCurrentThread(String threadName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11683, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, (Object) threadName)).booleanValue();
        }
        // Compares by name only, so any thread carrying the same name counts as a match.
        return getThreadName().equals(threadName);
    }
}
