/*
 * Decides whether the app currently holds a runtime permission. Each method first asks
 * PatchRedirectCenter for a redirector in group 8404 under its own index and, when one is
 * registered, returns that result instead. hasPermission calls supportsRuntimePermission, then
 * checks the current process against the shared application context.
 */
package app.album.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.AppContextHolder;

public abstract class BasePermissionChecker {

    public BasePermissionChecker() {
        // Hotfix hook: a registered patch replaces the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8404, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean supportsRuntimePermission() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8404, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3);
        }
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean hasPermission(String permission) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8404, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, permission);
        }
        // Below API 23 permissions are granted at install time, so every permission reports true
        // without a lookup.
        if (!supportsRuntimePermission()) {
            return true;
        }
        try {
            // Uses this process's pid and uid, and any exception during the lookup yields false
            // instead of propagating.
            return AppContextHolder.getContext().checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

}
