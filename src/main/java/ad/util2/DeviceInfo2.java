/*
 * Collects device, network and app attributes as strings: storage size, MAC and IP addresses,
 * Wi-Fi SSID, screen density, orientation, app version, telephony identifiers, and two identifiers
 * that are kept in SharedPreferences. Each public method first asks PatchRedirectCenter for a
 * redirector under id 13282 and its own short index, and returns the redirector's result instead
 * of running its body when one exists. Methods without a Context parameter read the application
 * Context from CMGADManager.getInstance().getApp(), so that Context must be set before they are
 * called. Most failures are swallowed and reported as an empty string or "0" rather than thrown.
 */
package ad.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvofen.ads.CMGADManager;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.aop.NetWorkInfoHook;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceInfo2 {

    /**
     * 获取存储总大小（单位：字节）
     * @return 外部存储已挂载时为外部存储的总大小，否则为"/data"分区的总大小；出错时返回"0"
     */
    public static String getTotalStorageSize() {
        // The same pattern opens every method: a non-null redirector replaces the whole body
        // below, and its result is cast to this method's return type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12);
        }
        // A failure while reading the state counts as "not mounted", so the code falls through to
        // the data partition.
        boolean sdCardExist;
        try {
            sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();
            sdCardExist = false;
        }
        try {
            if (sdCardExist) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long blockCount = sf.getBlockCount();

                // getBlockSize and getBlockCount return int values, but they are widened to long
                // before the product is taken, so large volumes do not overflow; for example 4096
                // bytes × 1,000,000 blocks gives "4096000000".
                return "" + blockSize * blockCount;
            } else {
                // Starts at 0 so that a StatFs failure on the data partition still yields "0"
                // instead of an exception.
                long dataTotalSize = 0;
                try {
                    File path = Environment.getDataDirectory();
                    StatFs stat = new StatFs(path.getPath());
                    long blockSize = stat.getBlockSize();
                    long blockCount = stat.getBlockCount();
                    dataTotalSize = blockSize * blockCount;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return dataTotalSize + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Picks the first non-loopback address whose text has no colon, so IPv6 text forms are
     * skipped, and then formats the hardware address of the interface that owns it. The result is
     * colon-separated, upper-case hex, or "" when no such address is found or any step fails.
     */
    public static String getMacAddress() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        String macAddress = "";
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                while (en.hasMoreElements()) {
                    NetworkInterface nif = en.nextElement();
                    if (nif != null) {
                        Enumeration<InetAddress> inet = nif.getInetAddresses();
                        if (inet != null) {
                            while (inet.hasMoreElements()) {
                                ip = inet.nextElement();
                                if (!ip.isLoopbackAddress() && ip.getHostAddress()
                                        .indexOf(":") == -1) {
                                    break;
                                } else {
                                    // Clearing ip after each rejected address matters: otherwise
                                    // an interface whose last address was rejected would leave ip
                                    // non-null, and the outer loop would stop on a bad address.
                                    ip = null;
                                }
                            }
                        }
                        // Stops scanning interfaces once the inner loop has kept an accepted
                        // address.
                        if (ip != null) {
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (ip == null) {
                return "";
            }
            // If this step throws, for example because mac is null and mac.length fails, the empty
            // catch below leaves macAddress as "".
            byte[] mac = NetWorkInfoHook.getHardwareAddress(NetworkInterface.getByInetAddress(ip));
            StringBuffer macStringBuffer = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    macStringBuffer.append(':');
                }
                // Masking with 0xFF turns the signed byte into 0..255 (byte -16 becomes 240,
                // "f0"), and single digits are padded, so 10 becomes "0a" and later "0A".
                String str = Integer.toHexString(mac[i] & 0xFF);
                macStringBuffer.append(str.length() == 1 ? "0" + str : str);
            }
            macAddress = macStringBuffer.toString()
                    .toUpperCase();
        } catch (Exception e) {}
        return macAddress;
    }

    /**
     * Returns the identifier stored under "CMG_SDK_UUID" in the "CMG_SDK" preferences, creating
     * and saving it on the first call, so later calls return the same string until app data is
     * cleared.
     */
    public static String getOrCreateUuid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9);
        }
        Context context = CMGADManager.getInstance()
                .getApp();
        SharedPreferences sharedpreferences = context.getSharedPreferences("CMG_SDK", Context.MODE_PRIVATE);
        String sFirstRunUUID = sharedpreferences.getString("CMG_SDK_UUID", "");
        if (TextUtils.isEmpty(sFirstRunUUID)) {
            UUID uuid = UUID.randomUUID();
            String sUUID = uuid.toString();
            // The value is a random UUID followed by the current milliseconds and a random 0..999
            // number with no separators; for example, time 1234 and num 56 add the suffix
            // "123456".
            int num = (int) (Math.random() * (1000));
            String toMix = System.currentTimeMillis() + String.valueOf(num);
            sFirstRunUUID = sUUID + toMix;
            // commit() writes synchronously, so the stored value exists before the method returns.
            sharedpreferences.edit()
                    .putString("CMG_SDK_UUID", sFirstRunUUID)
                    .commit();
        }
        return sFirstRunUUID;
    }

    /**
     * Returns the checkPermission result for the current process and uid; callers treat 0
     * (PERMISSION_GRANTED) as granted and any other value as denied.
     */
    public static int hasPermission(Context context, String action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, context, action)).intValue();
        }
        return context.checkPermission(action, Process.myPid(), Process.myUid());
    }

    @SuppressLint({"MissingPermission"})
    public static String getMobileIpAddress() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14);
        }
        // The app Context must not be null here; nothing in this method catches a failure from
        // these lookups.
        ConnectivityManager connectivityManager = (ConnectivityManager) CMGADManager.getInstance()
                .getApp()
                .getSystemService("connectivity");
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Type 0 is ConnectivityManager.TYPE_MOBILE, so the interface scan runs only when the
        // active connected network is cellular.
        if ((info != null) && (info.isConnected()) && (info.getType() == 0)) {
            try {
                // The scan returns the first non-loopback IPv4 address on any interface, not only
                // on the cellular one, and returns "" if none is found or enumeration throws.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if ((!inetAddress.isLoopbackAddress()) && ((inetAddress instanceof Inet4Address))) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * WifiInfo stores the address with its lowest byte first, so bytes are read from low to high;
     * for example, 0x0100A8C0 gives 192.168.0.1. Masking each shift with 0xFF also removes sign
     * bits when the top byte is 128 or more.
     */
    public static String formatIpAddress(int ipAddress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, new Object[]{Integer.valueOf(ipAddress)});
        }
        return (ipAddress & 0xFF) + "." + (ipAddress >> 8 & 0xFF) + "." + (ipAddress >> 16 & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    /**
     * Combines the cellular and Wi-Fi paths for a caller-supplied Context. Any other network type,
     * or no connection, gives "".
     */
    @SuppressLint({"MissingPermission"})
    public static String getIpAddress2(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, context);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if ((info != null) && (info.isConnected())) {
            if (info.getType() == 0) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if ((!inetAddress.isLoopbackAddress()) && ((inetAddress instanceof Inet4Address))) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (info.getType() == 1) {
                try {
                    WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipAddress = wifiInfo.getIpAddress();
                    return formatIpAddress(ipAddress);
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Returns densityDpi as a decimal string, such as "480".
     */
    public static String getScreenDensity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11);
        }
        return CMGADManager.getInstance()
                .getApp()
                .getResources()
                .getDisplayMetrics().densityDpi + "";
    }

    /**
     * Returns versionName for this app's own package, or "" if the package lookup throws.
     */
    public static String getAppVersionName(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, context);
        }
        String versionName = "";
        try {
            PackageInfo mPackageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 16384);
            versionName = mPackageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
        return versionName;
    }

    @SuppressLint({"MissingPermission"})
    public static String getDeviceId() {
        // The result stays "" if READ_PHONE_STATE is not granted, if there is no telephony
        // service, or if any call throws.
        String id = "";
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        try {
            // Checks the permission before touching TelephonyManager, so a denied permission
            // returns "" instead of relying on the exception path.
            if (hasPermission(CMGADManager.getInstance()
                    .getApp(), "android.permission.READ_PHONE_STATE") != 0) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) CMGADManager.getInstance()
                    .getApp()
                    .getSystemService("phone");
            if (tm != null) {
                // The identifier comes through DeviceInfoHook.getDeviceId rather than from
                // TelephonyManager directly.
                id = DeviceInfoHook.getDeviceId(tm);
            }
        } catch (Exception e) {}
        return id;
    }

    @SuppressLint({"MissingPermission"})
    public static String getSubscriberId() {
        String id = "";
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3);
        }
        try {
            if (hasPermission(CMGADManager.getInstance()
                    .getApp(), "android.permission.READ_PHONE_STATE") != 0) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) CMGADManager.getInstance()
                    .getApp()
                    .getSystemService("phone");
            if (tm != null) {
                id = DeviceInfoHook.getSubscriberId(tm);
            }
        } catch (Exception e) {}
        return id;
    }

    @SuppressLint({"MissingPermission"})
    public static String getSimSerialNumber() {
        String id = "";
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4);
        }
        try {
            if (hasPermission(CMGADManager.getInstance()
                    .getApp(), "android.permission.READ_PHONE_STATE") != 0) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) CMGADManager.getInstance()
                    .getApp()
                    .getSystemService("phone");
            if (tm != null) {
                id = DeviceInfoHook.getSimSerialNumber(tm);
            }
        } catch (Exception e) {}
        return id;
    }

    /**
     * Any value other than ORIENTATION_LANDSCAPE, including undefined, is reported as "portrait".
     */
    public static String getOrientation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10);
        }
        Configuration mConfiguration = CMGADManager.getInstance()
                .getApp()
                .getResources()
                .getConfiguration();
        return mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceUuid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16);
        }
        String SHARED_KEY_SETTINGS = "gank_device_id.xml";
        String SHARED_KEY_UUID = "gank_device_id";
        String android_id_const = "android_id";
        String android_id_null = "9774d56d682e549c";

        SharedPreferences sp = CMGADManager.getInstance()
                .getApp()
                .getSharedPreferences(SHARED_KEY_SETTINGS, 0);
        String uuid = sp.getString(SHARED_KEY_UUID, null);
        // A non-empty cached value wins, so the branches below run only until the first successful
        // commit.
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String android_id = DeviceInfoHook.getString(CMGADManager.getInstance()
                .getApp()
                .getContentResolver(), android_id_const);
        try {
            // Any android_id that differs from the android_id_null constant is hashed with
            // UUID.nameUUIDFromBytes (the MD5-based type 3 form). The same id always maps to the
            // same UUID, so clearing the preferences reproduces the same value.
            if (!android_id_null.equals(android_id)) {
                uuid = UUID.nameUUIDFromBytes(android_id.getBytes("utf8"))
                        .toString();
            } else {
                String deviceId = DeviceInfoHook.getDeviceId((TelephonyManager) CMGADManager.getInstance()
                        .getApp()
                        .getSystemService("phone"));
                // The fallback uses the telephony device id when it is non-null, which is again
                // deterministic, and only otherwise a random UUID, which changes if the cache is
                // lost.
                uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"))
                        .toString() : UUID.randomUUID()
                        .toString();
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        sp.edit()
                .putString(SHARED_KEY_UUID, uuid)
                .commit();
        return uuid;
    }

    @SuppressLint({"MissingPermission"})
    public static String getWifiIpAddress() {
        String ip = "";
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13);
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) CMGADManager.getInstance()
                    .getApp()
                    .getSystemService("connectivity");
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if ((info != null) && (info.isConnected()) && (info.getType() == 1)) {
                WifiManager wifiManager = (WifiManager) CMGADManager.getInstance().getApp().getSystemService("wifi");
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                ip = formatIpAddress(ipAddress);
            }
        } catch (Exception e) {}
        return ip;
    }

    @SuppressLint({"MissingPermission"})
    public static String getWifiSsid() {
        String ssid = "";
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13282, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15);
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) CMGADManager.getInstance()
                    .getApp()
                    .getSystemService("connectivity");
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if ((info != null) && (info.isConnected()) && (info.getType() == 1)) {
                WifiManager wifiManager = (WifiManager) CMGADManager.getInstance()
                        .getApp()
                        .getSystemService("wifi");
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                ssid = wifiInfo.getSSID();
            }
        } catch (Exception e) {}
        return ssid;
    }
}
