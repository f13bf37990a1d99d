/*
 * Serves device network identifiers from caches so that later calls reuse the first result: the
 * Wi-Fi MAC string, a network interface's hardware address bytes and the telephony network type.
 * The two MAC paths share lockMacAddress. getHardwareAddress reads the address through
 * getMacByAPI, caches the colon-separated string, and turns it back into six bytes with
 * convertMacStringToHex. Both MAC paths fall back to DEFAULT_MAC_ADDRESS when the read fails or
 * yields nothing, and network types are kept in DeviceInfoConstants holders. Every method and the
 * static initializer first ask PatchRedirectCenter for a redirector; when one is returned it
 * receives the call and the normal body is skipped.
 */
package com.tencent.videolite.android.aop;

import android.annotation.SuppressLint;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;

import java.net.NetworkInterface;
import java.util.HashMap;

import app.obmetec.typed.KvString;

/**
 * 用于处理部分隐私问题
 */

public class NetWorkInfoHook {

    public static final String TAG = "NetWorkInfoHook";

    /**
     * Single monitor for both MAC caches, so one thread's check-then-write on either cache cannot
     * interleave with another's.
     */
    public static final Object lockMacAddress;

    /**
     * Cached result of getMacAddress; it starts as "", which getMacAddress treats as not yet read.
     */
    public static final KvString lastMacAddress;

    /**
     * Cached string behind getHardwareAddress; it starts as null, the only value that triggers a
     * fresh read, so a cached "" is kept.
     */
    public static final KvString lastMacAddress1;

    public static final String DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00";

    /**
     * Size of the array convertMacStringToHex returns, and the number of two-digit hex pairs it
     * parses.
     */
    public static final int REAL_MAC_BYTE_LEN = 6;

    public static final int RADIX_HEX = 16;

