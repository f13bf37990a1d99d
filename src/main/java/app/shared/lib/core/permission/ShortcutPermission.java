/*
 * Picks one of three checks by device: a reflective app-op query on devices of one manufacturer,
 * the pinned-shortcut support flag on API 26 and up, and otherwise no check at all.
 */
package app.shared.lib.core.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Whether the launcher lets this app put shortcuts on the desktop: 0 granted, 1 the system asks,
 * -1 denied or not supported, 2 unknown (the shortcut can only be tried).
 */
public class ShortcutPermission {
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_ASK = 1;
    public static final int PERMISSION_DENIED = -1;
    public static final int PERMISSION_UNKNOWN = 2;

    // The app-op that MIUI uses for "create desktop shortcut".
    private static final int OP_INSTALL_SHORTCUT = 10017;

    public static int check(Context context) {
        // Checked first, so on these devices the app-op result wins even on API 26 and up;
        // equalsIgnoreCase accepts any letter case.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return checkMiuiOp(context);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // This only tells whether the launcher supports pin requests, so a supporting launcher
            // reads as granted and a missing ShortcutManager reads as denied.
            return shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()
                    ? PERMISSION_GRANTED : PERMISSION_DENIED;
        }
        return PERMISSION_UNKNOWN;
    }

    private static int checkMiuiOp(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The int-op checkOpNoThrow is called by reflection; any failure in the lookup, the
            // invoke or the Integer unboxing lands in the catch as PERMISSION_UNKNOWN.
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(appOps, OP_INSTALL_SHORTCUT, context.getApplicationInfo().uid,
                    context.getPackageName());
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return PERMISSION_GRANTED;
            }
            // Every mode other than allowed and ignored, such as MODE_DEFAULT or MODE_ERRORED,
            // counts as ask.
            return mode == AppOpsManager.MODE_IGNORED ? PERMISSION_DENIED : PERMISSION_ASK;
        } catch (Exception e) {
            return PERMISSION_UNKNOWN;
        }
    }
}
