/*
 * Gathers device, network, app and SIM details into request parameter maps for ad requests, held
 * on one lazily created shared instance. Each public method first asks the patch redirect center
 * for a redirector keyed by this class's number and a per-method index. When one exists, the call
 * is handed to it and the local body is skipped. buildBaseParams and buildBannerParams each fill
 * their own map only on first use and then keep returning that same map object. As a result, later
 * calls get the first call's adid, eve, sizes and timestamp.
 */
package ad.util;

import android.os.Build;
import android.provider.Settings;

import com.dalvofen.ads.CMGADManager;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.aop.DeviceInfoHook;

import ad.util2.DeviceInfo2;
import app.ads.AdUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import ad.sdk.core.util.ClearScreenModel;

public class AdRequestParams {

    /**
     * Set by getInstance on its first call and returned on every later call; being public, it can
     * also be assigned directly.
     */
    public static AdRequestParams instance;
    /**
     * Filled once by buildBaseParams and reused afterwards; an empty map means it has not been
     * built yet.
     */
    public HashMap<String, Object> baseParams;
    /**
     * Kept apart from baseParams so that a banner call made after a base call still builds its own
     * map with adW and adH.
     */
    public HashMap<String, Object> extraParams;
    public int sequenceNo;
    public int retryNo;
    public ArrayList<HashMap<String, Object>> eventHistory;

    public AdRequestParams() {
        // When a redirector handles construction, the maps and counters are left unset here, so
        // the build methods rely on the redirector having set the maps they dereference.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13154, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        sequenceNo = 0;
        retryNo = 0;
        baseParams = new HashMap<>();
        extraParams = new HashMap<>();
    }

