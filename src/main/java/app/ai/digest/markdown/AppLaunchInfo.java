/*
 * Reads the running app's install and update timestamps from the package manager and keeps a
 * persisted first-start flag. Both timestamp methods return 0 when the package lookup throws, so
 * callers cannot tell a failure from a real zero.
 */
package app.ai.digest.markdown;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.obmetec.typed.KvBoolean;

public class AppLaunchInfo {

    public static KvBoolean FIRST_START_FLAG;

    static {
        // Defaults to true, so the first read against an empty store reports a first start.
        FIRST_START_FLAG = new KvBoolean("kv_first_start", true);
    }

    /**
     * 获取应用第一次安装时间
     *
     * @param context Context
     * @return 长整型时间戳
     */
    public static long getFirstInstallTime(Context context) {
        long time = 0;
        String pkgName = context.getPackageName();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            // firstInstallTime and lastUpdateTime are milliseconds since the Unix epoch.
            time = packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取应用修改时间
     *
     * @param context Context
     * @return 长整型时间戳
     */
    public static long getLastUpdateTime(Context context) {
        long time = 0;
        String pkgName = context.getPackageName();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            time = packageInfo.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static boolean consumeFirstStartFlag() {
        // After reading true it writes false, so later calls return false unless the stored value
        // is reset.
        boolean firstStart = FIRST_START_FLAG.getValue();
        if (firstStart) {
            FIRST_START_FLAG.writeBoolean(false);
        }
        return firstStart;
    }
}
