package app.device.ids;

import android.content.Context;

/**
 * DeviceIdManager calls these in order: isAvailable first, then isSupported, then getOaid.
 */
public interface IdProvider {

    boolean isSupported(Context context);

    boolean isAvailable(Context context);

    String getOaid(Context context);

}
