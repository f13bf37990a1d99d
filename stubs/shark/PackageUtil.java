// Stand-in for the carrier network SDK's package info helper: reads installed packages through the PackageManager
// (flag 8: version code and name, flag 16: MD5 digest of the signing certificate).
package shark;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public final class PackageUtil {
    public static final int FLAG_VERSION = 8;
    public static final int FLAG_SIGNATURE = 16;

    private PackageUtil() {
    }

    /** The package's details, or null when it is not installed. */
    public static PackageDetails getPackageInfo(Context context, String packageName, int flags) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName,
                    (flags & FLAG_SIGNATURE) != 0 ? PackageManager.GET_SIGNATURES : 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        PackageDetails details = new PackageDetails();
        if ((flags & FLAG_VERSION) != 0) {
            details.properties.put("versionCode", info.versionCode);
            details.properties.put("versionName", info.versionName);
        }
        Signature[] signatures = info.signatures;
        if ((flags & FLAG_SIGNATURE) != 0 && signatures != null && signatures.length > 0) {
            try {
                details.properties.put("signatureCermMD5",
                        MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray()));
            } catch (Exception ignored) {
            }
        }
        return details;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
