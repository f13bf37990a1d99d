/*
 * Maps a device vendor type string, ignoring case, to its IdProvider; a null or unknown type gives
 * null.
 */
package app.device.ids;

import java.util.Locale;

public class ProviderFactory {

    public static IdProvider create(String oaidType) {
        if (oaidType == null) {
            return null;
        }
        // Locale.ROOT keeps upper-casing independent of the device language, so "vivo" still
        // becomes VIVO under a Turkish locale, where i would otherwise map to a dotted capital.
        switch (oaidType.toUpperCase(Locale.ROOT)) {
            case "OPPO":
            case "ONEPLUS":
            case "REALME":
                return new HeyTapIdProvider();
            case "VIVO":
                return new VivoIdProvider();
            case "SAMSUNG":
                return new SamsungIdProvider();
            default:
                return null;
        }
    }
}
