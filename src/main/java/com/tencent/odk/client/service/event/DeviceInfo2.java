/*
 * Collects a snapshot of device, process and thread details to attach to error reports. The
 * constructor reads every value once from DeviceInfoCollector, DeviceInfoProvider, StatConfig and
 * android.os.Build. toJsonObject copies the stored fields into a JSONObject under short keys
 * without reading anything again. ErrorEvent builds one of these for user and crash error types
 * and embeds its JSON as a string.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.repository.DeviceInfoCollector;
import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.utils.OdkLogger;

import org.json.JSONObject;

/**
 * 设备相关信息
 */
public class DeviceInfo2 {

    public String qq;
    public String sdkVersion;

    public String manufacturer;
    public String model;

    public String operator;

    public long totalSpace;
    public long osCode;
    public String osVersion;
    public String language;
    public String screenResolution;
    public long jailbroken;

    public String sdCard;
    public String apn;

    public String packageName;//进程名称
    public String threadName;
    public String cpu;
    public String ram;
    public String freeRam; // 设备运行内存（free ram）
    public String rom; // 设备存储空间大小（total rom）
    public String freeRom; // 设备剩余存储空间大小（free rom）
    public String battery;

    public String osRelease; // 操作系统版本（如：2.2）

    public String carrier; // 运营商，未获取
    public String osDisplay;
    public String product;
    public String buildTags;
    public String launchChannel; // 设备当前launcher包名

    public String timezone;
    public String abi; // 设备cpu类型
    public String countryName;
    public String fingerprint;

    /**
     * 应用版本
     */
    public String appVersion;
    /**
     * 用户ID
     */
    public String userId;

    /**
     * thread may be null; context is passed to every collector and provider call.
     */
    public DeviceInfo2(Context context, Thread thread) {
        this.qq = DeviceInfoProvider.getQq(context);
        this.sdkVersion = DeviceInfoCollector.getSdkVersion(context);
        this.manufacturer = DeviceInfoCollector.getManufacturer(context);
        this.model = DeviceInfoCollector.getModel(context);
        this.operator = DeviceInfoCollector.getOperator(context);
        this.totalSpace = DeviceInfoCollector.getNetworkType(context);
        this.osCode = DeviceInfoCollector.getFlagOne(context);
        this.osVersion = DeviceInfoCollector.getSdkInt(context);
        this.language = DeviceInfoCollector.getLanguage2(context);
        this.screenResolution = DeviceInfoCollector.getScreenSize(context);
        this.jailbroken = DeviceInfoCollector.isRooted(context);
        this.sdCard = DeviceInfoCollector.getExternalStorageCached(context);
        this.apn = DeviceInfoCollector.getPackageName2(context);
        this.packageName =DeviceInfoCollector.getProcessNameCached(context);

        // Defaults to an empty string, so "thn" is present in the JSON even when no thread is
        // given.
        threadName = "";
        if (thread != null) {
            threadName = thread.getName();
        }
        this.cpu = DeviceInfoCollector.getCpuInfoJson(context);
        this.ram = DeviceInfoCollector.getMemoryInfoCached(context);
        // The free value is the part before the first "/": ram "512/2048" gives "512". A value
        // with no "/" is kept whole, and a null or empty ram yields an empty string.
        this.freeRam = TextUtils.isEmpty(ram) ? "" : ram.split("/")[0];
        this.rom = DeviceInfoCollector.getStorageInfo(context);
        // Storage follows the same rule: "16000/64000" gives "16000".
        this.freeRom = TextUtils.isEmpty(rom) ? "" : rom.split("/")[0];
        // battery and carrier are always empty strings, so their keys are written with empty
        // values.
        this.battery = "";
        // These Build constants describe the running system image and are read directly rather
        // than through the collector.
        this.osRelease = android.os.Build.VERSION.RELEASE;
        this.carrier = "";
        this.osDisplay = Build.DISPLAY;
        this.product = Build.PRODUCT;
        this.buildTags = Build.TAGS;
        this.launchChannel = DeviceInfoCollector.getLauncherPackageName(context);
        this.timezone = DeviceInfoCollector.getTimeZoneId(context);
        this.abi = Build.CPU_ABI;
        this.countryName = DeviceInfoCollector.getNetworkTypeName(context);
        this.fingerprint = Build.FINGERPRINT;

        // A non-empty app version from StatConfig wins over the one from DeviceInfoProvider, the
        // same choice BaseEvent makes.
        String mAppVersion2 = StatConfig.getAppVersion();
        if (TextUtils.isEmpty(mAppVersion2)) {
            this.appVersion = DeviceInfoProvider.getAppVersion(context);
        } else {
            this.appVersion = mAppVersion2;
        }
        this.userId = DeviceInfoProvider.getUserId(context);
    }

    /**
     * Every field goes through putOpt, so null strings are omitted, while the long fields and the
     * empty-string defaults always appear. If an exception is thrown, the object is returned with
     * only the keys written before it.
     */
    public JSONObject toJsonObject() {
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.putOpt("av", appVersion);
            jsObject.putOpt("ui", userId);
            jsObject.putOpt("qq", qq);
            jsObject.putOpt("sv", sdkVersion);
            jsObject.putOpt("mf", manufacturer);
            jsObject.putOpt("md", model);
            jsObject.putOpt("op", operator);
            jsObject.putOpt("tn", totalSpace);
            jsObject.putOpt("os", osCode);
            jsObject.putOpt("ov", osVersion);
            jsObject.putOpt("lg", language);
            jsObject.putOpt("sr", screenResolution);
            jsObject.putOpt("jb", jailbroken);
            jsObject.putOpt("sd", sdCard);
            jsObject.putOpt("apn", apn);
            jsObject.putOpt("pcn", packageName);
            jsObject.putOpt("thn", threadName);
            jsObject.putOpt("cpu", cpu);
            jsObject.putOpt("ram", ram);
            jsObject.putOpt("fram", freeRam);
            jsObject.putOpt("rom", rom);
            jsObject.putOpt("from", freeRom);
            jsObject.putOpt("bat", battery);
            jsObject.putOpt("osn", osRelease);
            jsObject.putOpt("crt", carrier);
            jsObject.putOpt("osd", osDisplay);
            jsObject.putOpt("prod", product);
            jsObject.putOpt("tags", buildTags);
            jsObject.putOpt("fram", freeRam);
            jsObject.putOpt("lch", launchChannel);
            jsObject.putOpt("tz", timezone);
            jsObject.putOpt("abi", abi);
            jsObject.putOpt("cn", countryName);
            jsObject.putOpt("fng", fingerprint);
        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }
        return jsObject;
    }
}
