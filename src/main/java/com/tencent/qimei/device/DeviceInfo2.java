/*
 * Collects device attributes for one shared instance: Android ID, the first IPv4 address, form
 * factor, environment markers from the root directory and /proc, and OAID. The Android ID, IP and
 * OAID getters each cache their first usable value in a public field on the instance, so later
 * calls return that field, and locking on the instance guards each fill. The application context
 * is read from ContextHolder once, when the instance is built, so ContextHolder must already hold
 * it before this class is first used. Failures go to ErrorReporter and become fallback strings
 * instead of being thrown.
 */
package com.tencent.qimei.device;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.qimei.core.ContextHolder;
import com.tencent.qimei.error.ErrorReporter;
import com.tencent.qimei.identifier.IdProvider;
import com.tencent.qimei.util.FileUtils2;
import com.tencent.videolite.android.aop.DeviceInfoHook;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

@SuppressLint("MissingPermission")
public class DeviceInfo2 {

    /**
     * Single shared instance, so its context field is captured when the class initializes.
     */
    public static final DeviceInfo2 instance = new DeviceInfo2();

    public final Context context = ContextHolder.getInstance().getContext();

    public String imei;
    public String brand;
    public String serial;
    public String model;
    public String vendor;
    public String androidId;
    public String sdkResult;
    public String oaid;

    public String ipAddress;
    /**
     * Start time on the elapsedRealtime clock; ResultListener subtracts it to fill elapsedTime.
     */
    public long bootTime;
    public long elapsedTime = 0;
    /**
     * Result of the NetworkInterface lookup, fetched only while it is still null.
     */
    public Enumeration<NetworkInterface> networkInterfaces = null;

    /**
     * 获取Android ID
     */
    @SuppressLint("HardwareIds")
    public synchronized String getAndroidId() {
        // A cached value is returned as is, including an empty one stored after a failed lookup; a
        // missing context yields an empty string that is not cached.
        String result = this.androidId;
        if (result != null) return result;
        if (context == null) return "";
        try {
            result = DeviceInfoHook.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // Lower-casing keeps the cached ID in one form. A null from the lookup or an exception
        // becomes an empty string, and that string is cached, so the lookup is not retried.
        result = result != null ? result.toLowerCase() : "";
        this.androidId = result;
        return result;
    }

    /**
     * 获取当前的ip地址
     */
    public String getIpAddress() {
        // Returns the first non-loopback IPv4 address across all interfaces, in enumeration order,
        // and caches it; IPv6 addresses are skipped.
        synchronized (this) {
            if (ipAddress == null) {
                synchronized (this) {
                    if (networkInterfaces == null) {
                        try {
                            networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        } catch (SocketException e) {
                            ErrorReporter.report(e);
                        }
                    }
                    final Enumeration<NetworkInterface> interfaces = networkInterfaces;
                    if (interfaces != null) {
                        while (interfaces.hasMoreElements()) {
                            NetworkInterface networkInterface = interfaces.nextElement();
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress address = inetAddresses.nextElement();
                                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                    return ipAddress = address.getHostAddress();
                                }
                            }
                        }
                    }

                    return ipAddress = "0.0.0.0";
                }
            } else {
                return ipAddress;
            }
        }
    }

    /**
     * 获取设备类型
     */
    public String getDeviceType() {
        // Checks run in a fixed order and the first match wins. A TV is found by UI mode, or on
        // API 21 and up by the television or leanback feature; then come watch, then car, then a
        // large or bigger screen as Pad, and Phone otherwise.
        try {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

            // Without a UI mode service, a device for which isCharging reports true is taken as a
            // TV.
            if (uiModeManager == null && isCharging()) {
                return "TV";
            }
            final int modeType = uiModeManager.getCurrentModeType();
            boolean isTV = false;
            try {
                UiModeManager modeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                isTV = modeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
                if (!isTV) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        isTV = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
                    }
                }
            } catch (Throwable e) {
                ErrorReporter.report(e);
            }
            if (isTV) {
                return "TV";
            }

            if (modeType == Configuration.UI_MODE_TYPE_WATCH) {
                return "WATCH";
            }
            if (modeType == Configuration.UI_MODE_TYPE_CAR) {
                return "CAR";
            }
            // The screen size bits are compared against LARGE, so both large and xlarge layouts
            // count as Pad.
            if ((context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                return "Pad";
            }
            return "Phone";
        } catch (Throwable e) {
            // Any failure also falls back to the isCharging test before it defaults to Phone.
            if (isCharging()) {
                return "TV";
            }
            ErrorReporter.report(e);
        }
        return "Phone";
    }

    /**
     * 电池充满且通过 USB 供电, 或设备没有电话功能时返回 true
     */
    public final boolean isCharging() {
        // Returns true when the sticky battery broadcast shows a full battery on USB power, or
        // when the device has no telephony. A device with no modem therefore returns true whatever
        // its battery state.
        boolean isCharging = false;
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver only reads the last sticky ACTION_BATTERY_CHANGED intent; no
            // receiver is registered.
            Intent batteryStatus = context.registerReceiver(null, ifilter);
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean full = status == BatteryManager.BATTERY_STATUS_FULL;
            int plugType = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean usbCharge = plugType == BatteryManager.BATTERY_PLUGGED_USB;
            isCharging = full && usbCharge;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

        boolean noPhone = false;
        TelephonyManager telephonyManager = null;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            noPhone = telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
        } else {
            noPhone = true;
        }

        return isCharging || noPhone;
    }

    /**
     * 获取虚拟环境信息
     */
    public String getVirtualEnvironment() {
        // Builds a tag string from two probes, appended with no separator. A root file named
        // init.<name>.environment.rc adds 1# plus that name, and a container match adds 2# plus
        // lxc or docker; for example, flag foo inside docker gives 1#foo2#docker. The string is
        // empty when neither probe matches or when an error occurs.
        String result = "";
        try {
            String container = "", initFlag = "";
            File root = new File("/");
            if (root.listFiles() != null) {
                File[] files = root.listFiles();
                for (File file : files) {
                    String fName = file.getName();
                    if (fName.startsWith("init.") && fName.endsWith(".environment.rc")) {
                        int index = fName.indexOf(".environment.rc");
                        // index > 5 keeps the name after the five-character "init." prefix
                        // non-empty. For init.foo.environment.rc the suffix starts at 8, so
                        // substring(5, 8) gives foo.
                        if (index > 5) {
                            initFlag = fName.substring(5, index);
                            break;
                        }
                    }
                }
            }

            String mountinfo = FileUtils2.readFile("/proc/self/mountinfo");

            // lxc is decided from the mount table alone. docker needs the cpuset path to contain
            // /docker and also to appear in the mount table.
            if (!mountinfo.isEmpty()) {
                if (mountinfo.contains("/lxc_container/")) {
                    container = "lxc";
                } else {
                    String cpuset = FileUtils2.readFile("/proc/self/cpuset");
                    if (cpuset.contains("/docker") &&
                            mountinfo.contains(cpuset)) {
                        container = "docker";
                    }
                }
            }

            if (!initFlag.isEmpty()) {
                result += "1#" + initFlag;
            }
            if (!container.isEmpty()) {
                result += "2#" + container;
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return result;
    }

    /**
     * 获取Oaid
     */
    public String getOaid() {
        // Only a non-null result is cached. A null fetch is retried on the next call and read as
        // an empty string until then.
        synchronized (this) {
            if (oaid == null) {
                oaid = IdProvider.fetch();
            }
        }
        return oaid == null ? "" : oaid;
    }


}
