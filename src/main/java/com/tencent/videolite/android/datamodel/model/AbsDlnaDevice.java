/*
 * Abstract contract for a device that wraps an underlying object of type T, which getDevice
 * returns. Subclasses supply identity data (names, UDN, location, model and maker strings),
 * selection history (times and counts) and capability flags. This class itself holds only int
 * constants and a constructor that defers to a redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.model;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class AbsDlnaDevice<T> {
    /**
     * Two groups of int codes: device kinds (0, 10001, 10002) and media kinds (0, 1, 2); each
     * group uses 0 for its unknown case.
     */
    public static final int CLOUD_TV_DEVICE = 10002;
    public static final int DLNA_DEVICE = 10001;
    public static final int MEDIA_TYPE_HLS = 1;
    public static final int MEDIA_TYPE_MP4 = 2;
    public static final int MEDIA_TYPE_UNKOW = 0;
    public static final int UNKNOWN_DEVICE = 0;

    public AbsDlnaDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11374, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract int deviceType();

    /**
     * Separate from Object.equals: it takes an AbsDlnaDevice, so it neither overrides equals nor
     * changes how instances behave in hash-based collections.
     */
    public abstract boolean equal(AbsDlnaDevice absDlnaDevice);

    public abstract String getCastService();

    public abstract T getDevice();

    public abstract String getDeviceName();

    public abstract String getDeviceRename(Context context);

    public abstract String getDeviceUdn();

    public abstract String getFriendlyName();

    public abstract long getLastSelectTime();

    public abstract String getLocationUrl();

    public abstract String getManufacture();

    public abstract String getModeDescription();

    public abstract String getModelName();

    public abstract String getModelNumber();

    public abstract int getRecentlySelectCount();

    public abstract String getSSID();

    public abstract long getSelectedTime();

    public abstract int getSupportMediaType();

    public abstract boolean isCCTVDevice();

    public abstract boolean isCloudDevice();

    public abstract boolean isOffLine();

    public abstract boolean isSkyWorthDevice();
}
