/*
 * Reads a broad set of device, OS, network and app values from ContextInfo once, at construction,
 * and serializes them into a flat JSON object with short keys. It is not a BaseEvent; SessionEvent
 * nests its output under the ev key. A DeviceInfo2 therefore reflects the device as it was when
 * the object was created.
 */
package com.tencent.odk.player.client.service.event;

import android.content.Context;

import com.tencent.odk.player.client.repository.ContextInfo;
import com.tencent.odk.player.client.util.PlayerLog;

import org.json.JSONObject;

/**
 * 设备信息
 * 设备相关信息
 */
public class DeviceInfo2 {
    public long terminalType;
    public long osType;
    public String osVersion;
    public String romVersion;
    public String operator;
    public String screenResolution;
    public String cpu;
    public String appVersion;
    public long jailbroken;
    public String timeZone;
    public String carrierName;
    public String ram;
    public String model;
    public String language;
    public String sdkVersion;
    public String sensor;
    public String manufacturer;
    public String channel;
    public String apn;
    public String wifi;
    public String wifiList;
    public String sdCard;
    public String processName;
    /**
     * These empty-string defaults are replaced by the constructor, which assigns every field, so a
     * getter returning null leaves the field null.
     */
    public String imei = "";
    public String launchChannel = "";
    public String dpi = "";
    public String appSignature = "";
    public String osName = "";
    public String osDisplay = "";
    public String product = "";
    public String tags = "";
    public String fingerprint = "";
    public String abi = "";
    public String secondaryAbi = "";

    public DeviceInfo2(Context context) {
        this.terminalType = ContextInfo.getTerminalType(context);
        this.osType = ContextInfo.getOsType(context);
        // The OS version is stored as the decimal string of a numeric version code, not as a
        // release name.
        this.osVersion = String.valueOf(ContextInfo.getOsVersionCode());
        this.romVersion = ContextInfo.getRomVersion(context);
        this.operator = ContextInfo.getOperator(context);
        this.screenResolution = ContextInfo.getScreenResolution(context);
        this.cpu = ContextInfo.getCpu(context);
        this.appVersion = ContextInfo.getAppVersion(context);
        this.jailbroken = ContextInfo.getJailbroken(context);
        this.timeZone = ContextInfo.getTimeZone(context);
        this.carrierName = ContextInfo.getCarrierName(context);
        this.ram = ContextInfo.getRam(context);
        this.model = ContextInfo.getModel(context);
        this.language = ContextInfo.getLanguage(context);
        this.sdkVersion = ContextInfo.getSdkVersion(context);
        this.sensor = ContextInfo.getSensor(context);
        this.manufacturer = ContextInfo.getManufacturer(context);
        this.channel = ContextInfo.getChannel(context);
        this.apn = ContextInfo.getApn(context);
        this.wifi = ContextInfo.getWifi(context);
        this.wifiList = ContextInfo.getWifiList(context);
        this.sdCard = ContextInfo.getSdCard(context);
        this.processName = ContextInfo.getProcessName(context);
        this.imei = ContextInfo.getImei(context);
        this.launchChannel = ContextInfo.getLaunchChannel(context);
        this.dpi = ContextInfo.getDpi(context);
        this.appSignature = ContextInfo.getAppSignature(context);
        // These getters take no Context and read process-wide build values.
        this.osName = ContextInfo.getOsName();
        this.osDisplay = ContextInfo.getOsDisplay();
        this.product = ContextInfo.getProduct();
        this.tags = ContextInfo.getTags();
        this.fingerprint = ContextInfo.getFingerprint();
        this.abi = ContextInfo.getAbi();
        this.secondaryAbi = ContextInfo.getSecondaryAbi();
    }

    /**
     * Builds a new object on every call, with no caching unlike CustomEvent, and putOpt leaves out
     * any field that is null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("tn", terminalType); //NON-NLS
            json.putOpt("os", osType); //NON-NLS
            json.putOpt("ov", osVersion); //NON-NLS
            json.putOpt("rom", romVersion); //NON-NLS
            json.putOpt("op", operator); //NON-NLS
            json.putOpt("sr", screenResolution); //NON-NLS
            json.putOpt("cpu", cpu); //NON-NLS
            json.putOpt("av", appVersion); //NON-NLS
            json.putOpt("jb", jailbroken); //NON-NLS
            json.putOpt("tz", timeZone); //NON-NLS
            json.putOpt("cn", carrierName); //NON-NLS
            json.putOpt("ram", ram); //NON-NLS
            json.putOpt("md", model); //NON-NLS
            json.putOpt("lg", language); //NON-NLS
            // This sv comes from ContextInfo, while the event classes write their own fixed sv
            // value in the outer object.
            json.putOpt("sv", sdkVersion); //NON-NLS
            json.putOpt("sen", sensor); //NON-NLS
            json.putOpt("mf", manufacturer); //NON-NLS
            json.putOpt("ch", channel); //NON-NLS
            json.putOpt("apn", apn); //NON-NLS
            json.putOpt("wf", wifi); //NON-NLS
            // The Wi-Fi list is whatever single string ContextInfo returned, not a JSON array.
            json.putOpt("wflist", wifiList); //NON-NLS
            json.putOpt("sd", sdCard); //NON-NLS
            json.putOpt("dpi", dpi); // NON-NLS
            json.putOpt("pcn", processName); // NON-NLS
            json.putOpt("osn", osName); //NON-NLS
            json.putOpt("osd", osDisplay); //NON-NLS
            json.putOpt("prod", product); //NON-NLS
            json.putOpt("tags", tags); //NON-NLS
            json.putOpt("fng", fingerprint); //NON-NLS
            json.putOpt("lch", launchChannel); // NON-NLS
            json.putOpt("abi", abi); //NON-NLS
            json.putOpt("abi2", secondaryAbi); //NON-NLS
            json.putOpt("im", imei);
            json.putOpt("asg", appSignature);
        } catch (Throwable e) {
            PlayerLog.error(e.getMessage(), e);
        }
        return json;
    }
}
