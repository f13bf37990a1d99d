/*
 * Adapts a DLNA DeviceInfo to the AbsDlnaDevice interface. The wrapped deviceInfo is the only
 * state, and nearly every getter null-checks it and returns a fixed fallback, so an adapter around
 * null still answers queries. The fallbacks differ per method: null, "", "unknown name", 0 or
 * false. Identity in equal is the device UDN, which getDeviceRename, getDeviceUdn and isCCTVDevice
 * also read. The media type falls back to DlnaPolicyManager when the device reports none, and each
 * method has its own redirector index under class id 769.
 */
package app.cast.dlna;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.dlna.DlnaPolicyManager;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

public class DlnaDeviceAdapter extends AbsDlnaDevice {
    /**
     * Public and mutable; reassigning it changes every later answer, including equal and
     * deviceType.
     */
    public DeviceInfo deviceInfo;

    public DlnaDeviceAdapter(DeviceInfo deviceInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, deviceInfo);
            return;
        }
        // When the constructor is redirected this assignment is skipped, and deviceInfo stays null
        // unless the redirector sets it.
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 2);
        return iPatchRedirector != null ? (DeviceInfo) iPatchRedirector.redirect((short) 2, this) : this.deviceInfo;
    }

    @Override
    public int deviceType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 13);
        // Returns 10001 for an adapter that wraps a device and 0 when deviceInfo is null; a
        // redirector must return a non-null Integer or unboxing throws.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 13, this)).intValue() : this.deviceInfo != null ? 10001 : 0;
    }

    @Override
    public boolean equal(AbsDlnaDevice absDlnaDevice) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, this, absDlnaDevice)).booleanValue();
        }
        if (absDlnaDevice == null) {
            return false;
        }
        // Only another DlnaDeviceAdapter can match, so no other AbsDlnaDevice subclass ever
        // compares equal through this method.
        if (!(absDlnaDevice instanceof DlnaDeviceAdapter)) {
            return false;
        }
        if (absDlnaDevice == this) {
            return true;
        }
        DeviceInfo deviceInfo = ((DlnaDeviceAdapter) absDlnaDevice).deviceInfo;
        DeviceInfo deviceInfo2 = this.deviceInfo;
        // Also true when both adapters wrap null, since null == null.
        if (deviceInfo == deviceInfo2) {
            return true;
        }
        // Otherwise the UDNs decide. Two adapters around distinct DeviceInfo objects that both
        // report UDN "uuid:a" are equal. A null DeviceInfo on either side gives false, and so does
        // a null UDN on either side, because "uuid:a".equals(null) is false.
        return (deviceInfo == null || deviceInfo2 == null || deviceInfo.getUdn() == null || !((DlnaDeviceAdapter) absDlnaDevice).deviceInfo.getUdn().equals(this.deviceInfo.getUdn())) ? false : true;
    }

    @Override
    public String getCastService() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 22);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 22, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            // Returns null rather than "" when no device is wrapped.
            return deviceInfo.getCastService();
        }
        return null;
    }

    @Override
    public Object getDevice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 24);
        // Goes through getDeviceInfo, so a redirector on index 2 also shapes this result unless
        // index 24 is redirected.
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 24, this) : getDeviceInfo();
    }

    @Override
    public String getDeviceName() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        // "unknown name" for a missing device; getFriendlyName reads the same friendly name but
        // returns null in that case.
        return deviceInfo == null ? "unknown name" : deviceInfo.getDeviceFriendlyName();
    }

    @Override
    public String getDeviceRename(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 19);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 19, this, context);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            // Looks up a user-assigned name keyed by the device UDN through the static
            // DeviceInfo.getRenameDeviceName.
            String renameDeviceName = DeviceInfo.getRenameDeviceName(deviceInfo.getUdn());
            // TextUtils.isEmpty treats null and "" alike, so both fall back to getDeviceName and
            // therefore to the friendly name.
            if (TextUtils.isEmpty(renameDeviceName)) {
                return getDeviceName();
            }
            return renameDeviceName;
        }
        // With no device the rename is "", whereas getDeviceName would give "unknown name".
        return "";
    }

    @Override
    public String getDeviceUdn() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        // "" when no device is wrapped, but a wrapped device with a null UDN returns null.
        return deviceInfo == null ? "" : deviceInfo.getUdn();
    }

    @Override
    public String getFriendlyName() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 16);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 16, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            return deviceInfo.getDeviceFriendlyName();
        }
        return null;
    }

    @Override
    public long getLastSelectTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 21);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 21, this)).longValue();
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            // Returns 0 when no device is wrapped; getSelectedTime below follows the same rule.
            return deviceInfo.getLastSelectTime();
        }
        return 0L;
    }

    @Override
    public String getLocationUrl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 12);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 12, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        // "" when no device is wrapped.
        return deviceInfo != null ? deviceInfo.getLocationUrl() : "";
    }

    @Override
    public String getManufacture() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 9);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 9, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        // getDevice() may be null even when deviceInfo is set; this getter and the three model
        // getters below return "" in either case.
        return (deviceInfo == null || deviceInfo.getDevice() == null) ? "" : this.deviceInfo.getDevice().getManufacturer();
    }

    @Override
    public String getModeDescription() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 7);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 7, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        return (deviceInfo == null || deviceInfo.getDevice() == null) ? "" : this.deviceInfo.getDevice().getModelDescription();
    }

    @Override
    public String getModelName() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 6);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 6, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        return (deviceInfo == null || deviceInfo.getDevice() == null) ? "" : this.deviceInfo.getDevice().getModelName();
    }

    @Override
    public String getModelNumber() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 8);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 8, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        return (deviceInfo == null || deviceInfo.getDevice() == null) ? "" : this.deviceInfo.getDevice().getModelNumber();
    }

    @Override
    public int getRecentlySelectCount() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 20);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 20, this)).intValue();
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            // Returns 0 when no device is wrapped.
            return deviceInfo.getSelectTimeRecently();
        }
        return 0;
    }

    @Override
    public String getSSID() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 17);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 17, this);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            // Returns null, not "", when no device is wrapped.
            return deviceInfo.getSSID();
        }
        return null;
    }

    @Override
    public long getSelectedTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 15);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 15, this)).longValue();
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            return deviceInfo.getSelectedTime();
        }
        return 0L;
    }

    @Override
    public int getSupportMediaType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 14);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 14, this)).intValue();
        }
        // Requires a non-null deviceInfo. A media type of 0 is treated as unknown and the policy
        // manager is asked instead, while any non-zero value is returned as is: 0 leads to the
        // DlnaPolicyManager answer, and 2 returns 2.
        int mediaType = this.deviceInfo.getMediaType();
        return mediaType == 0 ? DlnaPolicyManager.getInstance().getDeviceSupportMediaType(this.deviceInfo) : mediaType;
    }

    @Override
    public boolean isCCTVDevice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 10);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 10, this)).booleanValue();
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        // Case-sensitive substring test on the UDN: "uuid-cctv-01" matches, "uuid-CCTV-01" does
        // not, and a null device or null UDN gives false.
        return (deviceInfo == null || deviceInfo.getUdn() == null || !this.deviceInfo.getUdn().contains("cctv")) ? false : true;
    }

    @Override
    public boolean isCloudDevice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 18);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 18, this)).booleanValue();
        }
        // Always false unless a redirector answers.
        return false;
    }

    @Override
    public boolean isOffLine() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 11);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 11, this)).booleanValue();
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        // A missing device counts as online, so this returns false.
        return deviceInfo != null && deviceInfo.isOffLine();
    }

    @Override
    public boolean isSkyWorthDevice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(769, (short) 23);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 23, this)).booleanValue();
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            // Returns false when no device is wrapped.
            return deviceInfo.isSkyWorthDevice();
        }
        return false;
    }
}
