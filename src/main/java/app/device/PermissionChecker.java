/*
 * Tells whether the current process holds every permission in the given list.
 */
package app.device;

import android.content.Context;

public class PermissionChecker {
    /**
     * A null or empty array gives true. Any exception, including one from a null context, gives
     * false.
     */
    public static boolean checkPermissions(Context context, String[] strArr) {
        if (strArr == null) {
            return true;
        }
        try {
            for (String str : strArr) {
                // -1 is PackageManager.PERMISSION_DENIED. The check stops at the first permission
                // that is denied.
                if (context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid()) == -1) {
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
