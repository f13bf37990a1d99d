// Stand-in for the player SDK's obfuscated utility class tools.utils.ae (not served): a(context) gives the host app's
// version name from the package manager, or null when there is none.
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ae {
    public static String a(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
