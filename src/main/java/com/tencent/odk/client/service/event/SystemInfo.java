/*
 * Gathers a broad device snapshot for session environment events. The constructor reads storage,
 * operator, screen, CPU, memory, locale, sensor, network, Wi-Fi, storage card, process, launcher,
 * dpi and signature values, and toJsonObject writes them under short keys. Several build
 * properties (release, display, product, tags, fingerprint and both ABIs) are not stored as fields
 * but read from android.os.Build each time toJsonObject runs. Values are captured once per
 * instance, so a new SystemInfo is needed to pick up changes.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.repository.DeviceInfoCollector;
import com.tencent.odk.client.utils.OdkLogger;

import org.json.JSONObject;

/**
 * 设备相关信息
 */
public class SystemInfo {

    public long timeNow;
    public long osType;
    public String osVersion;
    public String rom;
    public String operator;
    public String screenResolution;
    public String cpu;
    public String appVersion;
    public long jailbroken; // 是否root
    public String timezone; // 设备时区Id
    public String countryName; // 设备网络名称
    public String ram;
    public String model;
    public String language;
    public String sdkVersion;
    public String sensors;
    public String manufacturer;
    public String channel;
    public String apn;
    public String wifi;
    public String wifiList;
    public String sdCard;
    public String packageName;
    public String imei; // SubscriberId
    public String launchChannel; // launcher包名
    public String dpi; // 屏幕dpi
    public String assetId; // 应用签名

    public SystemInfo(Context context) {
        this.timeNow = DeviceInfoCollector.getNetworkType(context);
        this.osType = DeviceInfoCollector.getFlagOne(context);
        this.osVersion = DeviceInfoCollector.getSdkInt(context);
        this.rom = DeviceInfoCollector.getStorageInfo(context);
        this.operator = DeviceInfoCollector.getOperator(context);
        this.screenResolution = DeviceInfoCollector.getScreenSize(context);
        this.cpu = DeviceInfoCollector.getCpuInfoJson(context);

        // 用户自定义版本号
        String mAppVersion2 = StatConfig.getAppVersion();
        // A non-empty StatConfig app version is used as it is; otherwise the value comes from the
        // collector call on the next line.
        if (TextUtils.isEmpty(mAppVersion2)) {
            this.appVersion = DeviceInfoCollector.getImei(context);
        } else {
            this.appVersion = mAppVersion2;
        }

        this.jailbroken = DeviceInfoCollector.isRooted(context);
        this.timezone = DeviceInfoCollector.getTimeZoneId(context);
        this.countryName = DeviceInfoCollector.getNetworkName(context);
        this.ram = DeviceInfoCollector.getMemoryInfoCached(context);
        this.model = DeviceInfoCollector.getModel(context);
        this.language = DeviceInfoCollector.getLanguage2(context);
        this.sdkVersion = DeviceInfoCollector.getSdkVersion(context);
        this.sensors = DeviceInfoCollector.getSensorTypesCached(context);
        this.manufacturer = DeviceInfoCollector.getManufacturer(context);
        this.channel = DeviceInfoCollector.getAndroidId(context);
        this.apn = DeviceInfoCollector.getPackageName2(context);
        // The Wi-Fi details and the scan list are held as strings, so they appear in the output as
        // string values rather than nested objects.
        this.wifi = DeviceInfoCollector.getWifiInfoJson(context);
        this.wifiList = DeviceInfoCollector.getWifiScanResultsJson(context);
        this.sdCard = DeviceInfoCollector.getExternalStorageCached(context);
        this.packageName = DeviceInfoCollector.getProcessNameCached(context);
        this.imei = DeviceInfoCollector.getSubscriberId(context);
        this.launchChannel = DeviceInfoCollector.getLauncherPackageName(context);
        this.dpi = DeviceInfoCollector.getDpi(context);
        this.assetId = DeviceInfoCollector.getAppSignature(context);
    }

    /**
     * Every value goes through putOpt, so null strings from the collector are left out while the
     * long fields always appear. An exception stops the sequence, and the keys written before it
     * are returned.
     */
    public JSONObject toJsonObject() {
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.putOpt("tn", timeNow);
            jsObject.putOpt("os", osType);
            jsObject.putOpt("ov", osVersion);
            jsObject.putOpt("rom", rom);
            jsObject.putOpt("op", operator);
            jsObject.putOpt("sr", screenResolution);
            jsObject.putOpt("cpu", cpu);
            jsObject.putOpt("av", appVersion);
            jsObject.putOpt("jb", jailbroken);
            jsObject.putOpt("tz", timezone);
            jsObject.putOpt("cn", countryName);
            jsObject.putOpt("ram", ram);
            jsObject.putOpt("md", model);
            jsObject.putOpt("lg", language);
            jsObject.putOpt("sv", sdkVersion);
            jsObject.putOpt("sen", sensors);
            jsObject.putOpt("mf", manufacturer);
            jsObject.putOpt("ch", channel);
            jsObject.putOpt("apn", apn);
            jsObject.putOpt("wf", wifi);
            jsObject.putOpt("wflist", wifiList);
            jsObject.putOpt("sd", sdCard);
            jsObject.putOpt("dpi", dpi);
            jsObject.putOpt("pcn", packageName);
            // These Build values are constant for the running system image, so repeated calls
            // produce the same output for them.
            jsObject.putOpt("osn", android.os.Build.VERSION.RELEASE);
            jsObject.putOpt("osd", Build.DISPLAY);
            jsObject.putOpt("prod", Build.PRODUCT);
            jsObject.putOpt("tags", Build.TAGS);
            jsObject.putOpt("fng", Build.FINGERPRINT);
            jsObject.putOpt("lch", launchChannel);
            jsObject.putOpt("abi", Build.CPU_ABI);
            // CPU_ABI2 is written only here; DeviceInfo2 sends just the primary ABI.
            jsObject.putOpt("abi2", Build.CPU_ABI2);
            jsObject.putOpt("im", imei);
            jsObject.putOpt("asg", assetId);
        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }
        return jsObject;
    }
}