    static {
        // When a patch redirector exists, it runs the initialization instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // 补丁接管初始化时这些字段保持未赋值
            lockMacAddress = null;
            lastMacAddress = null;
            lastMacAddress1 = null;
        } else {
            lockMacAddress = new Object();
            lastMacAddress = new KvString("lastMacAddress", "");
            lastMacAddress1 = new KvString("lastMacAddress1", null);
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(WifiInfo wifiInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, wifiInfo);
        }
        synchronized (lockMacAddress) {
            // The platform is read only while the cache is empty; after the first write the cached
            // string is returned and later wifiInfo arguments are ignored.
            if (TextUtils.isEmpty((String) lastMacAddress.getValue())) {
                try {
                    String macAddress = wifiInfo.getMacAddress();
                    // A null or empty platform value is replaced so the cache becomes non-empty
                    // and is not read again.
                    if (TextUtils.isEmpty(macAddress)) {
                        macAddress = DEFAULT_MAC_ADDRESS;
                    }
                    lastMacAddress.writeString(macAddress);
                    return macAddress;
                } catch (Exception e) {
                    lastMacAddress.writeString(DEFAULT_MAC_ADDRESS);
                    return (String) lastMacAddress.getValue();
                }
            }
            return (String) lastMacAddress.getValue();
        }
    }

    @SuppressLint("HardwareIds")
    public static byte[] getHardwareAddress(NetworkInterface networkInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 3);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 3, networkInterface);
        }
        synchronized (lockMacAddress) {
            // getMacByAPI can return "" when the interface has no hardware address; that "" is
            // cached and later mapped to the default by convertMacStringToHex.
            if (lastMacAddress1.getValue() == null) {
                String macAddress;
                try {
                    macAddress = getMacByAPI(networkInterface);
                } catch (Exception e) {
                    macAddress = DEFAULT_MAC_ADDRESS;
                }
                lastMacAddress1.writeString(macAddress);
                // Bytes are rebuilt from the string on each call, so each caller gets a new array.
                return convertMacStringToHex(macAddress);
            }
            return convertMacStringToHex((String) lastMacAddress1.getValue());
        }
    }

    public static String getMacByAPI(NetworkInterface networkInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, networkInterface);
        }
        String mac = "";
        try {
            byte[] macdata = networkInterface.getHardwareAddress();
            if (macdata == null) {
                return mac;
            }
            StringBuilder sMacSbuilder = new StringBuilder();
            for (byte b : macdata) {
                // Each byte becomes two lowercase hex digits and a colon; a negative byte prints
                // unsigned, so {0x0a, -1} gives "0a:ff:".
                sMacSbuilder.append(String.format("%02x:", b));
            }
            // Drops the trailing colon; an empty array leaves the builder empty and yields "".
            if (sMacSbuilder.length() > 0) {
                sMacSbuilder.deleteCharAt(sMacSbuilder.length() - 1);
            }
            mac = sMacSbuilder.toString();
        } catch (Throwable e) {
            mac = "";
        }
        return mac;
    }

    public static byte[] convertMacStringToHex(String mac) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 5);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 5, mac);
        }
        // Starts as all zeros; any byte not parsed stays 0.
        byte[] macHex = new byte[REAL_MAC_BYTE_LEN];
        if (TextUtils.isEmpty(mac)) {
            mac = DEFAULT_MAC_ADDRESS;
        }
        try {
            // For example, "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; pair i covers chars 2i and
            // 2i+1, and "aa" parses to 170, whose byteValue is -86.
            String newMac = mac.replaceAll(":", "");
            for (int i = 0; i < REAL_MAC_BYTE_LEN; i++) {
                String str = newMac.substring(i * 2, i * 2 + 2);
                macHex[i] = Integer.valueOf(str, RADIX_HEX).byteValue();
            }
        } catch (Exception e) {
        }
        // With fewer than twelve hex characters or a non-hex pair, the exception stops parsing,
        // and the bytes already filled come back with the rest 0.
        return macHex;
    }

    /**
     * 缓存 tm.getNetworkType() 的结果，只在第一次调用时读取
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(TelephonyManager telephonyManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, telephonyManager);
        }
        // The first call stores the platform value, or 0 if the read throws; once data is reported
        // as saved, the stored value is returned whatever manager is passed.
        if (!DeviceInfoConstants.NetworkTypeDeviceInfo.isHasSaveLastData()) {
            try {
                DeviceInfoConstants.NetworkTypeDeviceInfo.saveLastData(telephonyManager.getNetworkType());
            } catch (Exception e) {
                DeviceInfoConstants.NetworkTypeDeviceInfo.saveLastData(0);
            }
        }
        return DeviceInfoConstants.NetworkTypeDeviceInfo.getLastData();
    }

    @SuppressLint("MissingPermission")
    public static int getNetworkType(TelephonyManager telephonyManager, int subId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, telephonyManager, subId);
        }
        // Only the first call's subId is stored, mapped to getNetworkType() read without a subId;
        // a different subId later finds no entry and gets 0.
        if (!DeviceInfoConstants.NetworkTypeMapDeviceInfo.isHasSaveLastData()) {
            try {
                HashMap<Integer, Integer> dataMap = new HashMap<>();
                dataMap.put(subId, telephonyManager.getNetworkType());
                DeviceInfoConstants.NetworkTypeMapDeviceInfo.saveLastData(dataMap);
            } catch (Exception e) {
                HashMap<Integer, Integer> dataMap = new HashMap<>();
                dataMap.put(subId, 0);
                DeviceInfoConstants.NetworkTypeMapDeviceInfo.saveLastData(dataMap);
            }
        }
        HashMap<Integer, Integer> map = DeviceInfoConstants.NetworkTypeMapDeviceInfo.getLastData();
        // An empty map or a missing key falls through to 0.
        if (!Utils.isEmpty(map)) {
            Integer type = map.get(subId);
            if (type != null) {
                return type;
            }
        }
        return 0;
    }

    public NetWorkInfoHook() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16283, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
