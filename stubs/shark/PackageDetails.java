// Stand-in for the carrier network SDK's record of an installed package's details (version, signature digest).
package shark;

import java.util.HashMap;
import java.util.Map;

public final class PackageDetails {
    public final Map<String, Object> properties = new HashMap<>();

    public String getVersionName() {
        return (String) properties.get("versionName");
    }

    /** A digest as upper-case hex text; a text digest as it is; null for none. */
    public static String formatDigest(Object digest) {
        if (digest instanceof byte[]) {
            StringBuilder sb = new StringBuilder();
            for (byte b : (byte[]) digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        }
        return digest == null ? null : digest.toString();
    }
}
