/*
 * Wraps a DeviceInfo record as an AbsDlnaDevice and answers the device interface from it: its TV
 * device ID is both the UDN and the equality key, and its state decides whether the device is
 * offline. Every method first asks PatchRedirectCenter for a redirector under class id 913 and a
 * per-method index; when one is returned, the call and its arguments go to it and its result is
 * returned instead of running the body. Selection history is read from the cast-time list that
 * CloudPolicyManagerProxy keeps per device ID. getDeviceRename prefers a name from
 * CloudDeviceNameUtil, and most descriptive getters return null or fixed values.
 */
package app.dlna.device;

import android.content.Context;
import android.text.TextUtils;

import com.pelvania.tvclould.param.DeviceInfo;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudPolicyManagerProxy;
import com.tencent.videolite.android.component.player.common.ui.util.CloudDeviceNameUtil;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;

import java.util.List;

import app.ui.util.NumberParser;

public class CctvDevice extends AbsDlnaDevice {
    /**
     * Assigned by the constructor; the getters that check for null fall back to defaults such as
     * 0, "" or "unknown name".
     */
    public DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 2);
        if (redirector != null) {
            return (DeviceInfo) redirector.redirect((short) 2, this);
        }
        return deviceInfo;
    }

    public CctvDevice(DeviceInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, info);
            return;
        }
        // When a redirector takes the constructor call, this assignment is skipped and the field
        // stays null unless the redirector sets it.
        deviceInfo = info;
    }

    @Override
    public int deviceType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this);
        }
        // The type code 10002 is reported only while info is attached, and 0 otherwise.
        if (deviceInfo != null) {
            return 10002;
        }
        return 0;
    }

    @Override
    public boolean equal(AbsDlnaDevice absDlnaDevice) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, absDlnaDevice);
        }
        // Checks run cheapest first: null, wrong type, same instance, then same DeviceInfo
        // reference, which also makes two devices that both hold null equal.
        if (absDlnaDevice == null) {
            return false;
        }
        if (!(absDlnaDevice instanceof CctvDevice)) {
            return false;
        }
        if (absDlnaDevice == this) {
            return true;
        }
        final DeviceInfo other = ((CctvDevice) absDlnaDevice).deviceInfo;
        if (other == deviceInfo) {
            return true;
        }
        // Otherwise both infos must exist and share a non-empty ID: IDs "a" and "a" match, but two
        // empty IDs do not.
        return other != null && deviceInfo != null && !TextUtils.isEmpty(other.getTVDeviceID()) &&
                TextUtils.equals(((CctvDevice) absDlnaDevice).deviceInfo.getTVDeviceID(), deviceInfo.getTVDeviceID());
    }

    @Override
    public Object getDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 24);
        if (redirector != null) {
            return redirector.redirect((short) 24, this);
        }
        // Goes through getDeviceInfo rather than the field, so a redirector for index 2 also
        // changes this result.
        return getDeviceInfo();
    }

    @Override
    public String getDeviceName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Without info, a fixed placeholder name is shown instead of null.
        return deviceInfo == null ? "unknown name" : deviceInfo.getTVDeviceName();
    }

    @Override
    public String getDeviceUdn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        // An empty string stands for "no UDN" when there is no info.
        return deviceInfo == null ? "" : deviceInfo.getTVDeviceID();
    }

    @Override
    public String getModelName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return null;
    }

    @Override
    public String getModeDescription() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return null;
    }

    @Override
    public String getModelNumber() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return null;
    }

    @Override
    public String getManufacture() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return null;
    }

    @Override
    public boolean isCCTVDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return true;
    }

    @Override
    public boolean isOffLine() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        // A state of 0 counts as offline; any other value counts as online.
        return deviceInfo.getTVDeviceState() == 0;
    }

    @Override
    public String getLocationUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return null;
    }

    @Override
    public int getSupportMediaType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        return 0;
    }

    @Override
    public long getSelectedTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 15);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 15, this);
        }
        return 0;
    }

    @Override
    public boolean isCloudDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        return true;
    }

    @Override
    public String getSSID() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, this);
        }
        return null;
    }

    @Override
    public String getFriendlyName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        return null;
    }

    @Override
    public String getCastService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, this);
        }
        return null;
    }

    @Override
    public long getLastSelectTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 21);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 21, this);
        }
        // Without info there is no device ID to look history up by, so the result is 0.
        if (deviceInfo == null) {
            return 0;
        }
        List<String> castTime = CloudPolicyManagerProxy.getDeviceCastTimeList(deviceInfo.getTVDeviceID());
        // A null or empty history also yields 0.
        if (castTime == null || castTime.size() <= 0) {
            return 0;
        }
        // The value is the last list entry, parsed by NumberParser.parseLongOrZero.
        return NumberParser.parseLongOrZero(castTime.get(castTime.size() - 1));
    }

    @Override
    public int getRecentlySelectCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 20);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 20, this);
        }
        if (deviceInfo == null) {
            return 0;
        }
        List<String> castTime = CloudPolicyManagerProxy.getDeviceCastTimeList(deviceInfo.getTVDeviceID());
        long now = System.currentTimeMillis();
        // 60 * 60 * 1000 * 24 * 7 = 604,800,000 ms, one week; this is below the int limit, so the
        // int product does not overflow before widening.
        long gapTime = 60 * 60 * 1000 * 24 * 7;
        // Entries at or after this instant are counted: with now = 1,000,000,000 the cut-off is
        // 395,200,000, so "400000000" counts and "300000000" does not.
        long rangeTime = now - gapTime;
        int count = 0;
        if (castTime == null || castTime.size() == 0) {
            return 0;
        }
        for (String time : castTime) {
            if (NumberParser.parseLongOrZero(time) >= rangeTime) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getDeviceRename(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, this, context);
        }
        if (deviceInfo != null) {
            // A non-empty rename saved for this ID wins; otherwise the device's own name is used,
            // and "" is returned when there is no info.
            String rename = CloudDeviceNameUtil.getDeviceRename(deviceInfo.getTVDeviceID());
            if (TextUtils.isEmpty(rename)) {
                return deviceInfo.getTVDeviceName();
            } else {
                return rename;
            }
        }
        return "";
    }

    @Override
    public boolean isSkyWorthDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(913, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this);
        }
        return false;
    }
}