    public static AdRequestParams getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13154, (short) 2);
        if (redirector != null) {
            return (AdRequestParams) redirector.redirect((short) 2);
        }
        // Lazy creation: the first call builds the instance and every later call returns that same
        // object.
        if (instance == null) instance = new AdRequestParams();
        return instance;
    }

    // 获取宿主应用包名，失败时返回空字符串
    private static String getLocalPkg() {
        String pkg = "";
        try {
            // Looks up the host app's package info by its own package name and reads the package
            // name back from its application info; any exception leaves pkg as the empty string,
            // so appN is never null from this path.
            pkg = CMGADManager.getInstance().getApp().getPackageManager()
                    .getPackageInfo(CMGADManager.getInstance().getApp().getPackageName(), 16384).applicationInfo.packageName;
        } catch (Exception e) {
        }
        return pkg;
    }

    //存储基本信息到MAP，后续可从此MAP中获取
    public HashMap<String, Object> buildBaseParams(String adid, String eve) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13154, (short) 3);
        if (redirector != null) {
            return (HashMap<String, Object>) redirector.redirect((short) 3, this, adid, eve);
        }
        // The map is filled only while empty, so adid and eve on later calls are ignored; e.g. a
        // first call with adid "a1" then a call with "b2" still returns adid "a1".
        if (baseParams.isEmpty()) {
            baseParams.put("devN", Build.DEVICE);
            baseParams.put("sysV", Build.VERSION.RELEASE);
            baseParams.put("sysL", Locale.getDefault().getLanguage());
            baseParams.put("freS", DeviceInfo2.getTotalStorageSize());
            baseParams.put("wT", ClearScreenModel.getNetworkType(CMGADManager.getInstance().getApp()));
            baseParams.put("ori", DeviceInfo2.getOrientation());
            baseParams.put("ppi", DeviceInfo2.getScreenDensity());
            baseParams.put("wIP", DeviceInfo2.getWifiIpAddress());
            baseParams.put("cellP", DeviceInfo2.getMobileIpAddress());
            // The SDK version is a fixed literal, not read at runtime.
            baseParams.put("SDKV", "1.0.8");
            baseParams.put("manufacturer", Build.MANUFACTURER);
            baseParams.put("wn", DeviceInfo2.getWifiSsid());
            // android_id is read through the hook wrapper around Settings.Secure lookup, using the
            // host app's content resolver.
            baseParams.put("android_id", DeviceInfoHook.getString(CMGADManager.getInstance().getApp().getContentResolver(), Settings.Secure.ANDROID_ID));
            baseParams.put("udid", DeviceInfo2.getDeviceUuid());
            baseParams.put("appV", DeviceInfo2.getAppVersionName(CMGADManager.getInstance().getApp()));
            baseParams.put("appN", getLocalPkg());
            baseParams.put("imei", DeviceInfo2.getDeviceId());
            baseParams.put("imsi", DeviceInfo2.getSubscriberId());
            baseParams.put("iccid", DeviceInfo2.getSimSerialNumber());
            baseParams.put("IMSI", DeviceInfo2.getDeviceId());

            // Request-specific values start here; country, os and ua are fixed literals, and the
            // location and address fields are empty strings.
            baseParams.put("adid", adid);
            baseParams.put("country", "china");
            baseParams.put("deviceType", DeviceInfo2.getAppVersionName(CMGADManager.getInstance().getApp()));
            baseParams.put("eve", eve);
            baseParams.put("idfa", "");
            baseParams.put("ip", DeviceInfo2.getIpAddress2(CMGADManager.getInstance().getApp()));
            baseParams.put("lat", "" + "");
            baseParams.put("locality", "");
            baseParams.put("lon", "" + "");
            baseParams.put("mac", DeviceInfo2.getMacAddress());
            baseParams.put("os", "android");
            baseParams.put("macAddress", DeviceInfo2.getMacAddress());
            baseParams.put("make", Build.BRAND);
            baseParams.put("model", DeviceInfoHook.getModel());
            baseParams.put("name", "");
            baseParams.put("net", ClearScreenModel.getNetworkType(CMGADManager.getInstance().getApp()));
            baseParams.put("ssid", "");
            baseParams.put("subLocality", "");
            baseParams.put("subThoroughfare", "");
            baseParams.put("thoroughfare", "");
            // Formatted with the default locale and time zone, and captured only when the map is
            // first built, so the timestamp does not advance on later calls.
            baseParams.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            baseParams.put("ua", "unknown");
            baseParams.put("session_id", DeviceInfo2.getOrCreateUuid());
            // AdUrls.userId is copied at build time, so a user id set after the first build never
            // reaches this map.
            baseParams.put("uid", AdUrls.userId);
        }
        return baseParams;
    }

    /**
     * Builds the banner variant in extraParams: it has the same keys as the base map except appV
     * and appN, plus adW and adH as decimal strings; e.g. 320 and 50 become "320" and "50".
     */
    public HashMap<String, Object> buildBannerParams(String adid, String eve, int adW, int adH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13154, (short) 4);
        if (redirector != null) {
            return (HashMap<String, Object>) redirector.redirect((short) 4, this, adid, eve, adW, adH);
        }
        // The same first-call caching applies here, so sizes, adid and eve passed to later calls
        // are ignored once the map is filled.
        if (extraParams.isEmpty()) {
            extraParams.put("devN", Build.DEVICE);
            extraParams.put("sysV", Build.VERSION.RELEASE);
            extraParams.put("sysL", Locale.getDefault().getLanguage());
            extraParams.put("freS", DeviceInfo2.getTotalStorageSize());
            extraParams.put("wT", ClearScreenModel.getNetworkType(CMGADManager.getInstance().getApp()));
            extraParams.put("ori", DeviceInfo2.getOrientation());
            extraParams.put("ppi", DeviceInfo2.getScreenDensity());
            extraParams.put("wIP", DeviceInfo2.getWifiIpAddress());
            extraParams.put("cellP", DeviceInfo2.getMobileIpAddress());
            extraParams.put("SDKV", "1.0.8");
            extraParams.put("manufacturer", Build.MANUFACTURER);
            extraParams.put("wn", DeviceInfo2.getWifiSsid());
            extraParams.put("android_id", DeviceInfoHook.getString(CMGADManager.getInstance().getApp().getContentResolver(), Settings.Secure.ANDROID_ID));
            extraParams.put("udid", DeviceInfo2.getDeviceUuid());
            extraParams.put("imei", DeviceInfo2.getDeviceId());
            extraParams.put("imsi", DeviceInfo2.getSubscriberId());
            extraParams.put("iccid", DeviceInfo2.getSimSerialNumber());
            extraParams.put("adW", "" + adW);
            extraParams.put("adH", "" + adH);
            extraParams.put("IMSI", DeviceInfo2.getDeviceId());

            extraParams.put("adid", adid);
            extraParams.put("country", "china");
            extraParams.put("deviceType", DeviceInfo2.getAppVersionName(CMGADManager.getInstance().getApp()));
            extraParams.put("eve", eve);
            extraParams.put("idfa", "");
            extraParams.put("ip", DeviceInfo2.getIpAddress2(CMGADManager.getInstance().getApp()));
            extraParams.put("lat", "" + "");
            extraParams.put("locality", "");
            extraParams.put("lon", "" + "");
            extraParams.put("mac", DeviceInfo2.getMacAddress());
            extraParams.put("os", "android");
            extraParams.put("macAddress", DeviceInfo2.getMacAddress());
            extraParams.put("make", Build.BRAND);
            extraParams.put("model", DeviceInfoHook.getModel());
            extraParams.put("name", "");
            extraParams.put("net", ClearScreenModel.getNetworkType(CMGADManager.getInstance().getApp()));
            extraParams.put("ssid", "");
            extraParams.put("subLocality", "");
            extraParams.put("subThoroughfare", "");
            extraParams.put("thoroughfare", "");
            extraParams.put("ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            extraParams.put("ua", "unknown");
            extraParams.put("session_id", DeviceInfo2.getOrCreateUuid());
            extraParams.put("uid", AdUrls.userId);
        }
        return extraParams;
    }
}
