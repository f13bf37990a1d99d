/*
 * Static helpers that ask PackageUtil about another installed package, using the context from
 * ContextHolder. A null package name returns a fixed fallback. The version and signature queries
 * also return that fallback on any throwable instead of propagating it. A session name and counter
 * are fixed once per class load.
 */
package shark;

public final class WebSessionUtil {
    /**
     * Built once when the class loads from "WVSession_" and the load time in milliseconds;
     * sessionSeq starts at 0 and nothing here changes it.
     */
    public static final String sessionName;
    public static int sessionSeq;

    /**
     * Has an empty body. Calling it only forces class loading, which fixes sessionName's
     * timestamp.
     */
    public static void initialize() {
    }

    public static int getVersionCode(final String packageName) {
        if (packageName == null) {
            return 0;
        }
        try {
            final Object value = PackageUtil.getPackageInfo(ContextHolder.getContext(), packageName, 8).properties.get("versionCode");
            if (value != null) {
                // Unboxes the property. A missing key gives 0, and a value that isn't an Integer
                // throws, which the catch also turns into 0.
                return (int) value;
            }
        } catch (Throwable t) {
        }
        return 0;
    }

    public static boolean isPackageInstalled(final String packageName) {
        if (packageName == null) {
            return false;
        }
        // Unlike the other queries, exceptions from PackageUtil are not caught here.
        return PackageUtil.isInstalled(ContextHolder.getContext(), packageName);
    }

    public static boolean isSignatureMatch(final String packageName, final String signatureMd5) {
        if (packageName != null && signatureMd5 != null) {
            try {
                final PackageDetails details = PackageUtil.getPackageInfo(ContextHolder.getContext(), packageName, 16);
                if (details != null) {
                    // The comparison ignores letter case, so a digest that differs only in case
                    // still matches.
                    return signatureMd5.equalsIgnoreCase(PackageDetails.formatDigest(details.properties.get("signatureCermMD5")));
                }
            } catch (Throwable t) {
            }
        }
        return false;
    }

    public static String getVersionName(final String packageName) {
        if (packageName == null) {
            // "0.0.0" is also returned when the lookup throws.
            return "0.0.0";
        }
        try {
            return PackageUtil.getPackageInfo(ContextHolder.getContext(), packageName, 8).getVersionName();
        } catch (Throwable t) {
            return "0.0.0";
        }
    }

    static {
        sessionSeq = 0;
        sessionName = "WVSession_" + System.currentTimeMillis();
    }
}
