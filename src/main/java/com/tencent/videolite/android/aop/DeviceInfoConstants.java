/*
 * Keeps one shared slot per device value (SIM operator, IMSI, device id, network type, network
 * type map) so a value read once can be returned again without asking the system. Each DeviceInfo
 * records the last value and a flag telling whether any value was saved. Every initializer,
 * constructor and accessor first asks PatchRedirectCenter for a redirector; when one is returned,
 * the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.aop;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class DeviceInfoConstants {


    public static DeviceInfo<String> SimOperatorDeviceInfo;
    public static DeviceInfo<String> IMSIDeviceInfo;
    public static DeviceInfo<String> DeviceIdDeviceInfo;
    public static DeviceInfo<Integer> NetworkTypeDeviceInfo;
    public static DeviceInfo<HashMap<Integer, Integer>> NetworkTypeMapDeviceInfo;

    static {
        // On the redirector branch none of the five slots is created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16287, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            SimOperatorDeviceInfo = new DeviceInfo();
            IMSIDeviceInfo = new DeviceInfo();
            DeviceIdDeviceInfo = new DeviceInfo();
            NetworkTypeDeviceInfo = new DeviceInfo();
            NetworkTypeMapDeviceInfo = new DeviceInfo();
        }
    }

    public DeviceInfoConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16287, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The flag, not a null check, marks whether lastData holds a result, so a saved null or ""
     * still counts as cached. For example, after saveLastData(null), isHasSaveLastData() is true
     * and getLastData() returns null without the caller querying again.
     */
    public static class DeviceInfo<T> {
        public boolean hasSaveLastData;
        public T lastData;

        public T getLastData() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16290, (short) 3);
            if (redirector != null) {
                return (T) redirector.redirect((short) 3, this);
            }
            return lastData;
        }

        public boolean isHasSaveLastData() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16290, (short) 2);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 2, this);
            }
            return hasSaveLastData;
        }


        /**
         * Overwrites any earlier value and marks the slot filled; nothing in this class clears the
         * flag again.
         */
        public void saveLastData(T  data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16290, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, data);
                return;
            }
            this.lastData = data;
            hasSaveLastData = true;
        }

        public DeviceInfo() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16290, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

    }

}
